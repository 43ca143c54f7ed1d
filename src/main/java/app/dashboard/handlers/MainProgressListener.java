/*
 * Progress callback for downloads started from the home screen; it fills the required slot, and
 * the home screen shows no download percentage.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class MainProgressListener implements OnProgressListener {

    /**
     * Takes the activity but keeps no reference; onProgress does nothing.
     */
    public MainProgressListener(MainActivity activity) {}

    @Override
    public void onProgress(Progress progress) {
        
    }
}
