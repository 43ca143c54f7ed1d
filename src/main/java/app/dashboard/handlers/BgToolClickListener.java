/*
 * Switches the background eraser screen to its background tool when the tool is tapped: drawView
 * goes to the ZOOM action, the tool's text and icon take the theme colour, the background options
 * panel is shown and the eraser size bar is hidden.
 */
package app.dashboard.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.eraseview.DrawView;

public class BgToolClickListener implements View.OnClickListener{

    public final BackgroundEraserActivity activity;

    public BgToolClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while loadingDialog is showing, which lasts until
        // SegmentationTask.onPostExecute dismisses it.
        if (activity.loadingDialog.isShowing()) {
            return;
        }
        activity.drawView.setAction(DrawView.Action.ZOOM);
        // Highlights are reset before bgText and bgColorImage are tinted, so these two end up as
        // the marked tool.
        activity.resetImageColors();
        activity.resetTextColors();
        activity.bgText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
        activity.bgColorImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));
        activity.backGroundChanges.setVisibility(View.VISIBLE);
        activity.eraserSizeLayout.setVisibility(View.GONE);
    }
}
