package app.dashboard.handlers;

import android.annotation.SuppressLint;
import android.graphics.Paint;

import app.editor.core.canvas.EditorCanvasView;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Sticker callbacks for stickers held in userImageLayout. activity.views is kept in draw
 * order, with the last entry on top.
 */
public class UserImageCallback implements EditorCanvasView.StickerListener {

    public final ImageEditActivity activity;
    public final EditorCanvasView sticker;

    public UserImageCallback(ImageEditActivity activity, EditorCanvasView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }
    @Override
    @SuppressLint({"WrongConstant"})
    public void onStickerDraw(EditorCanvasView view, Paint paint, boolean selected) {
        // The paint is left unchanged unless selected is true.
        if(selected){
            activity.brightnessListener.bindTarget(paint,view);
        }
    }

    @Override
    public void onStickerMoved(EditorCanvasView view) {

    }

    @Override
    public void bringToFront(EditorCanvasView view) {
        // Moves the view to the end of the list, and does nothing when it is already last. The
        // view must be in the list, because indexOf returns -1 otherwise.
        int index = activity.views.indexOf(view);
        if (index != activity.views.size() - 1) {
            activity.views.add(activity.views.remove(index));
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onStickerDelete() {
        // Removes the sticker bound at construction, not any view passed in.
        activity.views.remove(sticker);
        activity.userImageLayout.removeView(sticker);
    }

    @Override
    public void onStickerSelected(EditorCanvasView view) {
        // activeView must be non-null before a selection.
        activity.activeView.setInEdit(false);
        activity.activeView = view;
        view.setInEdit(true);
    }
}
