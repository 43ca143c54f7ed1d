/*
 * Holds the folder and position given at construction, and is attached as the listener of a
 * download that is started elsewhere. The paths live in static StringUtils fields rather than in
 * an intent, so the editor reads whatever the last completed download wrote.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.utils.StringUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

/**
 * Completion of the template's back-image download. On success, points StringUtils at front.png
 * and back.png inside folderPath, stores the position, then opens the image picker. Portrait and
 * See-all both download a template this way.
 */
public class PortraitDownloadCallback implements OnDownloadListener {

    public final AdBaseActivity activity;
    public final String folderPath;
    public final String position;

    public PortraitDownloadCallback(final AdBaseActivity activity, final String folderPath, final String position) {
        this.activity = activity;
        this.folderPath = folderPath;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        // Both images sit in the same folder: "a/b" gives "a/b/front.png" and "a/b/back.png".
        String top_img_path =
                this.folderPath + File.separator + "front.png";

        String bg_img_path =
                this.folderPath + File.separator + "back.png";

        // A template, not a background: the editor reads TOP_IMAGE, BACK_IMAGE and IMAGE_POSITION.
        StringUtils.isBackGroundImage = false;
        // Set before openImageSelectionWithPath, so the next screen finds the values already
        // filled.
        StringUtils.IMAGE_POSITION = this.position;
        StringUtils.TOP_IMAGE = top_img_path;
        StringUtils.BACK_IMAGE = bg_img_path;
        this.activity.openImageSelectionWithPath();
        // hideProgress runs after the change of screen has been started, so the progress stays
        // visible until then.
        this.activity.hideProgress();
    }

    @Override
    public void onError(Error error) {
        // On error only the progress is hidden; StringUtils keeps its previous values.
        this.activity.hideProgress();
    }
}
