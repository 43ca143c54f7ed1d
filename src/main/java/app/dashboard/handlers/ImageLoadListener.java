package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Hides the progress bar on both failure and success.
 */
public class ImageLoadListener implements i.d.a.q.d {
    public final ImageEditActivity activity;
    public ImageLoadListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean b(i.d.a.m.u.r_2 e, Object model, i.d.a.q.i.i_2 target, boolean isFirstResource) {
        activity.hideProgressBar();
        // Returns false on both paths.
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, i.d.a.q.i.i_2 target, i.d.a.m.a dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        activity.hideProgressBar();
        return false;
    }
}
