package app.dashboard.handlers;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Takes the activity but keeps no reference; a() does nothing.
 */
public class ImageEditActionStub implements i.e.e {
    public ImageEditActionStub(ImageEditActivity activity) {}

    @Override
    public void a() {
        
    }
}
