// Stand-in for the platform layer's OneSignal push. There is no push server here: the device's
// user id and push token are made on the device.
package com.platform.push;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class OneSignalHelper {

    private String userId, pushNotificationId;

    public void init(final Context context, final String googleProjectNumber, final String appId) {
        userId = appId != null ? UUID.randomUUID().toString() : null;
        pushNotificationId = googleProjectNumber != null ? UUID.randomUUID().toString() : null;
        Log.i("OneSignalHelper", "registered user " + userId + ", push token " + pushNotificationId);
    }

    public String getUserId() {
        return userId;
    }

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void onPause() {
    }

    public void onResume() {
    }

}
