/*
 * Download pause listener whose constructor keeps nothing from ImageEditActivity and whose onPause
 * does nothing.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnPauseListener;

public class ImageEditPauseListener implements OnPauseListener {
    public ImageEditPauseListener(ImageEditActivity activity) {

    }

    @Override
    public void onPause() {

    }
}
