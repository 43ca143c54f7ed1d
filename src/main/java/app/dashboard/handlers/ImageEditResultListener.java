package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * The callback is empty, so the result is ignored.
 */
public class ImageEditResultListener implements i.e.d {
    public ImageEditResultListener(ImageEditActivity activity) {

    }

    @Override
    public void a(i.e.g_2 result) {

    }
}
