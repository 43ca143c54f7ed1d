/*
 * On an export tap, marks the export tab as selected and hands the drawView's drawing cache to a
 * new CutOutTask. When the launching intent carries a border color, the cache is first redrawn
 * onto a same-size transparent bitmap. It goes in as a tinted silhouette, with a slightly shrunk
 * copy of the original centred on top, which leaves a colored outline around the cutout.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.model.CutOut;

import app.eraser.CutOutTask;

public class EraserExportListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserExportListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While loadingDialog is up the tap is ignored, so a second export cannot start on top
        // of a running one.
        if (activity.loadingDialog.isShowing()) {
            return;
        }

        activity.resetImageColors();
        activity.resetTextColors();
        activity.editText.setTextColor(activity.getResources().getColor(R.color.colorTheme));
        activity.editImage.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));

        CutOutTask cutOutTask = new CutOutTask(activity);
        // -1 is the default for a missing extra, so an intent that passes -1 itself, which as a
        // color int is opaque white, also gets no border.
        final int borderColor = activity.getIntent().getIntExtra(CutOut.CUTOUT_EXTRA_BORDER_COLOR, -1);
        if (borderColor != -1) {
            Bitmap out = activity.drawView.getDrawingCache();
            Bitmap blackBitmap = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(blackBitmap);

            // a tinted full-size copy behind a slightly smaller original forms the border
            Bitmap border = Bitmap.createScaledBitmap(out, out.getWidth() - 45, out.getHeight() - 45, true);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(out, 0, 0, paint);
            canvas.drawBitmap(border, (canvas.getWidth() - border.getWidth()) * 0.5f, (canvas.getHeight() - border.getHeight()) * 0.5f, null);

            cutOutTask.execute(blackBitmap);
        } else {
            cutOutTask.execute(activity.drawView.getDrawingCache());
        }
    }
}
