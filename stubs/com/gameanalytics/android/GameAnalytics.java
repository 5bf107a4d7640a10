// Stand-in for the GameAnalytics SDK, short of the network: each event it would send, with its
// session, is written to android.util.Log under the tag GameAnalytics.
package com.gameanalytics.android;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class GameAnalytics {

    private static boolean initialised;

    private static String session;

    public static void initialise(final Context context, final String secretKey, final String gameKey) {
        initialised = (secretKey != null) && (gameKey != null);
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static void startSession(final Context context) {
        session = UUID.randomUUID().toString();
        send("session start");
    }

    public static void stopSession() {
        send("session end");
        session = null;
    }

    public static void newDesignEvent(final String name) {
        send("design " + name);
    }

    public static void newDesignEvent(final String name, final Float value) {
        send("design " + name + " " + value);
    }

    public static void newBusinessEvent(final String item, final String currency, final int amount) {
        send("business " + item + " " + currency + " " + amount);
    }

    private static void send(final String event) {
        Log.i("GameAnalytics", event + " in session " + session);
    }

}
