package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

/**
 * onDownloadComplete starts a request for "back.png" with start, pause, progress and completion
 * listeners. onError only hides the progress dialog.
 */
public class BackImageDownloader implements OnDownloadListener {

    public final ImageEditActivity activity;
    public final String folder;
    public final String fileName;

    public BackImageDownloader(ImageEditActivity activity, String folder, String fileName) {
        this.activity = activity;
        this.folder = folder;
        this.fileName = fileName;
    }
    @Override
    public void onDownloadComplete() {
        DownloadRequestBuilder requestBuilder = PRDownloader.download(folder, fileName, "back.png");
        DownloadRequest request = requestBuilder.build();
        // All listeners are set before start is called with the completion listener.
        request.setOnStartOrResumeListener(new BackImageStartListener(activity));
        request.setOnPauseListener(new BackImagePauseListener(activity));
        request.setOnProgressListener(new BackImageProgressListener(activity));
        request.start(new ThreeLayerBackgroundListener(activity, fileName));
    }

    @Override
    public void onError(Error error) {
        activity.dismissProgressDialog();
    }
}
