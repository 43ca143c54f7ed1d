package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import com.downloader.OnStartOrResumeListener;

public class ImageEditActionListener implements OnStartOrResumeListener {
    public ImageEditActionListener(ImageEditActivity activity) {

    }

    @Override
    public void onStartOrResume() {

    }
}
