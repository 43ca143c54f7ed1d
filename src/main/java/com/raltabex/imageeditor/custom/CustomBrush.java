/*
 * A touch-driven brush over a bitmap image. On each down event it copies the displayed bitmap into
 * a new ARGB_8888 mask bitmap. While the finger moves, onTouchEvent records the touch point and a
 * screen path, and onDraw maps that point into bitmap pixels, extends the stroke path, paints it
 * onto the mask and samples points along it. A circular loupe shows the mask magnified near the
 * finger, placed by the gravity offsets. When the touch ends or is cancelled, both paths reset and
 * a copy of the sampled points goes to the DrawFinishedListener. A down event must come first,
 * because it creates the mask canvas that onDraw checks for.
 */
package com.raltabex.imageeditor.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("AppCompatCustomView")
public class CustomBrush extends ImageView {

    /**
     * The default listener does nothing, so finished strokes have no effect until
     * setDrawFinishedHadler replaces it.
     */
    public DrawFinishedListener drawFinishedHandler = new DrawFinishedListener() {
        @Override
        public void onPointsCollected(Set<PointF> points) {

        }
    };
    // Variables for the zoom effect in the loupe
    public boolean hasBitmapDrawable = false;
    /**
     * Loupe center in view pixels: the touch point plus the gravity offsets, moved down three
     * radii when it would stick out above the view.
     */
    public float mLoupeX;
    public float mLoupeY;
    public float mTouchX;
    public float mTouchY;
    /**
     * The mask that strokes are painted onto; it is recreated on every down event, so each stroke
     * starts from the current image drawable.
     */
    public Bitmap mBrushBitmap;
    public Canvas mMaskCanvas;

    public Paint mLoupePaint;
    public boolean mPathStarted = false;
    /**
     * mStrokePath is in bitmap pixels for the mask, while mDisplayPath is in view pixels and is
     * drawn over the view.
     */
    public Path mStrokePath = new Path();
    public Path mDisplayPath = new Path();
    public Paint mStrokePaint;
    public Paint mDisplayPaint;
    public int mBrushRadius = 14;
    /**
     * True only while ACTION_DOWN is handled, so onDraw starts a new subpath instead of drawing a
     * line from the previous point.
     */
    public boolean mIsDownEvent = false;

    // ZOOM VARIABLES
    public Matrix mZoomMatrix = new Matrix();
    /**
     * Drawable bounds mapped through the image matrix, i.e. where the image sits on screen; onDraw
     * uses them to turn touch coordinates into bitmap pixels.
     */
    public RectF mImageBounds = new RectF();
    public int mMagnification = 2;
    // Loupe placed above and to the left of the touch point
    public int mGravity = 68;
    /**
     * Loupe radius in px, 70 dp unless setRadius changes it; the gravity offsets are derived from
     * it.
     */
    public int mRadius;
    //TOUCHE VARIABLES
    public boolean mTouchActive = false;
    // Circle path used to clip the loupe
    public Path mPath = new Path();
    // Margins in px
    public int mHorizontalMargins;
    public int mVerticalMargins;
    // Loupe offsets in px
    public int mRightOffset = 0;// Offset used to adjust the position of the loupe
    public int mTopOffset = 0;// Offset used to adjust the position of the loupe
    public boolean mTouchedAtTop = false;

    /**
     * Points along the current stroke in bitmap pixels, truncated to whole numbers; the set drops
     * repeats.
     */
    public Set<PointF> sampledPoints = new HashSet<>();

    public CustomBrush(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Before API 18 a hardware-accelerated canvas does not support clipPath, which the loupe
        // needs, so the view draws in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        mLoupePaint = new Paint();

        float defaultBorderSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());

        mLoupePaint.setStrokeWidth(defaultBorderSize);
        mLoupePaint.setStyle(Paint.Style.STROKE);
        mLoupePaint.setColor(Color.WHITE);
        mLoupePaint.setAlpha(127);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(Color.parseColor("#123456"));
        mStrokePaint.setAntiAlias(true);
        // Stroke width is the brush diameter, 28 px for the default radius 14, and is not
        // density-scaled until setmBrushRadius runs.
        mStrokePaint.setStrokeWidth(mBrushRadius * 2);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setAlpha(127);

        mDisplayPaint = new Paint();
        mDisplayPaint.setColor(Color.parseColor("#789456"));
        mDisplayPaint.setAntiAlias(true);
        mDisplayPaint.setStrokeWidth(mBrushRadius * 2);
        mDisplayPaint.setStyle(Paint.Style.STROKE);
        mDisplayPaint.setStrokeJoin(Paint.Join.ROUND);
        mDisplayPaint.setStrokeCap(Paint.Cap.ROUND);
        mDisplayPaint.setAlpha(127);

        mRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                getResources().getDisplayMetrics());

        // Both margins are 15 dp; setGravity adds them to keep the loupe clear of the finger.
        mHorizontalMargins = mVerticalMargins = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTouchActive && mMaskCanvas != null && mBrushBitmap != null) {
            canvas.drawPath(mDisplayPath, mDisplayPaint);

            // Screen-to-bitmap scale: a 1000 px wide bitmap shown 500 px wide gives scaleX 2, so a
            // touch 100 px right of the image's left edge maps to bitmap x 200.
            float scaleX = mBrushBitmap.getWidth() / (mImageBounds.right - mImageBounds.left);
            float scaleY = mBrushBitmap.getHeight() / (mImageBounds.bottom - mImageBounds.top);

            float bitX = mTouchX * scaleX - mImageBounds.left * scaleX;
            float bitY = mTouchY * scaleY - mImageBounds.top * scaleY;

            // Starting a subpath on down, or right after a reset, keeps a new stroke from joining
            // the end of the previous one.
            if (mIsDownEvent || !mPathStarted) {
                mPathStarted = true;
                mStrokePath.moveTo(bitX, bitY);
            }
            if (mTouchActive && !mIsDownEvent) {
                mStrokePath.lineTo(bitX, bitY);
            }
            // The whole stroke is resampled on every frame, so sampledPoints always covers it from
            // its start.
            populatePoints(mStrokePath);
            mMaskCanvas.drawPath(mStrokePath, mStrokePaint);// Draw colored path the mask

            // Without a BitmapDrawable (the flag is set in invalidateDrawable) the stroke is still
            // painted, but the loupe is skipped.
            if (!hasBitmapDrawable) {
                Log.w("LoupeView", "In order to get zoom in your images the src image should be a Bitmap");
                return;
            }

            // Save the current state
            canvas.save();

            // Compose loupe border path
            mPath.reset();
            mPath.addCircle(mLoupeX, mLoupeY, mRadius, Path.Direction.CW);

            // Clip the loupe region
            canvas.clipPath(mPath);

            // Scale the mask by the magnification, place it like the image, then shift it back by
            // the touch offset times (magnification - 1). With magnification 2, a point 150 px
            // into the image scales to 300 and the shift of -150 returns it to 150.
            mZoomMatrix.reset();
            mZoomMatrix.preScale(mMagnification, mMagnification);
            mZoomMatrix.postConcat(getImageMatrix());

            // Subtracting mTopOffset, and three more radii when the loupe was moved below the
            // finger, shifts which rows of the zoomed image appear inside the loupe.
            float eventX = mTouchX;
            float eventY = mTouchY - mImageBounds.top;
            eventY -= mTopOffset;
            if (mTouchedAtTop) {
                eventY = eventY - (mRadius * 3);
            }
            mZoomMatrix.postTranslate(-(eventX - mImageBounds.left) * (mMagnification - 1),
                    -(eventY) * (mMagnification - 1));
            canvas.drawBitmap(mBrushBitmap, mZoomMatrix, null);

            canvas.drawCircle(mLoupeX, mLoupeY, mRadius, mLoupePaint);// Draw border of loupe

            canvas.drawCircle(mLoupeX, mLoupeY, mBrushRadius, mLoupePaint);// Draw the center of the loupe

            // Restore to original state (no clipping)
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Reset on every event; it is set again below only when the loupe would stick out above
        // the view.
        mTouchedAtTop = false;

        // Every action except up and cancel, including down and move, counts as an active touch.
        mTouchActive = (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP);

        mLoupeX = event.getX() + mRightOffset;// Adjust loupe Position

        mLoupeY = event.getY() + mTopOffset;

        // The test fires when the loupe center is less than half a radius from the top. For
        // example, with a 140 px radius, a center at y 50 moves to 470.
        if ((mLoupeY - (mRadius / 2)) < 0) {

            mLoupeY = mLoupeY + (mRadius * 3);
            mTouchedAtTop = true;
        }
        mTouchX = event.getX();
        mTouchY = event.getY();
        mIsDownEvent = action == MotionEvent.ACTION_DOWN;
        if (mIsDownEvent) {
            mDisplayPath.moveTo(event.getX(), event.getY());
            // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
            Bitmap b = ((BitmapDrawable) getDrawable()).getBitmap();
            mBrushBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);

            // These are raw drawable bounds; invalidateSelf at the end of this handler calls
            // invalidateDrawable, which maps them to screen coordinates before the frame is drawn.
            mImageBounds.set(getDrawable().getBounds());

            mMaskCanvas = new Canvas(mBrushBitmap);
            mMaskCanvas.drawBitmap(b, 0, 0, null);
        }

        if (mTouchActive && !mIsDownEvent) {
            mDisplayPath.lineTo(event.getX(), event.getY());
        }
        // STOP TOUCH
        if (!mTouchActive) {
            mDisplayPath.reset();
            mStrokePath.reset();
            mPathStarted = false;
            // The listener receives a copy, so clearing sampledPoints next does not empty the set
            // it holds.
            drawFinishedHandler.onPointsCollected(new HashSet<PointF>(sampledPoints));
            sampledPoints.clear();
        }

        invalidate(); // redraw
        // The drawable calls back into invalidateDrawable, which sets hasBitmapDrawable and remaps
        // mImageBounds for the next onDraw.
        getDrawable().invalidateSelf();
        return true;
    }

    /**
     * Refills sampledPoints with points spread evenly about two units apart. For length 10, size
     * is 6 and the samples fall at 0, 2, 4, 6, 8 and 10.
     */
    private void populatePoints(Path path) {
        sampledPoints.clear();
        PathMeasure pm = new PathMeasure(path, false);

        float length = pm.getLength();

        int counter = 0;
        int size = (int) (length * 0.5f) + 1;
        // A tap's path has no length and paints nothing, so it gives no point. A stroke shorter
        // than two units is sampled at both ends, as one sample would divide 0 by 0 below.
        if (length == 0) {
            return;
        }
        size = Math.max(size, 2);
        float aCoordinates[] = {0f, 0f};
        while (counter < size) {
            // get point from the path, spread evenly over its length
            pm.getPosTan(counter * length / (size - 1), aCoordinates, null);
            sampledPoints.add(new PointF((int) aCoordinates[0], (int) aCoordinates[1]));
            ++counter;
        }
    }

    /**
     * The raw radius is kept for the loupe's center dot, while both stroke widths become the
     * diameter times densityDpi/160. For radius 14 at 480 dpi that is 3 × 28 = 84.
     */
    public void setmBrushRadius(int radius) {
        this.mBrushRadius = radius;
        final Resources res = getContext().getResources();
        // Scale the stroke width by the density of the screen
        final DisplayMetrics metrics = res.getDisplayMetrics();
        radius = radius * 2;
        final float density = ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        mStrokePaint.setStrokeWidth(density * radius);
        mDisplayPaint.setStrokeWidth(density * radius);


    }

    /**
     * When a bitmap drawable invalidates itself, its bounds are mapped through the image matrix
     * into view pixels, giving the on-screen image rectangle.
     */
    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr instanceof BitmapDrawable) {
            hasBitmapDrawable = true;

            Matrix m = getImageMatrix();
            mImageBounds.set(dr.getBounds());
            m.mapRect(mImageBounds);
        }

        super.invalidateDrawable(dr);
    }

    public void setDrawFinishedHadler(DrawFinishedListener drawFinishedHandler) {
        this.drawFinishedHandler = drawFinishedHandler;
    }

    /**
     * Default mGravity 68 is 0x44. With a 140 px radius and 30 px margins, vertical 4 gives
     * mTopOffset -(140 + 35 + 30) = -205 and horizontal 64 gives mRightOffset -(70 + 30) = -100.
     * Values matching no case leave that offset as it was.
     */
    public void setGravity(int gravity) {
        // Low nibble: vertical placement of the loupe (4 above, 1 below, 2 centered)
        switch (gravity & 0x0F) {
            case 4:
                mTopOffset = -(mRadius + mRadius / 4 + mVerticalMargins);
                break;
            case 1:
                mTopOffset = mRadius / 2 + mVerticalMargins;
                break;
            case 2:
                mTopOffset = 0;
                break;
        }

        // High nibble: horizontal placement of the loupe (64 left, 16 right, 32 centered)
        switch (gravity & 0xF0) {
            case 64:
                mRightOffset = -(mRadius / 2 + mHorizontalMargins);
                break;
            case 16:
                mRightOffset = mRadius / 2 + mHorizontalMargins;
                break;
            case 32:
                mRightOffset = 0;
                break;
        }

        mGravity = gravity;
    }

    /**
     * The factor is used both as the scale and, as (factor - 1), in the shift, so 1 shows the
     * image unzoomed.
     */
    public void setMFactor(int mFactor) {
        mMagnification = mFactor;
    }

    /**
     * The dp value is converted to px, then the gravity is reapplied because the offsets depend on
     * the radius.
     */
    public void setRadius(int radius) {
        mRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics());
        setGravity(mGravity);
    }

    /**
     * Receives the points sampled along a finished stroke, in bitmap pixels.
     */
    public interface DrawFinishedListener {
        void onPointsCollected(Set<PointF> points);
    }
}
