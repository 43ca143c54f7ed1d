/*
 * Fills the pause slot of a download request so the callbacks form a full set; a paused download
 * changes nothing on screen.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnPauseListener;

/**
 * Takes the activity but keeps no reference; onPause does nothing.
 */
public class BackImagePauseListener implements OnPauseListener {
    public BackImagePauseListener(ImageEditActivity activity) {}

    @Override
    public void onPause() {
        
    }
}
