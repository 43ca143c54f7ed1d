/*
 * Passed where a download needs a progress callback, so the back-image download can be set up
 * without any progress display.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * The callback is empty, so the progress is ignored.
 */
public class BackImageProgressListener implements OnProgressListener {
    public BackImageProgressListener(ImageEditActivity activity) {

    }

    @Override
    public void onProgress(Progress progress) {

    }
}
