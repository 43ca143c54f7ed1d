/*
 * Pause callback for the See-all screen's downloads. Pausing a download changes nothing on screen.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

import com.downloader.OnPauseListener;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class SeeAllPauseListener implements OnPauseListener {
    public SeeAllPauseListener(SeeAllDataActivity activity){}

    @Override
    public void onPause() {

    }
}
