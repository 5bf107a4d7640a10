/*
 * Puts CountdownView and SpinnerView on a live activity's screen and checks what they show. For
 * the countdown, that is the remaining-time text as elapsed time is set. For the spinner, it is
 * the arc's animation on start and stop.
 */
package com.fyber.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: each view on a screen, driven. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private static FrameLayout screen() {
        // setup() takes the activity to resumed and visible, so the views added later sit in a
        // live window.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        return screen;
    }

    @Test
    public void countdownShowsTheTimeLeftAndStopsPastItsDuration() {
        final FrameLayout screen = screen();
        final com.fyber.views.countdowntimer.CountdownView countdown = new com.fyber.views.countdowntimer.CountdownView(screen.getContext(), 75000L);
        screen.addView(countdown);
        // The time text is the countdown's second child.
        final TextView text = (TextView) countdown.getChildAt(1);
        // 75000 ms is 75 s, shown as 1 minute 15 seconds.
        assertEquals("1:15", text.getText().toString());
        countdown.setElapsedTime(30000L);
        // After 30000 ms, 45 s remain; under a minute, only the seconds show.
        assertEquals("45", text.getText().toString());
        countdown.setElapsedTime(80000L);
        // 80000 ms is past the 75000 ms duration, so the text keeps its last value.
        assertEquals("45", text.getText().toString());
    }

    @Test
    public void spinnerTurnsFromStartToStop() {
        final FrameLayout screen = screen();
        final com.fyber.views.spinner.SpinnerView spinner = new com.fyber.views.spinner.SpinnerView(screen.getContext());
        screen.addView(spinner);
        // The arc is the spinner's second child; start gives it an animation and stop clears it.
        final ImageView arc = (ImageView) spinner.getChildAt(1);
        spinner.start();
        assertNotNull(arc.getAnimation());
        spinner.stop();
        assertNull(arc.getAnimation());
    }

}
