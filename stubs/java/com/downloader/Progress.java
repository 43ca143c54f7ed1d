// Stand-in for PRDownloader's com.downloader.Progress (the library is not served here).
package com.downloader;

/**
 * How far a download has come. totalBytes is -1 when the server gives no length.
 */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
