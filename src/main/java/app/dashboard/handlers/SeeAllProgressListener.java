/*
 * Progress callback for the See-all screen's downloads that discards every report, so no download
 * progress is drawn.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class SeeAllProgressListener implements OnProgressListener {

    /**
     * Takes the activity but keeps no reference; onProgress does nothing.
     */
    public SeeAllProgressListener(final SeeAllDataActivity activity) {}

    @Override
    public void onProgress(Progress progress) {
        
    }
}
