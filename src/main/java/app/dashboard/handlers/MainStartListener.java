/*
 * Start-or-resume slot for home-screen downloads; a download that starts or resumes changes no
 * view or field.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.MainActivity;

import com.downloader.OnStartOrResumeListener;

/**
 * Has no effect, and the activity argument is not kept.
 */
public class MainStartListener implements OnStartOrResumeListener {
    public MainStartListener(MainActivity activity){}

    @Override
    public void onStartOrResume() {

    }
}
