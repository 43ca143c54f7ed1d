/*
 * Shows one bitmap fitted and centred in the view and, while the mode is MANUAL_CLEAR, erases it
 * along the user's finger. Each touch down saves the shown bitmap on the undo stack, draws on a
 * new mutable copy, and clears the redo stack. Move events extend one path, which is stroked onto
 * that copy with a clearing paint, and up or cancel drops the canvas. fitBitmap runs on every draw
 * and every touch, so the display matrix and its inverse always match the current view and bitmap
 * sizes. The activity must set undoButton and redoButton before a stroke begins, because a touch
 * down enables and disables them.
 */
package com.raltabex.imageeditor.eraseview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Stack;

/**
 * The background eraser's drawing area (R.id.drawView). It shows currentBitmap fitted into the
 * view and centred; the rest of the view stays transparent, so the drawing cache is the cut-out.
 * In MANUAL_CLEAR a touch wipes the bitmap to transparent along its path, a stroke as wide as the
 * stroke width. In ZOOM the touch is left to the gesture layout around this view, which scales
 * and pans it.
 */
public class DrawView extends View {

    /**
     * Chosen through setAction. Only MANUAL_CLEAR makes onTouchEvent consume touches; any other
     * value passes them on to the parent.
     */
    public enum Action {
        ZOOM,
        MANUAL_CLEAR
    }

    /**
     * Set by the activity after inflation. A new stroke enables undo and disables redo; the undo,
     * redo and reset handlers switch them as they move entries between the stacks.
     */
    public ImageView undoButton;
    public ImageView redoButton;

    /**
     * Each entry is a (null, bitmap) pair: the whole bitmap as it was before a step. The first
     * member is never filled here; the handlers move entries without a bitmap across unchanged.
     */
    public Stack<Pair<?, Bitmap>> undoStack = new Stack<>();
    public Stack<Pair<?, Bitmap>> redoStack = new Stack<>();

    /**
     * The bitmap shown. A stroke paints on a copy of it, so a bitmap on a stack is never changed.
     */
    public Bitmap currentBitmap;

    // The zoom icon starts out highlighted, so touches go to the gesture layout at first.
    private Action action = Action.ZOOM;
    /**
     * Held in view pixels, not bitmap pixels, and divided by the fit scale for each drawn stroke.
     * A value of 0 stays 0 after the division, which Paint draws as a hairline.
     */
    public int strokeWidth;
    /**
     * setBitmap hides it when a bitmap arrives. It may be null, in which case setBitmap skips it.
     */
    private FrameLayout loadingModal;
    /**
     * The current stroke in bitmap coordinates. It is reset on each touch down and then extended
     * point by point, so it always holds the whole stroke so far.
     */
    private final Path erasePath = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when the fit scale is not 1.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Maps bitmap pixels to view pixels and is rebuilt by fitBitmap; touchMatrix is its inverse.
     */
    private final Matrix bitmapMatrix = new Matrix();
    private final Matrix touchMatrix = new Matrix();
    /**
     * Draws on the copy of currentBitmap only between a touch down and the matching up or cancel.
     * It is null at other times, which stops later events from drawing.
     */
    private Canvas eraseCanvas;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR turns every pixel under the stroke fully transparent, whatever the paint colour.
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // STROKE with round joins and caps clears a band of even width along the path, with
        // rounded ends and corners.
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Takes effect at the next touch event and does not redraw anything.
     */
    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Shows bitmap in place of the current one. A bitmap arriving ends any loading, so the loading
     * modal is hidden.
     */
    public void setBitmap(Bitmap bitmap) {
        // The stacks are left unchanged, so the bitmap set here becomes the base that the next
        // stroke pushes.
        currentBitmap = bitmap;
        if (loadingModal != null) {
            loadingModal.setVisibility(View.GONE);
        }
        invalidate();
    }

