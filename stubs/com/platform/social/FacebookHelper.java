// Stand-in for the platform layer's Facebook connector. There is no Facebook sign-in here, so it
// keeps no session.
package com.platform.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.engine.SocialConnector;

public class FacebookHelper implements SocialConnector {

    private final Activity activity;

    private final String appId, namespace;

    public FacebookHelper(final Activity activity, final String appId, final String namespace) {
        this.activity = activity;
        this.appId = appId;
        this.namespace = namespace;
    }

    public void onCreate(final Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
    }

}
