package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageEditActionListener implements i.e.e {
    public ImageEditActionListener(ImageEditActivity activity) {

    }

    @Override
    public void a() {

    }
}
