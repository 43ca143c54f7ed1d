// Stand-in for PRDownloader's com.downloader.OnDownloadListener (the library is not served here).
package com.downloader;

/**
 * Told on the main thread how a download ended: the file is complete in its folder, or it failed.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
