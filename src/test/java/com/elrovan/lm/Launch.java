/*
 * Launches the app's launcher activity under Robolectric; the other tests in this package start
 * the game through launch(). printScreen dumps the resulting view tree, one line per view with its
 * class and visibility, indented by depth.
 */
package com.elrovan.lm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part: launches the app as Android would, from the manifest's launcher entry, and
 * prints the started screen. Run it with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void printScreen() {
        print(launch().get().findViewById(android.R.id.content), "");
    }

    /** Launches the launcher activity through create, start and resume. */
    static ActivityController<? extends Activity> launch() {
        final Context context = RuntimeEnvironment.getApplication();
        // Robolectric's package manager reads the manifest, so the intent names the launcher
        // activity. The manifest must declare one, since intent is used without a null check.
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            final Class<? extends Activity> launched = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity comes back resumed; callers drive pause, stop and destroy through the
            // returned controller.
            return Robolectric.buildActivity(launched, intent).create().start().resume();
        } catch (final ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(final View view, final String indent) {
        final int visibility = view.getVisibility();
        System.out.println(indent + view.getClass().getName() + " "
                + (visibility == View.VISIBLE ? "VISIBLE" : visibility == View.GONE ? "GONE" : "INVISIBLE"));
        if (view instanceof ViewGroup) {
            // Children print depth first, each level indented two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

}
