// Stand-in for Google's Play downloader library: the download service. The licence check that
// would give it the expansion file's address goes to a licence server's stand-in, which always
// refuses, so the service stops itself.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class DownloaderService extends Service {

    @Override
    public IBinder onBind(final Intent intent) {
        // Binding gives null here, unlike Google's service, which returns its messenger's binder.
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!licensed()) {
            Log.w("DownloaderService", "licence refused: no file to download");
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    /** The licence server's stand-in: it always refuses. */
    private boolean licensed() {
        return false;
    }

}
