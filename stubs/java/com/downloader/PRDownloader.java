// Stand-in for PRDownloader's com.downloader.PRDownloader (the library is not served here).
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

/**
 * Entry point: download(url, dir, fileName).build() gives a request that start() runs.
 */
public class PRDownloader {

    private PRDownloader() {
    }

    /**
     * Offers only download; the library's PRDownloader also has initialize, pause, resume and
     * cancel.
     */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
