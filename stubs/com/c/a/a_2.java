// Stand-in for the Flurry analytics agent, under the name the app's build gave it. Short of the
// network: the session and each event are written to android.util.Log under the tag Flurry.
package com.c.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {

    private static boolean debugLogging;

    public static void a(final boolean enabled) {
        debugLogging = enabled;
    }

    public static void a(final Context context, final String apiKey) {
        Log.i("Flurry", "session start with key " + apiKey);
    }

    public static void a(final Context context) {
        Log.i("Flurry", "session end");
    }

    public static void a(final String event) {
        Log.i("Flurry", "event " + event);
    }

}
