package app.dashboard.handlers;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Hides the loading dialog whether the load ends in onResourceReady or in onLoadFailed. Both
 * methods return false and leave the bitmap unused.
 */
public class StoredBackgroundLoadListener implements RequestListener{
    public final ImageEditActivity activity;

    public StoredBackgroundLoadListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        activity.dismissLoadingDialog();
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        activity.dismissLoadingDialog();
        return false;
    }
}
