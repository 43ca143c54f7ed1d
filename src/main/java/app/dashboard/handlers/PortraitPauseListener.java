package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

/**
 * The constructor does not keep the activity, and onPause has no effect.
 */
public class PortraitPauseListener implements i.e.c {
    public PortraitPauseListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void onPause() {
    }
}
