package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Hides the progress dialog whether the load ends in a or in b. Both methods return false and
 * leave the bitmap unused.
 */
public class EditLoadListener implements i.d.a.q.d {
    public final ImageEditActivity activity;

    public EditLoadListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Object resource, Object obj, i.d.a.q.i.i_2 target, i.d.a.m.a dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        activity.hideProgressDialog();
        return false;
    }

    @Override
    public boolean b(i.d.a.m.u.r_2 exception, Object obj, i.d.a.q.i.i_2 target, boolean isFirstResource) {
        activity.hideProgressDialog();
        return false;
    }
}
