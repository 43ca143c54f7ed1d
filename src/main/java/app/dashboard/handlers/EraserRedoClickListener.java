/*
 * Redo tap for the background eraser. It is ignored while loading or when drawView.getRedoSize()
 * is true. Otherwise it moves the newest redo entry back to the undo stack, updates the undo and
 * redo buttons and redraws.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.eraseview.DrawView;

public class EraserRedoClickListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public EraserRedoClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingDialog.isShowing()) {
            return;
        }
        if (activity.drawView.getRedoSize()) {
            return;
        }
        activity.backGroundChanges.setVisibility(View.GONE);
        activity.resetTextColors();
        activity.resetImageColors();
        activity.ivRedo.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));
        DrawView drawView = activity.drawView;
        // move the latest redo entry back onto the undo stack
        if (drawView.redoStack.size() > 0) {
            Pair pair = drawView.redoStack.pop();
            // An entry holding a bitmap in second is swapped with currentBitmap, and the old
            // bitmap is pushed with a null first so undo can swap it back; any other entry goes
            // back onto the undo stack unchanged.
            if (pair.second != null) {
                drawView.undoStack.push(new Pair<>(null, drawView.currentBitmap));
                drawView.currentBitmap = (Bitmap) pair.second;
            } else {
                drawView.undoStack.push(pair);
            }
            if (drawView.redoStack.isEmpty()) {
                drawView.redoButton.setEnabled(false);
            }
            drawView.undoButton.setEnabled(true);
            drawView.invalidate();
        }
    }
}
