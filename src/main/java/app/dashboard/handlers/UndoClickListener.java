/*
 * Handles the eraser's undo button. It pops the newest entry from DrawView.undoStack, pushes an
 * entry onto redoStack, then updates both buttons and redraws. Both stacks, the current bitmap and
 * the buttons all live in the DrawView.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.BackgroundEraserActivity;
import com.raltabex.imageeditor.eraseview.DrawView;

/**
 * Undoes the latest eraser step: the counterpart of EraserRedoClickListener.
 */
public class UndoClickListener implements View.OnClickListener {
    public final BackgroundEraserActivity activity;

    public UndoClickListener(BackgroundEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while the loading dialog is showing, so the stacks do not change during
        // the work that dialog covers.
        if (activity.loadingDialog.isShowing()) {
            return;
        }
        activity.backGroundChanges.setVisibility(View.GONE);
        activity.resetTextColors();
        activity.resetImageColors();
        // The undo icon is tinted with the theme colour after the other tools are reset. This
        // happens before the stack is checked, so the tint applies even when there is nothing to
        // undo.
        activity.ivUndo.setColorFilter(ContextCompat.getColor(activity, R.color.colorTheme));
        DrawView drawView = activity.drawView;
        // move the latest undo entry onto the redo stack
        if (drawView.undoStack.size() > 0) {
            Pair pair = drawView.undoStack.pop();
            // An entry holding a bitmap is a whole-image state. The current bitmap is saved as a
            // (null, bitmap) redo entry before it is replaced.
            if (pair.second != null) {
                drawView.redoStack.push(new Pair<>(null, drawView.currentBitmap));
                // The popped bitmap becomes the one displayed. The entry's first element is not
                // used on this path.
                drawView.currentBitmap = (Bitmap) pair.second;
            } else {
                // Entries without a bitmap go to the redo stack unchanged.
                drawView.redoStack.push(pair);
            }
            if (drawView.undoStack.isEmpty()) {
                // Undo is disabled once its stack is empty. Redo is always enabled because its
                // stack just gained an entry.
                drawView.undoButton.setEnabled(false);
            }
            drawView.redoButton.setEnabled(true);
            drawView.invalidate();
        }
    }
}
