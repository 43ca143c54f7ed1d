/*
 * Dismisses backDialog and then finishes ImageEditActivity, so one tap both closes the prompt and
 * leaves the editor.
 */
package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageEditCloseClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditCloseClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backDialog.dismiss();
        activity.finish();
    }
}
