// Stand-in for Jay-Goo RangeSeekBar's com.jaygoo.widget.RangeSeekBar (the library is not served here).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar over [min, max]. In single mode (1) one thumb sets the left value; in range
 * mode (2) two thumbs set the left and right values. Every change, by touch or by setProgress, is
 * reported to the OnRangeChangedListener.
 */
public class RangeSeekBar extends View {

    private static final int MODE_SINGLE = 1;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private int seekBarMode = 2;
    private float min = 0f;
    private float max = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View: the library's rsb_ attributes for mode, range and colors are
     * not read, so settings made in XML have no effect here.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(0xFFD7D7D7);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(0xFF4BD962);
        progressPaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFFFFFFFF);
        thumbPaint.setShadowLayer(2 * density, 0, density, 0x44000000);
    }

    public void setSeekBarMode(int mode) {
        this.seekBarMode = mode;
        if (mode == MODE_SINGLE) {
            rightValue = max;
        }
        invalidate();
    }

    /**
     * No check that max exceeds min, unlike the library, which throws IllegalArgumentException;
     * here equal bounds put every value at trackStart, because toX then uses a fraction of 0.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        leftValue = clamp(leftValue);
        rightValue = seekBarMode == MODE_SINGLE ? max : clamp(rightValue);
        invalidate();
    }

    /** Sets the left value (the only one in single mode) and reports it, not from the user. */
    public void setProgress(float value) {
        // Only the one-value form exists; the library's two-value setProgress(left, right) for
        // range mode is absent.
        leftValue = clamp(value);
        if (seekBarMode != MODE_SINGLE && leftValue > rightValue) {
            rightValue = leftValue;
        }
        invalidate();
        report(false);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        float leftX = toX(leftValue);
        if (seekBarMode == MODE_SINGLE) {
            canvas.drawLine(trackStart(), y, leftX, y, progressPaint);
            canvas.drawCircle(leftX, y, thumbRadius, thumbPaint);
        } else {
            float rightX = toX(rightValue);
            canvas.drawLine(leftX, y, rightX, y, progressPaint);
            canvas.drawCircle(leftX, y, thumbRadius, thumbPaint);
            canvas.drawCircle(rightX, y, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // In range mode the thumb nearer to the finger is the one that moves.
                draggingLeft = seekBarMode == MODE_SINGLE
                        || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                holdTouch(true);
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                holdTouch(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            leftValue = seekBarMode == MODE_SINGLE ? value : Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        report(true);
    }

    /** Keeps a scrolling parent from taking the drag away while a thumb moves. */
    private void holdTouch(boolean hold) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(hold);
        }
    }

    private void report(boolean fromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float value) {
        float fraction = max > min ? (value - min) / (max - min) : 0f;
        return trackStart() + fraction * (trackEnd() - trackStart());
    }

    private float toValue(float x) {
        float width = trackEnd() - trackStart();
        float fraction = width > 0 ? (x - trackStart()) / width : 0f;
        return clamp(min + fraction * (max - min));
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
