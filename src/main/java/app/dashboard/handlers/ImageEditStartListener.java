/*
 * Start-or-resume callback for an image-editor download; the constructor drops the activity and
 * the callback leaves everything unchanged.
 */
package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnStartOrResumeListener;

public class ImageEditStartListener implements OnStartOrResumeListener {
    public ImageEditStartListener(ImageEditActivity activity) {

    }

    @Override
    public void onStartOrResume() {

    }
}
