// Stand-in for PRDownloader's com.downloader.Error (the library is not served here).
package com.downloader;

/**
 * Why a download failed: the server's answer ("HTTP 404") or the connection or file problem.
 */
public class Error {

    /**
     * Holds only a reason text; the library's Error instead offers isServerError,
     * isConnectionError and the response code.
     */
    private final String reason;

    public Error(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "Download error: " + reason;
    }
}
