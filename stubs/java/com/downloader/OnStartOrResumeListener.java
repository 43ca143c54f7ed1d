// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener (the library is not served here).
package com.downloader;

/**
 * Told on the main thread when a download starts.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
