/*
 * Download listener for a layout pack started from the main screen. Its constructor keeps the
 * target folder and the image position; on completion it writes them to shared static fields in
 * StringUtils that later screens read, then opens image selection.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

/**
 * On success, points StringUtils at front.png and back.png inside folderPath, stores the position,
 * then opens the picker.
 */
public class MainPathCallback implements OnDownloadListener {

    public final MainActivity activity;
    public final String folderPath;
    public final String position;

    public MainPathCallback(final MainActivity activity, final String folderPath, final String position) {
        this.activity = activity;
        this.folderPath = folderPath;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        
        // Paths are only built from the folder; the code does not check that either file exists.
        String top_img_path =
                this.folderPath + File.separator + "front.png";
        
        String bg_img_path =
                this.folderPath + File.separator + "back.png";

        // Marks the selection as a two-image layout rather than a single background.
        StringUtils.isBackGroundImage = false;
        StringUtils.IMAGE_POSITION = this.position;
        StringUtils.TOP_IMAGE = top_img_path;
        StringUtils.BACK_IMAGE = bg_img_path;
        // The static fields are set first so the image selection screen sees this download's paths
        // and position.
        this.activity.openImageSelectionWithPath();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(Error error) {
        // On error the StringUtils fields keep whatever values they held before.
        this.activity.dismissLoading();
    }
}
