// Stand-in for the platform layer's Google Play in-app billing. There is no store here: every pack
// is answered as not sold and every purchase as not paid. What it answers goes to android.util.Log.
package com.platform.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class BillingManager {

    private static final String TAG = "BillingManager";

    private static final int REQUEST_CODE = 10001;

    private final Activity activity;

    private final String publicKey;

    private boolean available;

    private String pendingPack;

    public BillingManager(final Activity activity, final String publicKey) {
        this.activity = activity;
        this.publicKey = publicKey;
    }

    public void onCreate() {
        Log.i(TAG, "connected to the store");
    }

    public void onDestroy() {
        available = false;
        Log.i(TAG, "left the store");
    }

    public void initBilling() {
        available = true;
    }

    public boolean isBillingAvailable() {
        return available;
    }

    public String getAccountName() {
        final Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : null;
    }

    public void requestBillingInfo(final String[] packs) {
        for (final String pack : packs) {
            Log.i(TAG, pack + " not sold");
        }
    }

    public void sendBillingRequest(final String pack) {
        pendingPack = pack;
        activity.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("pack", pack), REQUEST_CODE);
    }

    public boolean handleActivityResult(final int requestCode, final int responseCode, final Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        Log.i(TAG, pendingPack + " not paid");
        return true;
    }

}
