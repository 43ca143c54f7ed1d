package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * onPause is empty, so this callback has no effect.
 */
public class ImageEditPauseListener implements i.e.c {
    public ImageEditPauseListener(ImageEditActivity activity) {

    }

    @Override
    public void onPause() {

    }
}
