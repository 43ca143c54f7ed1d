/*
 * Glide request listener for the edit screen's image load. Returning false lets Glide carry on
 * with its normal handling, so the target still gets the loaded bitmap or the failure.
 */
package app.dashboard.handlers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Both callbacks return false. On failure it calls dismissProgressDialog, the call
 * ImageEditBitmapTarget makes after a load.
 */
public class ImageEditRequestListener implements RequestListener {

    public final ImageEditActivity activity;

    public ImageEditRequestListener(final ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(
            Object resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        // Dismissing the dialog on success is left to ImageEditBitmapTarget once it has laid out
        // the image.
        return false;
    }

    @Override
    public boolean onLoadFailed(
            GlideException exception,
            Object model,
            Target target,
            boolean isFirstResource) {

        // A failed load never reaches the bitmap target, so without this the progress dialog would
        // stay open.
        this.activity.dismissProgressDialog();
        return false;
    }
}
