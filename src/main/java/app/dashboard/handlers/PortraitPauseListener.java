/*
 * Download pause listener for the portrait screen that ignores both its constructor argument and
 * every pause event.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

import com.downloader.OnPauseListener;

public class PortraitPauseListener implements OnPauseListener {
    public PortraitPauseListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void onPause() {
    }
}
