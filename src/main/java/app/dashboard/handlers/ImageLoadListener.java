/*
 * Glide request listener that hides the edit screen's progress bar once a load ends, whether the
 * load failed or produced a resource.
 */
package app.dashboard.handlers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageLoadListener implements RequestListener {
    public final ImageEditActivity activity;
    public ImageLoadListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        activity.hideProgressBar();
        // Returning false lets Glide carry on with its own handling, so the target still receives
        // the error or the resource.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.hideProgressBar();
        return false;
    }
}
