package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Closes backDialog only. Unlike ImageEditCloseClickListener, it keeps the activity open.
 */
public class DismissDialogClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public DismissDialogClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
