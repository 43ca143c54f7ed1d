// Stand-in for PRDownloader's com.downloader.request.DownloadRequestBuilder (the library is not served here).
package com.downloader.request;

/**
 * Holds where a file comes from and where it goes until build() makes the request.
 */
public class DownloadRequestBuilder {

    String url;
    String dirPath;
    String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
