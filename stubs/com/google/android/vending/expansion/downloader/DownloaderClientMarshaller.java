// Stand-in for Google's Play downloader library: starts the download service when the main
// expansion file is missing.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.vending.expansion.zipfile.APKExpansionSupport;

public class DownloaderClientMarshaller {

    public static final int NO_DOWNLOAD_REQUIRED = 0, DOWNLOAD_REQUIRED = 1;

    /**
     * Ignores the intent and checks only that the main file exists, not the library's download
     * database.
     */
    public static int startDownloadServiceIfRequired(final Context context, final Intent intent,
            final Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        final int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        if (APKExpansionSupport.getAPKExpansionZipFile(context, versionCode, 0) != null) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }

}
