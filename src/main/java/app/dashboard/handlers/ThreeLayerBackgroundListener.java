/*
 * Treats imagePath as the download's folder. On completion, one loadTopImage call sends front.png
 * to bgThreeLayerFirstImage and back.png to bgThreeLayerSecondImage. A failed download only
 * dismisses the activity's progress dialog and loads no layer.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import java.io.File;

/**
 * onDownloadComplete loads the two layer images. onError reports a failed download to the activity.
 */
public class ThreeLayerBackgroundListener implements OnDownloadListener {
    public final ImageEditActivity activity;
    public final String imagePath;

    public ThreeLayerBackgroundListener(ImageEditActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onDownloadComplete() {
        String layer1 = imagePath + File.separator + "front.png";
        String layer2 = imagePath + File.separator + "back.png";
        activity.loadTopImage(layer1, activity.bgThreeLayerFirstImage, layer2, activity.bgThreeLayerSecondImage);
    }

    @Override
    public void onError(Error error) {
        activity.dismissProgressDialog();
    }
}
