// Stand-in for the native game engine's Java layer: its log, written to android.util.Log.
package com.engine;

public final class Log {

    private static boolean enabled;

    private static String tag;

    public static void setEnabled(final boolean enabled) {
        Log.enabled = enabled;
    }

    public static void setTag(final String tag) {
        Log.tag = tag;
    }

    public static void Info(final String message) {
        if (enabled) {
            android.util.Log.i(tag, message);
        }
    }

}
