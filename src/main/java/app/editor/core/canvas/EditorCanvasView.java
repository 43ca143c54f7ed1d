/*
 * Draws a bitmap through a Matrix and lets touch gestures edit that matrix. onTouchEvent picks a
 * gesture mode on the first or second finger, and each ACTION_MOVE applies a translation or scale
 * to the matrix. onDraw then redraws the bitmap and its frame from that matrix. getCorners,
 * getCenter and isOnBitmap map through the same matrix, so hit tests always match what was last
 * drawn. An optional StickerListener hears of selection, moves, deletion and reordering, but the
 * view never removes itself from its parent.
 */
package app.editor.core.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * One layer of the editor canvas. The view fills its container and draws its bitmap through its
 * own matrix, so several layers can be stacked in one RelativeLayout. A layer in edit mode
 * (setInEdit(true)) gets a frame with three handles: delete at the top-left corner, bring to front
 * at the top-right and scale at the bottom-right. One finger drags the layer, two fingers or the
 * scale handle scale it. A touch that misses the layer is not consumed, so it reaches the layer
 * below.
 */
public class EditorCanvasView extends ImageView {

    /**
     * Maps the bitmap into the view. It starts empty; when the view first gets its size the
     * bitmap is centred in front of whatever was already applied, so a translation added right
     * after the view was created moves the layer away from the centre.
     */
    public Matrix matrix = new Matrix();
    /**
     * When this is null, nothing is drawn and no touch is taken.
     */
    public Bitmap bitmap;
    /**
     * Only when this is true are the frame and handles drawn and hit-tested.
     */
    public boolean inEdit;
    /**
     * Becomes true once the bitmap has been centred, so it is never centred twice. setBitmap
     * clears it.
     */
    public boolean centered;
    public StickerListener operationListener;
    // The bitmap is drawn with this paint: its alpha, mask filter and colour filter are what the
    // editor tools change.
    public Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float handleRadius;
    /**
     * Holds one of the MODE_ constants. It is set on the first or second touch down and read by
     * every ACTION_MOVE.
     */
    public int mode;
    /**
     * lastX and lastY hold the previous drag point in view coordinates.
     */
    public float lastX;
    public float lastY;
    /**
     * The distance at the previous scaling step: between two fingers in a pinch, or from the
     * finger to the layer's centre for the scale handle.
     */
    public float startDistance;

    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_PINCH = 2;
    public static final int MODE_SCALE = 3;

    public EditorCanvasView(Context context) {
        super(context);
        // This is 12 dp in pixels, for example 36 px at density 3. It sizes the drawn handles, and
        // its double is their touch radius.
        handleRadius = 12.0F * context.getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.0F * context.getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // reset drops any earlier move or scale, so a new bitmap starts at scale 1 and is centred
        // afresh.
        matrix.reset();
        centered = false;
        // Before the first layout the width is 0, and centring then waits for onSizeChanged.
        if (getWidth() > 0) {
            centerBitmap(getWidth(), getHeight());
        }
        invalidate();
    }

