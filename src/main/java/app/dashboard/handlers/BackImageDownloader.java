package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * a starts a request for "back.png" with start, pause, progress and completion listeners. b only
 * hides the progress dialog.
 */
public class BackImageDownloader implements i.e.b {

    public final ImageEditActivity activity;
    public final String folder;
    public final String fileName;

    public BackImageDownloader(ImageEditActivity activity, String folder, String fileName) {
        this.activity = activity;
        this.folder = folder;
        this.fileName = fileName;
    }
    @Override
    public void a() {
        i.e.n.d requestBuilder = new i.e.n.d(folder, fileName, "back.png");
        i.e.n.a request = new i.e.n.a(requestBuilder);
        // All listeners are set before d is called with the completion listener.
        request.m = new BackDownloadStartListener(activity);
        request.n = new BackDownloadPauseListener(activity);
        request.k = new BackDownloadProgressListener(activity);
        request.d(new BackDownloadCompleteListener(activity, fileName));
    }

    @Override
    public void b(i.e.a resourcePath) {
        activity.hideProgressDialog();
    }
}
