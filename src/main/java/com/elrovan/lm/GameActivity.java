/*
 * Android activity that connects the engine's base activity to store billing, Play services,
 * Facebook, push, offer-wall, analytics and an in-game web view by implementing GamePlatform.
 * OneSignal, Fyber and Flurry are switched on only when JniWrapper.nativeGetParam returns exactly
 * "YES" for their key, and GameAnalytics starts when both of its keys are non-null. A disabled
 * helper stays null, so each later use checks for null first. onCreate also records versionCode,
 * which the expansion-file lookups need later. Lifecycle and activity-result callbacks are
 * forwarded to the helpers, and billing sees each activity result first.
 */
package com.elrovan.lm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.engine.GamePlatform;
import com.engine.JniWrapper;
import com.engine.Log;
import com.engine.SocialConnector;
import com.flurry.android.FlurryAgent;
import com.gameanalytics.android.GameAnalytics;

import com.platform.ads.FyberAdapter;
import com.platform.google.BillingManager;
import com.platform.google.PlayServicesHelper;
import com.platform.push.OneSignalHelper;
import com.platform.social.FacebookHelper;
import com.elrovan.webview.WebViewController;

import java.io.IOException;

public class GameActivity extends com.engine.GameActivity implements GamePlatform {

    private final BillingManager billing = new BillingManager(this,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlNRbEtB/ouiqe2hWJaKltbk1bT0lwj6DjY0qyxvhBqbtg5stVoUTaTWDXPyGwDkBbSj9AFX0Wz8a5cIr7YGtxRwBVxyvijMp6vJPFOXkl838pjsGtC6FEPURIXl8n66e34e/R7QA+0ZkmSQ0TAMOZebjntV84hGwSThH5nEpYE3aUxgWLRYZF4X+hGONBZeTr2Len3TBICnxAhFpmP8zuRIMnTVBxKZpGT7kF5V4mBzU9wTqGVY1tb3FS9ZVZd+W6e39MNQhwh/n6ln/puzsHv2cP4VN5zoJxiXcGO0/uPHMieglNMYdNsK+i2oO8vB6+h8OPlDBpLS59tnhpOCGRQIDAQAB");

    private final PlayServicesHelper playServices = new PlayServicesHelper(this);

    private final FacebookHelper facebook = new FacebookHelper(this, "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_NAMESPACE");

    private final WebViewController bonusWeb = new WebViewController(this);

    /**
     * Package version code, set in onCreate, or 0 if the package lookup fails. It selects the main
     * expansion file in getDataFileName and openFileDescriptor, so those must not run before
     * onCreate.
     */
    private int versionCode;

    /**
     * Flags are compared with equals, so only this exact upper-case value enables a service; "yes"
     * or null leaves it off.
     */
    private final String yesValue = "YES";

    private final String oneSignalPushKey = "ONESIGNAL_PUSH", oneSignalAppIdKey = "ONESIGNAL_APP_ID",
            googleProjectNumberKey = "GOOGLE_PROJECT_NUMBER";

    /**
     * Null unless the push flag was "YES" in onCreate; the OneSignal getters return null in that
     * case.
     */
    private OneSignalHelper oneSignal;

    private final String fyberKey = "FYBER", fyberAppIdKey = "FYBER_APP_ID", fyberSecurityTokenKey = "FYBER_SECURITY_TOKEN";

    /**
     * Created in onCreate only when the FYBER flag is "YES". isEnableVideoFyber reports this, and
     * every call site skips Fyber while it is null.
     */
    private FyberAdapter fyber;

    private final String flurryKey = "FLURRY", flurryAppIdKey = "FLURRY_APP_ID";

    @Override
    public void actionComplete(final int eventAction) {
        // Only action 0 is handled: it is logged to Flurry as the tutorial event when Flurry is
        // enabled. Other action codes are ignored.
        if (eventAction == 0) {
            final String flurry = JniWrapper.nativeGetParam(flurryKey);
            if ((flurry != null) && (flurry.equals(yesValue))) {
                FlurryAgent.logEvent("Tutorial Complete");
            }
        }
    }

    @Override
    public String getAccountName() {
        return billing.getAccountName();
    }

    @Override
    public String getAdvertisingId() {
        return playServices.getAdvertisingId();
    }

    @Override
    public String getApplicationAddress() {
        return "market://details?id=com.example.game";
    }

    @Override
    public String getAuthorAddress() {
        return "market://search?q=pub:Example+Studio\u2122";
    }

    @Override
    public String getDataFileName() {
        // Looks up the main expansion file for versionCode with patch version 0 and uses element 0
        // of the returned paths, so an empty result would throw ArrayIndexOutOfBoundsException.
        return APKExpansionSupport.getAPKExpansionFiles(this, versionCode, 0)[0];
    }

    @Override
    public int getDrawableIcon() {
        return R.drawable.icon;
    }

    @Override
    public String getOneSignalUserId() {
        return oneSignal != null ? oneSignal.getUserId() : null;
    }

    @Override
    public int getOrientation() {
        // SENSOR_LANDSCAPE, which lets the sensor pick either landscape side, exists only after
        // Froyo (API 8). Older devices get the fixed landscape orientation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }
        else {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public String getPushNotificationId() {
        return oneSignal != null ? oneSignal.getPushNotificationId() : null;
    }

    @Override
    public SocialConnector getSocialConnector() {
        return facebook;
    }

    @Override
    public String getSystemName() {
        return "Android";
    }

    @Override
    public void initBilling() {
        Log.Info("GameActivity.initBilling");
        billing.initBilling();
        // Fyber is told only after billing.initBilling returns, and not at all when Fyber is
        // disabled.
        if (fyber != null) {
            fyber.onBillingInit();
        }
    }

    @Override
    public boolean isBillingAvailable() {
        return billing.isBillingAvailable();
    }

    @Override
    public boolean isEnableVideoFyber() {
        return fyber != null;
    }

    @Override
    public boolean isGameCircleAvailable() {
        return false;
    }

    @Override
    public boolean isElroVanBonusAvailable() {
        return true;
    }

    @Override
    public boolean isOffersAvailable() {
        return false;
    }

    @Override
    public boolean isOneSignalAvailable() {
        return oneSignal != null;
    }

    @Override
    public boolean isPlayCenterAvailable() {
        return true;
    }

    @Override
    public boolean isRefcodesAvailable() {
        return false;
    }

    @Override
    public void loginPlayCenter() {
        playServices.login();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int responseCode, final Intent intent) {
        Log.Info("GameActivity.onActivityResult");
        super.onActivityResult(requestCode, responseCode, intent);
        // A true return means billing consumed the result. Only otherwise do Fyber, Facebook and
        // Play services see it, in that order.
        if (!billing.handleActivityResult(requestCode, responseCode, intent)) {
            if (fyber != null) {
                fyber.onActivityResult(requestCode, responseCode, intent);
            }
            facebook.onActivityResult(requestCode, responseCode, intent);
            playServices.onActivityResult(requestCode, responseCode, intent);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Configured before the first Log.Info call, so that call already uses these settings.
        Log.setEnabled(false);
        Log.setTag("AL");
        Log.Info("GameActivity.onCreate");

        try {
            // Read first so the expansion lookups have it; a failed lookup falls back to 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }

        // Facebook gets onCreate before the engine's super.onCreate, while billing and Play
        // services get it after.
        facebook.onCreate(savedInstanceState);
        super.onCreate(this, savedInstanceState);
        billing.onCreate();
        playServices.onCreate();
        // Runs after super.onCreate. It must precede showElroVanBonus and onKeyDown, which need
        // the web view attached.
        bonusWeb.attachTo(layout);

        final String gameAnalyticsSecretKey = JniWrapper.nativeGetParam("GAMEANALYTICS_SECRET_KEY");
        final String gameAnalyticsGameKey = JniWrapper.nativeGetParam("GAMEANALYTICS_GAME_KEY");
        // Both keys must be non-null; empty strings still pass this check.
        if ((gameAnalyticsSecretKey != null) && (gameAnalyticsGameKey != null)) {
            GameAnalytics.initialise(this, gameAnalyticsSecretKey, gameAnalyticsGameKey);
        }

        final String push = JniWrapper.nativeGetParam(oneSignalPushKey);
        if ((push != null) && (push.equals(yesValue))) {
            // The app id and project number are read only when push is enabled, and are passed to
            // init even if null.
            final String projectId = JniWrapper.nativeGetParam(oneSignalAppIdKey);
            final String googleProjectNumber = JniWrapper.nativeGetParam(googleProjectNumberKey);
            oneSignal = new OneSignalHelper();
            oneSignal.init(this, googleProjectNumber, projectId);
        }

        final String fyberValue = JniWrapper.nativeGetParam(fyberKey);
        if ((fyberValue != null) && (fyberValue.equals(yesValue))) {
            final String fyberAppId = JniWrapper.nativeGetParam(fyberAppIdKey);
            final String fyberSecurityToken = JniWrapper.nativeGetParam(fyberSecurityTokenKey);
            // Constructed and initialised only when the flag is "YES"; fyberAppId and the token
            // may still be null here.
            fyber = new FyberAdapter(this, fyberAppId, fyberSecurityToken, false);
            fyber.init();
        }

    }

    @Override
    public void onDestroy() {
        Log.Info("GameActivity.onDestroy");
        billing.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = false;
        // The web view sees each key first, and the engine's handler runs only when the web view
        // declines it. Back therefore navigates or closes a visible bonus page instead of reaching
        // the game.
        if (bonusWeb.handleKeyDown(keyCode, event)) {
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (oneSignal != null) {
            oneSignal.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (oneSignal != null) {
            oneSignal.onResume();
        }
    }

    @Override
    protected void onStart() {
        Log.Info("GameActivity.onStart");
        super.onStart();

        // The Flurry flag is read again on every start and stop. A session starts here and ends in
        // onStop under the same check.
        final String flurry = JniWrapper.nativeGetParam(flurryKey);
        if ((flurry != null) && (flurry.equals(yesValue))) {
            final String flurryId = JniWrapper.nativeGetParam(flurryAppIdKey);
            FlurryAgent.setLogEnabled(false);
            FlurryAgent.onStartSession(this, flurryId);
        }

        facebook.onStart();
        playServices.onStart();

        // GameAnalytics sessions run only once it is initialised, which this class does in
        // onCreate when both keys exist.
        if (GameAnalytics.isInitialised()) {
            GameAnalytics.startSession(this);
        }
    }

    @Override
    protected void onStop() {
        Log.Info("GameActivity.onStop");
        super.onStop();
        facebook.onStop();
        playServices.onStop();

        final String flurry = JniWrapper.nativeGetParam(flurryKey);
        if ((flurry != null) && (flurry.equals(yesValue))) {
            FlurryAgent.onEndSession(this);
        }

        if (GameAnalytics.isInitialised()) {
            GameAnalytics.stopSession();
        }
    }

    @Override
    public AssetFileDescriptor openFileDescriptor(final String fileName) throws IOException {
        // Opens the main expansion zip for versionCode with patch version 0 and returns a
        // descriptor for the named entry. A missing zip or a missing entry becomes an IOException
        // naming the version or the file.
        final ZipResourceFile expZipFile = APKExpansionSupport.getAPKExpansionZipFile(this, versionCode, 0);
        if (expZipFile == null) {
            throw new IOException("getAPKExpansionZipFile failed, version: "+versionCode);
        }
        final AssetFileDescriptor afd = expZipFile.getAssetFileDescriptor(fileName);
        if (afd == null) {
            throw new IOException("getAssetFileDescriptor failed: "+fileName);
        }
        return afd;
    }

    @Override
    public void reportEventGA(final String eventName) {
        // Design events are dropped until GameAnalytics is initialised.
        if (GameAnalytics.isInitialised()) {
            GameAnalytics.newDesignEvent(eventName);
        }
    }

    @Override
    public void reportEventGA(final String eventName, final int value) {
        if (GameAnalytics.isInitialised()) {
            // The int value is boxed as a Float for the design event, so 5 becomes 5.0.
            GameAnalytics.newDesignEvent(eventName, Float.valueOf(value));
        }
    }

    @Override
    public void reportFirstPurchase() {
    }

    @Override
    public void reportGameCircleAchievement(final String achievementName, final float achievementProgress) {
    }

    @Override
    public void reportPurchaseAppsFlyer(final float cost) {
    }

    @Override
    public void reportPurchaseGA(final String itemName, final String currencyName, final int cost) {
        if (GameAnalytics.isInitialised()) {
            GameAnalytics.newBusinessEvent(itemName, currencyName, cost);
        }
    }

    @Override
    public void requestBillingInfo(final String[] packs) {
        billing.requestBillingInfo(packs);
    }

    @Override
    public void sendBillingRequest(final String packName) {
        billing.sendBillingRequest(packName);
    }

    @Override
    public void showElroVanBonus(final String urlName) {
        bonusWeb.showUrl(urlName);
    }

    @Override
    public void showSponsorpayOffers() {
        // The offer wall is served by Fyber; when Fyber is disabled this does nothing.
        if (fyber != null) {
            fyber.showOffers();
        }
    }

    @Override
    public void showTapjoyOffers() {
    }

    @Override
    public void showVideoFyber() {
        if (fyber != null) {
            fyber.showVideo();
        }
    }

    @Override
    public void unlockPlayCenterAchievement(final String achiementName) {
        playServices.unlockAchievement(achiementName);
    }

}
