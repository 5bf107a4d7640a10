// Stand-in for the platform layer's Fyber ad network. The network has no fill here: the player is
// told so.
package com.platform.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class FyberAdapter {

    private final Activity activity;

    private final String appId, securityToken;

    private final boolean debug;

    public FyberAdapter(final Activity activity, final String appId, final String securityToken, final boolean debug) {
        this.activity = activity;
        this.appId = appId;
        this.securityToken = securityToken;
        this.debug = debug;
    }

    public void init() {
        Log.i("FyberAdapter", "started for app " + appId);
    }

    public void onBillingInit() {
    }

    public void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
    }

    public void showVideo() {
        Toast.makeText(activity, "No video to show now", Toast.LENGTH_SHORT).show();
    }

    public void showOffers() {
        Toast.makeText(activity, "No offers to show now", Toast.LENGTH_SHORT).show();
    }

}
