/*
 * Start-or-resume callback for the Portrait screen's downloads that ignores the event, so nothing
 * changes on screen.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

import com.downloader.OnStartOrResumeListener;

/**
 * The constructor does not keep the activity, and onStartOrResume has no effect.
 */
public class PortraitStartListener implements OnStartOrResumeListener {
    public PortraitStartListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void onStartOrResume() {
    }
}
