/*
 * Plain data holder whose constructor stores its four arguments as given in public fields. Those
 * fields stay mutable afterwards.
 */
package app.editor.core.canvas;

import android.graphics.Bitmap;

/**
 * Set as the tag of each EditorCanvasView. bitmap is the image the layer was created with; the
 * editor tools start from it. Every caller passes false, "" and null for the other three.
 */
public class EditorLayerTag {
    public Bitmap bitmap;
    public boolean isText;
    public String text;
    public Object extra;

    public EditorLayerTag(Bitmap bitmap, boolean isText, String text, Object extra) {
        this.bitmap = bitmap;
        this.isText = isText;
        this.text = text;
        this.extra = extra;
    }
}
