/*
 * Progress callback for the Portrait screen's downloads that ignores every report, so no download
 * progress is shown anywhere.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.PortraitActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Progress listener of the template's back-image download. The constructor does not keep the
 * activity, and onProgress has no effect.
 */
public class PortraitProgressListener implements OnProgressListener {
    public PortraitProgressListener(PortraitActivity portraitActivity) {
    }

    @Override
    public void onProgress(Progress progress) {
    }
}
