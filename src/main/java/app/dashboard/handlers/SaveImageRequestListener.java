package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltabex.imageeditor.dashboard.SaveActivity;

/**
 * Both callbacks return false and change no state; the constructor keeps no reference to the
 * activity.
 */
public class SaveImageRequestListener implements RequestListener {

    public SaveImageRequestListener(final SaveActivity activity) {}

    @Override
    public boolean onResourceReady(
            Object resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        // Throws ClassCastException if the resource is not a Bitmap.
        final Bitmap loadedBitmap = (Bitmap) resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(
            GlideException exception,
            Object model,
            Target target,
            boolean isFirstResource) {
        return false;
    }
}
