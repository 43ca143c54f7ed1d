package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import java.io.File;

public class ImageSaveCallback implements i.e.b {

    public final ImageEditActivity activity;

    public final String directory;

    public ImageSaveCallback(ImageEditActivity activity, String directory) {
        this.activity = activity;
        this.directory = directory;
    }

    /**
     * Both handlers dismiss the loader; only this one first loads the front image, which is
     * expected as front.png directly inside directory.
     */
    @Override
    public void a() {
        final String frontImagePath = String.valueOf(directory + File.separator + "front.png");
        activity.loadFrontImage(frontImagePath);
        activity.dismissLoader();
    }

    @Override
    public void b(i.e.a eventData) {
        activity.dismissLoader();
    }
}
