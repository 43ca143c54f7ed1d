package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class SeeAllEventListener implements OnProgressListener {

    /**
     * Takes the activity but keeps no reference; a() does nothing.
     */
    public SeeAllEventListener(final SeeAllDataActivity activity) {}

    @Override
    public void onProgress(Progress event) {
        
    }
}
