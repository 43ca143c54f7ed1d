package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.raltabex.imageeditor.dashboard.SaveActivity;

/**
 * Both callbacks return false and change no state; the constructor keeps no reference to the
 * activity.
 */
public class SaveImageRequestListener implements i.d.a.q.d {

    public SaveImageRequestListener(final SaveActivity activity) {}

    @Override
    public boolean a(
            Object resource,
            Object model,
            i.d.a.q.i.i_2 target,
            i.d.a.m.a dataSource,
            boolean isFirstResource) {
        // Throws ClassCastException if the resource is not a Bitmap.
        final Bitmap loadedBitmap = (Bitmap) resource;
        return false;
    }

    @Override
    public boolean b(
            i.d.a.m.u.r_2 exception,
            Object model,
            i.d.a.q.i.i_2 target,
            boolean isFirstResource) {
        return false;
    }
}
