// Stand-in for the platform layer's Google Play games services and advertising id. Its sign-in
// accepts the player; achievements go to android.util.Log.
package com.platform.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class PlayServicesHelper {

    private static final String TAG = "PlayServicesHelper";

    private final Activity activity;

    private boolean signedIn;

    public PlayServicesHelper(final Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
    }

    public void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
    }

    public void onStart() {
        Log.i(TAG, "connected");
    }

    public void onStop() {
        Log.i(TAG, "disconnected");
    }

    public void login() {
        signedIn = true;
        Log.i(TAG, "signed in");
    }

    public void unlockAchievement(final String name) {
        if (signedIn) {
            Log.i(TAG, "unlocked " + name);
        }
    }

    public String getAdvertisingId() {
        final SharedPreferences preferences = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String id = preferences.getString("advertisingId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("advertisingId", id).apply();
        }
        return id;
    }

}
