// Stand-in for the native game engine's Java layer: what the engine asks of the platform.
package com.engine;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public interface GamePlatform {

    void actionComplete(int eventAction);

    String getAccountName();

    String getAdvertisingId();

    String getApplicationAddress();

    String getAuthorAddress();

    String getDataFileName();

    int getDrawableIcon();

    String getOneSignalUserId();

    int getOrientation();

    String getPushNotificationId();

    SocialConnector getSocialConnector();

    String getSystemName();

    void initBilling();

    boolean isBillingAvailable();

    boolean isEnableVideoFyber();

    boolean isGameCircleAvailable();

    boolean isElroVanBonusAvailable();

    boolean isOffersAvailable();

    boolean isOneSignalAvailable();

    boolean isPlayCenterAvailable();

    boolean isRefcodesAvailable();

    void loginPlayCenter();

    AssetFileDescriptor openFileDescriptor(String fileName) throws IOException;

    void reportEventGA(String eventName);

    void reportEventGA(String eventName, int value);

    void reportFirstPurchase();

    void reportGameCircleAchievement(String achievementName, float achievementProgress);

    void reportPurchaseAppsFlyer(float cost);

    void reportPurchaseGA(String itemName, String currencyName, int cost);

    void requestBillingInfo(String[] packs);

    void sendBillingRequest(String packName);

    void showElroVanBonus(String urlName);

    void showSponsorpayOffers();

    void showTapjoyOffers();

    void showVideoFyber();

    void unlockPlayCenterAchievement(String achievementName);

}
