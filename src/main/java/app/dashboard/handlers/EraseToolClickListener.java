/*
 * Switches the background eraser screen to manual erasing when the erase tool is tapped: the
 * background panel is hidden, the erase tool is tinted and marked active, drawView goes to
 * MANUAL_CLEAR, and the gesture view stops reacting to touch.
 */
package app.dashboard.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alexvasilkov.gestures.Settings;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.eraseview.DrawView;

public class EraseToolClickListener implements View.OnClickListener {

    public final BackgroundEraserActivity activity;

    public EraseToolClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while loadingDialog is showing. SegmentationTask.onPostExecute
        // dismisses it once the mask is applied.
        if (activity.loadingDialog.isShowing()) {
            return;
        }
        activity.backGroundChanges.setVisibility(View.GONE);
        activity.resetImageColors();
        activity.resetTextColors();
        activity.eraseText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
        activity.eraseImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));
        activity.drawView.setAction(DrawView.Action.MANUAL_CLEAR);
        // zoomImage and eraseLayout swap activated states so only the erase tool shows as
        // selected.
        activity.zoomImage.setActivated(false);
        activity.eraseLayout.setActivated(true);
        Settings settings = activity.gestureView.getController().getSettings();
        // Pan, zoom and double tap are all switched off so a drag on the image is left to the
        // erase action instead of moving the view.
        settings.setPanEnabled(false);
        settings.setZoomEnabled(false);
        settings.setDoubleTapEnabled(false);
    }
}
