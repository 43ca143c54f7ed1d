// Stand-in for PRDownloader's com.downloader.OnProgressListener (the library is not served here).
package com.downloader;

/**
 * Told on the main thread after each block of a download is written.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
