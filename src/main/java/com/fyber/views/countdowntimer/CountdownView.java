/*
 * Countdown badge for a fixed duration in milliseconds. A centered label with the remaining time
 * sits over a half-transparent black circle with a white ring, and setElapsedTime shrinks the ring
 * and updates the label.
 */
package com.fyber.views.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A View class for showing the Countdown view
 */
public final class CountdownView extends com.fyber.views.BaseView {

    private Long duration;
    private float degreesPerMillisecond;

    private RingDrawable ring;
    private TextView countdownText;

    /**
     * Creates the countdown view.
     *
     * @param context An Android context set by the instantiator
     */
    public CountdownView(Context context, Long duration) {
        super(context);

        this.duration = duration;
        // Ring degrees per millisecond. For a 30000 ms duration this is 0.012, so the full 360
        // degrees shrink to zero as time runs out.
        this.degreesPerMillisecond = 360.0f / duration.longValue();

        countdownText = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        countdownText.setLayoutParams(textParams);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setText(formatTime(duration.longValue()));
        countdownText.setTextColor(Color.WHITE);
        countdownText.setContentDescription("countdownTextView");

        final int circleSize = dpToPx(30);
        final GradientDrawable circle = new GradientDrawable();
        circle.setColor(Color.BLACK);
        circle.setShape(GradientDrawable.OVAL);
        // Alpha 128 of 255 makes the circle about half transparent.
        circle.setAlpha(128);
        circle.setSize(circleSize, circleSize);
        circle.setUseLevel(false);

        ring = new RingDrawable();
        // The ring starts full, matching the untouched duration shown in the text.
        ring.setSweep(360);

        // Later layers draw on top, so the arc shows over the semi-transparent circle.
        final LayerDrawable progressBackground = new LayerDrawable(new Drawable[]{circle, ring});

        addCenteredImage(progressBackground);
        addView(countdownText);

        setContentDescription("countdownView");
    }

    private static String formatTime(long time) {
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(time);
        // Times of a minute or more show as minutes:seconds with minutes taken modulo 60; shorter
        // times show bare seconds. For example, 125000 ms gives "2:05" and 45000 ms gives "45".
        return seconds > 59 ?
                String.format(Locale.ENGLISH, "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1), seconds % TimeUnit.MINUTES.toSeconds(1)) :
                Long.valueOf(seconds).toString();
    }

    public final void setElapsedTime(long time) {
        // For example, a duration of 30000 and time 12000 leave 18000 ms: the text shows "18" and
        // the sweep becomes 18000 × 0.012 = 216 degrees.
        final long remainingTime = duration - time;
        // When elapsed time passes the duration the remainder is negative, so the update is
        // skipped and the view keeps its last values.
        if(remainingTime >= 0) {
            countdownText.setText(formatTime(remainingTime));
            ring.setSweep(remainingTime * degreesPerMillisecond);
        }
    }

}
