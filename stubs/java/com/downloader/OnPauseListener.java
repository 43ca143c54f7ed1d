// Stand-in for PRDownloader's com.downloader.OnPauseListener (the library is not served here).
package com.downloader;

/**
 * Told when a download is paused. This stand-in offers no pause call, so it is kept but never told.
 */
public interface OnPauseListener {

    void onPause();
}