    /**
     * Width of the erase stroke in view pixels; it is converted to bitmap pixels when drawn, so a
     * stroke looks as wide as the brush at any fitted size.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setLoadingModal(FrameLayout loadingModal) {
        this.loadingModal = loadingModal;
    }

    /**
     * True when there is nothing to redo; the redo handler then ignores the tap.
     */
    public boolean getRedoSize() {
        // Returns whether the stack is empty, not a count.
        return redoStack.isEmpty();
    }

    /**
     * Fits the bitmap into the view, centred, keeping its aspect ratio. touchMatrix maps view
     * points back to bitmap pixels. Returns the scale from bitmap to view.
     */
    private float fitBitmap() {
        // The smaller ratio makes the whole bitmap fit. For example, a 2000x1000 bitmap in a
        // 1080x1920 view gives min(0.54, 1.92) = 0.54, so it is shown at 1080x540.
        float scale = Math.min((float) getWidth() / currentBitmap.getWidth(),
                (float) getHeight() / currentBitmap.getHeight());
        bitmapMatrix.setScale(scale, scale);
        // Centres the scaled bitmap. In the example above the offset is (0, (1920 - 540) / 2) =
        // (0, 690), leaving equal empty bands above and below.
        bitmapMatrix.postTranslate((getWidth() - currentBitmap.getWidth() * scale) / 2f,
                (getHeight() - currentBitmap.getHeight() * scale) / 2f);
        // With the example fit, a touch at view point (540, 960) maps to ((540 - 0) / 0.54, (960 -
        // 690) / 0.54) = (1000, 500), the centre of the bitmap.
        bitmapMatrix.invert(touchMatrix);
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero-sized view would give a scale of 0 and a matrix that cannot be inverted, so
        // drawing waits until layout has given the view a size.
        if (currentBitmap != null && getWidth() > 0 && getHeight() > 0) {
            fitBitmap();
            canvas.drawBitmap(currentBitmap, bitmapMatrix, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside MANUAL_CLEAR, or with nothing shown yet, the touch is not taken.
        if (action != Action.MANUAL_CLEAR || currentBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Computed again here rather than cached, so touches map correctly even if the view was
        // resized after the last draw.
        float scale = fitBitmap();
        float[] point = {event.getX(), event.getY()};
        // Converts the touch into bitmap pixels, so the path is in the same space as eraseCanvas.
        touchMatrix.mapPoints(point);
        // Other actions, such as up, add no point but still reach the stroke drawing and redraw
        // below.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The bitmap as it was goes on the undo stack and the stroke is drawn on a copy.
                // A new step makes the redo entries stale, so they are dropped.
                undoStack.push(new Pair<>(null, currentBitmap));
                redoStack.clear();
                undoButton.setEnabled(true);
                redoButton.setEnabled(false);
                // ARGB_8888 keeps an alpha channel, which CLEAR needs in order to leave
                // transparent pixels. The copy is mutable so that a Canvas can draw on it.
                currentBitmap = currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                eraseCanvas = new Canvas(currentBitmap);
                erasePath.reset();
                erasePath.moveTo(point[0], point[1]);
                // A tap without a move still clears a round dot.
                erasePath.lineTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds a straight segment between samples; the round join softens the corners that
                // fast moves produce.
                erasePath.lineTo(point[0], point[1]);
                break;
        }
        if (eraseCanvas != null) {
            // Dividing by the fit scale keeps the on-screen width fixed. A 40 px brush at scale
            // 0.54 clears about 74 bitmap pixels.
            erasePaint.setStrokeWidth(strokeWidth / scale);
            // The whole path so far is stroked again on each event, not just the newest segment.
            eraseCanvas.drawPath(erasePath, erasePaint);
            // The stroke ends with the touch; a later undo must not find its bitmap still drawn on.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                eraseCanvas = null;
            }
        }
        invalidate();
        // Returning true for a consumed down keeps the move and up events of that gesture coming
        // to this view.
        return true;
    }
}