    /**
     * Replaces the shown bitmap and keeps the layer where it is, for previews of the same image.
     */
    public void setSameBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * Switches the frame on or off. The listener hears of every change together with the paint,
     * so a tool can take over the paint of the layer being edited.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        if (operationListener != null) {
            operationListener.onStickerDraw(this, alphaPaint, inEdit);
        }
        invalidate();
    }

    public void setOperationListener(StickerListener operationListener) {
        this.operationListener = operationListener;
    }

    public Paint getAlphaPaint() {
        return alphaPaint;
    }

    public void centerBitmap(int width, int height) {
        if (bitmap == null || centered) {
            return;
        }
        centered = true;
        // For example, a 200x100 bitmap in a 1000x800 view is offset by (400, 350), which puts its
        // centre at (500, 400). preTranslate applies this offset before any existing transform, so
        // a scale already in the matrix also scales the offset.
        matrix.preTranslate((width - bitmap.getWidth()) / 2.0F, (height - bitmap.getHeight()) / 2.0F);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a frame growing from 1000x800 to 1200x800 shifts the layer 100 px to the
        // right.
        if (centered && oldw > 0 && oldh > 0) {
            // A resized frame keeps the layer where it was relative to the frame's centre.
            matrix.postTranslate((w - oldw) / 2.0F, (h - oldh) / 2.0F);
        } else if (w > 0 && h > 0) {
            centerBitmap(w, h);
        }
    }

    /**
     * The four corners of the bitmap in view coordinates: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public float[] getCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] points = {0.0F, 0.0F, w, 0.0F, w, h, 0.0F, h};
        matrix.mapPoints(points);
        return points;
    }

    public boolean isOnBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix with scale 0 cannot be inverted, and then no touch counts as landing on the
        // layer.
        if (bitmap == null || !matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The touch is mapped back into bitmap pixels, so the test still works after scaling. A
        // 200x100 bitmap scaled by 2 accepts points whose mapped coordinates fall within 0..200
        // and 0..100.
        return point[0] >= 0.0F && point[1] >= 0.0F && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    public boolean isOnCorner(float x, float y, int corner) {
        float[] corners = getCorners();
        float dx = x - corners[corner * 2];
        float dy = y - corners[corner * 2 + 1];
        // The hit area is a circle of twice handleRadius. At density 2 the radius is 24 px, so a
        // touch within 48 px of the corner counts, comparing squared distance 2304 against the
        // squared offset.
        return dx * dx + dy * dy <= handleRadius * handleRadius * 4.0F;
    }

    public float[] getCenter() {
        float[] center = {bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F};
        matrix.mapPoints(center);
        return center;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A view without a bitmap draws only what ImageView itself draws.
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, alphaPaint);
        if (inEdit) {
            float[] c = getCorners();
            for (int i = 0; i < 4; i++) {
                // next wraps 3 back to 0, which closes the outline from the bottom-left corner to
                // the top-left.
                int next = (i + 1) % 4;
                canvas.drawLine(c[i * 2], c[i * 2 + 1], c[next * 2], c[next * 2 + 1], framePaint);
            }
            // Delete, bring-to-front and scale handles
            canvas.drawCircle(c[0], c[1], handleRadius, framePaint);
            // The two crossed lines draw an X inside the top-left circle to mark delete. The
            // top-right and bottom-right corners get plain circles.
            canvas.drawLine(c[0] - handleRadius / 2, c[1] - handleRadius / 2, c[0] + handleRadius / 2, c[1] + handleRadius / 2, framePaint);
            canvas.drawLine(c[0] - handleRadius / 2, c[1] + handleRadius / 2, c[0] + handleRadius / 2, c[1] - handleRadius / 2, framePaint);
            canvas.drawCircle(c[2], c[3], handleRadius, framePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap every touch goes unconsumed, so it reaches the layers below.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are tested before the bitmap body, and only in edit mode. Because a
                // handle's hit area extends past the bitmap, a tap just outside a corner still
                // reaches the handle.
                if (inEdit && isOnCorner(x, y, 0)) {
                    mode = MODE_NONE;
                    if (operationListener != null) {
                        operationListener.onStickerDelete();
                    }
                    return true;
                }
                if (inEdit && isOnCorner(x, y, 1)) {
                    mode = MODE_NONE;
                    // View.bringToFront moves this view to the top of its parent, so it draws
                    // above the other layers and gets touches first. The listener is told
                    // afterwards.
                    bringToFront();
                    if (operationListener != null) {
                        operationListener.bringToFront(this);
                    }
                    return true;
                }
                if (inEdit && isOnCorner(x, y, 2)) {
                    mode = MODE_SCALE;
                    float[] center = getCenter();
                    // The distance from the finger to the layer's centre is the reference. Later
                    // moves scale by the ratio of the new distance to this one.
                    startDistance = distance(x, y, center[0], center[1]);
                    return true;
                }
                if (!isOnBitmap(x, y)) {
                    // Not this layer: let the layer below have the touch.
                    return false;
                }
                // A layer already in edit mode is not selected again. A tap on an unselected layer
                // both selects it and starts a drag.
                if (!inEdit && operationListener != null) {
                    operationListener.onStickerSelected(this);
                }
                mode = MODE_DRAG;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only pointers 0 and 1 are used. Any further finger restarts the pinch from those
                // two.
                if (event.getPointerCount() >= 2) {
                    mode = MODE_PINCH;
                    startDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    // Moves are incremental: the offset since the last event is applied, then the
                    // stored point advances.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
                    float newDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    // Zero distances are skipped so the ratio never divides by zero or collapses
                    // the layer to nothing.
                    if (startDistance > 0.0F && newDistance > 0.0F) {
                        // For example, fingers 100 px apart moving to 150 px apart give scale 1.5
                        // about their midpoint. startDistance then becomes 150 for the next step.
                        float scale = newDistance / startDistance;
                        matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        startDistance = newDistance;
                    }
                } else if (mode == MODE_SCALE) {
                    float[] center = getCenter();
                    float newDistance = distance(x, y, center[0], center[1]);
                    if (startDistance > 0.0F && newDistance > 0.0F) {
                        float scale = newDistance / startDistance;
                        // Scaling about the mapped centre keeps the layer's centre fixed while it
                        // grows or shrinks.
                        matrix.postScale(scale, scale, center[0], center[1]);
                        startDistance = newDistance;
                    }
                } else {
                    // With no active gesture, a move is consumed but nothing is redrawn or
                    // reported.
                    return true;
                }
                invalidate();
                if (operationListener != null) {
                    operationListener.onStickerMoved(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Back to dragging with the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                mode = MODE_DRAG;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the mode makes any stray moves after the lift do nothing.
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Euclidean distance; for example, (0,0) and (3,4) give 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Told about what happens to a layer. Every layer added by the editor gets one.
     */
    public interface StickerListener {
        // The layer's draw paint, each time its edit mode changes; selected is the new mode.
        void onStickerDraw(EditorCanvasView view, Paint paint, boolean selected);

        /**
         * Called after every drag or scale step that changed the matrix.
         */
        void onStickerMoved(EditorCanvasView view);

        // After the view has been moved to the top of its container.
        void bringToFront(EditorCanvasView view);

        /**
         * The delete handle was tapped. No view is passed, so the listener must track which layer
         * is in edit mode.
         */
        void onStickerDelete();

        // A touch landed on a layer that is not in edit mode.
        void onStickerSelected(EditorCanvasView view);
    }
}
