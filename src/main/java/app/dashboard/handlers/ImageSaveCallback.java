/*
 * Shows the downloaded front image as the editor's background and hides the editor's progress view
 * when the download finishes. On a download error it only hides the progress view, so the
 * background stays as it was.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

public class ImageSaveCallback implements OnDownloadListener {

    public final ImageEditActivity activity;

    public final String directory;

    public ImageSaveCallback(ImageEditActivity activity, String directory) {
        this.activity = activity;
        this.directory = directory;
    }

    @Override
    public void onDownloadComplete() {
        // The file name is fixed, so the download must have saved front.png directly inside
        // directory for this path to match.
        final String frontImagePath = directory + File.separator + "front.png";
        activity.setBackgroundImage(frontImagePath);
        activity.hideProgress();
    }

    @Override
    public void onError(Error error) {
        activity.hideProgress();
    }
}
