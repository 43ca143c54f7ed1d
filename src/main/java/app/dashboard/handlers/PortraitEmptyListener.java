package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

import com.downloader.OnStartOrResumeListener;

/**
 * The constructor does not keep the activity, and a has no effect.
 */
public class PortraitEmptyListener implements OnStartOrResumeListener {
    public PortraitEmptyListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void onStartOrResume() {
    }
}
