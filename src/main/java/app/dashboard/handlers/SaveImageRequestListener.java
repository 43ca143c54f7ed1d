/*
 * Glide request listener for the save screen's image load that keeps no state and lets Glide's
 * normal handling run for both success and failure.
 */
package app.dashboard.handlers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltabex.imageeditor.dashboard.SaveActivity;

public class SaveImageRequestListener implements RequestListener {

    /**
     * The activity passed in is not kept.
     */
    public SaveImageRequestListener(final SaveActivity activity) {}

    @Override
    public boolean onResourceReady(
            Object resource,
            Object model,
            Target target,
            DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onLoadFailed(
            GlideException exception,
            Object model,
            Target target,
            boolean isFirstResource) {
        // A failed load has no extra handling here; it goes on to Glide's default failure path.
        return false;
    }
}
