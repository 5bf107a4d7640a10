/*
 * Broadcast receiver that, on each broadcast, asks the expansion downloader library to start
 * PlayDownloaderService if a download is still required. A NameNotFoundException only prints its
 * stack trace.
 */
package com.elrovan.lm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class PlayAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, PlayDownloaderService.class);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
