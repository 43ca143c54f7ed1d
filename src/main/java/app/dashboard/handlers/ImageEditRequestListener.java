package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Both callbacks return false. On failure it calls finishImageLoad, the call ImageEditBitmapTarget
 * makes after a load.
 */
public class ImageEditRequestListener implements i.d.a.q.d {

    public final ImageEditActivity activity;

    public ImageEditRequestListener(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(
            Object resource,
            Object model,
            i.d.a.q.i.i_2 target,
            i.d.a.m.a dataSource,
            boolean isFirstResource) {
        final Bitmap loadedBitmap = (Bitmap) resource;
        return false;
    }

    @Override
    public boolean b(
            i.d.a.m.u.r_2 exception,
            Object model,
            i.d.a.q.i.i_2 target,
            boolean isFirstResource) {

        this.activity.finishImageLoad();
        return false;
    }
}
