// Stand-in for PRDownloader's com.downloader.request.DownloadRequest (the library is not served here).
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: start() fetches the url with OkHttp on a worker thread into dirPath/fileName and
 * tells the listeners on the main thread. The file is written under a ".temp" name first and
 * renamed only when every byte has arrived, so a failed download leaves no half file behind.
 */
public class DownloadRequest {

    private static final OkHttpClient client = new OkHttpClient();

    private static final ExecutorService worker = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "downloader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /**
     * Returns nothing, whereas the library's start returns an int download id, which its pause,
     * resume and cancel calls take.
     */
    public void start(final OnDownloadListener listener) {
        worker.execute(() -> download(listener));
    }

    private void download(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(() -> onStartOrResumeListener.onStartOrResume());
        }
        File dir = new File(dirPath);
        File target = new File(dir, fileName);
        File temp = new File(dir, fileName + ".temp");
        try {
            // Always fetches from the first byte with no Range header, so an interrupted download
            // starts over; the library can resume a partial one.
            Request request = new Request.Builder().url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    fail(listener, "HTTP " + response.code() + " for " + url);
                    return;
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                dir.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] block = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(block)) != -1) {
                        out.write(block, 0, read);
                        done += read;
                        reportProgress(done, total);
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            // A bad url (not http/https) lands here too, as OkHttp rejects it.
            temp.delete();
            fail(listener, String.valueOf(e));
        }
    }

    private void reportProgress(long done, long total) {
        if (onProgressListener != null) {
            final Progress progress = new Progress(done, total);
            mainHandler.post(() -> onProgressListener.onProgress(progress));
        }
    }

    private void fail(OnDownloadListener listener, String reason) {
        final Error error = new Error(reason);
        mainHandler.post(() -> listener.onError(error));
    }
}
