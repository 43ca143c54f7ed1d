/*
 * Start-or-resume callback for the See-all screen's downloads that ignores the event.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

import com.downloader.OnStartOrResumeListener;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class SeeAllStartListener implements OnStartOrResumeListener {
    public SeeAllStartListener(SeeAllDataActivity activity){}

    @Override
    public void onStartOrResume() {

    }
}
