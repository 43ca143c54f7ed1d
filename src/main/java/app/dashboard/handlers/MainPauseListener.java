/*
 * Pause listener for the main screen's downloads that keeps no reference to the activity and does
 * nothing when a pause is reported.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

import com.downloader.OnPauseListener;

public class MainPauseListener implements OnPauseListener {

    public MainPauseListener(MainActivity activity) {}

    @Override
    public void onPause() {
        
    }
}
