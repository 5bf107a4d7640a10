// Stand-in for the Flurry analytics agent, short of the network: the session and each event are
// written to android.util.Log under the tag Flurry.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static boolean debugLogging;

    public static void setLogEnabled(final boolean enabled) {
        // Never read here; unlike Flurry, these logs appear regardless.
        debugLogging = enabled;
    }

    public static void onStartSession(final Context context, final String apiKey) {
        Log.i("Flurry", "session start with key " + apiKey);
    }

    public static void onEndSession(final Context context) {
        Log.i("Flurry", "session end");
    }

    public static void logEvent(final String event) {
        Log.i("Flurry", "event " + event);
    }

}
