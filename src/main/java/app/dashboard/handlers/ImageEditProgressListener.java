/*
 * Fills the progress callback of an image-editor download so the request has one; no view or field
 * changes while bytes arrive.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * The constructor does not keep the activity, and onProgress has no effect.
 */
public class ImageEditProgressListener implements OnProgressListener {
    public ImageEditProgressListener(ImageEditActivity activity) {
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
