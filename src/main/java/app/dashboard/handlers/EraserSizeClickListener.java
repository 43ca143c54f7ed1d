/*
 * Resets every tab's text and icon colors before tinting this tab's pair, so only one tab looks
 * selected. It shows eraserSizeLayout and hides backGroundChanges, so the two panels are not shown
 * together after this tap.
 */
package app.dashboard.handlers;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;

/**
 * Opens the eraser-size panel and marks its tab as selected. Taps are ignored while
 * loadingDialog is showing.
 */
public class EraserSizeClickListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserSizeClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingDialog.isShowing()) {
            return;
        }
        activity.resetImageColors();
        activity.resetTextColors();
        activity.eraseSizeText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
        activity.eraseSizeImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));
        activity.eraserSizeLayout.setVisibility(View.VISIBLE);
        activity.backGroundChanges.setVisibility(View.GONE);
    }
}
