package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public class MainEventListener implements OnProgressListener {

    /**
     * Takes the activity but keeps no reference; a() does nothing.
     */
    public MainEventListener(MainActivity activity) {}

    @Override
    public void onProgress(Progress event) {
        
    }
}
