/*
 * Fills the start-or-resume slot of a download; a download that starts or resumes updates no view
 * and leaves no state behind.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnStartOrResumeListener;

/**
 * Takes the activity but keeps no reference; onStartOrResume does nothing.
 */
public class BackImageStartListener implements OnStartOrResumeListener {
    public BackImageStartListener(ImageEditActivity activity) {}

    @Override
    public void onStartOrResume() {
        
    }
}
