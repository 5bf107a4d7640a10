/*
 * The service the download is started with; all its behaviour comes from DownloaderService.
 */
package com.elrovan.lm;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class PlayDownloaderService extends DownloaderService {

}
