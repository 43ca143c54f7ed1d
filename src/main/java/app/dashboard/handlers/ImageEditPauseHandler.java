package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Takes the activity but keeps no reference; onPause does nothing.
 */
public class ImageEditPauseHandler implements i.e.c {
    public ImageEditPauseHandler(ImageEditActivity activity) {}

    @Override
    public void onPause() {
        
    }
}
