/*
 * A horizontal tick wheel that the user drags to change the active image adjustment in
 * ImageEditActivity. onTouchEvent turns each move into a step of one third of the finger distance
 * and checks it against the range given by setScrollRange. While a listener is set, it writes the
 * new value into the activity, recomputes the selected brightness, saturation, contrast, tone,
 * edge or blend effect, and shows the result. mTotalScrollDistance drives onDraw, which slides the
 * ticks with the finger, fades them near both ends and draws a fixed middle line. setScrollRange
 * must run before dragging, since with both bounds at 0 no move passes the range check.
 */
package com.raltabex.imageeditor.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import app.dashboard.handlers.ProgressWheelListener;

import java.util.Locale;

public class HorizontalProgressWheelView extends View {

    /**
     * Filled on each draw with the canvas clip area, which sets how many ticks fit and where the
     * center is.
     */
    public final Rect mCanvasClipBounds = new Rect();
    @ColorInt
    public int mMiddleLineColor;
    public Paint mProgressLinePaint;
    public Paint mProgressMiddleLinePaint;
    public int mProgressLineWidth, mProgressLineHeight;
    public int mProgressLineMargin;

    /**
     * Candidate position, moved first on each step; if it leaves the range it is reset to
     * mDegreesRotation, so the two stay equal between moves.
     */
    public float mScrollingLineDiffDirection = 0;

    public float mScrollingLastX;
    /**
     * Finger distance in px summed with the opposite sign; only onDraw reads it, to offset the
     * ticks.
     */
    public float mTotalScrollDistance;

    public boolean mIsScrolling;
    public ScrollingListener mScrollingListener;
    /**
     * Accepted wheel position, kept within [mMinScroll, mMaxScroll] and started at mRotationNode.
     */
    public float mDegreesRotation = 0;

    public int mMaxScroll = 0;
    public int mMinScroll = 0;

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);


        mMiddleLineColor = ContextCompat.getColor(getContext(), R.color.ucrop_color_widget_rotate_mid_line);
        mProgressLineWidth = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_width_horizontal_wheel_progress_line);
        mProgressLineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_height_horizontal_wheel_progress_line);
        mProgressLineMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_margin_horizontal_wheel_progress_line);

        mProgressLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressLinePaint.setStyle(Paint.Style.STROKE);
        mProgressLinePaint.setStrokeWidth(mProgressLineWidth);
        mProgressLinePaint.setColor(getResources().getColor(R.color.ucrop_color_progress_wheel_line));

        mProgressMiddleLinePaint = new Paint(mProgressLinePaint);
        mProgressMiddleLinePaint.setColor(mMiddleLineColor);
        mProgressMiddleLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressMiddleLinePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_width_middle_wheel_progress_line));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only records the start x; nothing scrolls yet.
                mScrollingLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - mScrollingLastX;
                // A move with no horizontal change returns before any state changes.
                if (distance == 0) {
                    return true;
                }
                if (!mIsScrolling) {
                    mIsScrolling = true;
                }


                // A finger moving 30 px to the right gives distance 30 and lowers the position by
                // 10.
                mScrollingLineDiffDirection -= distance / 3;

                // A rejected step also leaves mScrollingLastX unchanged, so the next move is
                // measured from the last accepted x.
                if (mScrollingLineDiffDirection >= mMinScroll && mScrollingLineDiffDirection <= mMaxScroll) {

                    mDegreesRotation -= distance / 3;


                    if (mDegreesRotation >= mMinScroll && mDegreesRotation <= mMaxScroll) {

                        mTotalScrollDistance -= distance;
                        postInvalidate();
                        mScrollingLastX = event.getX();
                        if (mScrollingListener != null) {
                            // Apply the scroll delta to the active adjustment of the editor
                            ImageEditActivity activity = ((ProgressWheelListener) mScrollingListener).activity;
                            // adjustValue moves by the same amount as the wheel position, so the
                            // two stay in step.
                            float delta = -distance / 3;
                            activity.adjustValue += delta;
                            TextView valueText = activity.brightnessValueText;
                            if (valueText != null) {
                                // The label shows the value truncated to a whole number.
                                valueText.setText(String.format(Locale.getDefault(), "%d",
                                        Integer.valueOf((int) activity.adjustValue)));
                            }
                            if (activity.brightnessAdjustSelected) {
                                // Each step is worth 5.1 brightness units: value 0 gives -254 and
                                // value 50 gives 1.
                                activity.brightnessFactor = activity.adjustValue * 5.1F - 255.0F + 1.0F;
                                // Each effect renders from its own source bitmap with all three
                                // current factors, so repeated moves do not stack on an already
                                // adjusted image.
                                Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, activity.brightnessFactor,
                                        activity.saturationFactor, activity.brightnessSourceBitmap);
                                if (bitmap != null) {
                                    activity.imagePreview.setSameBitmap(bitmap);
                                    activity.currentBitmap = bitmap;
                                    Log.e("AdjustBrightness", String.valueOf(activity.adjustValue));
                                }
                            }
                            if (activity.saturationAdjustSelected) {
                                // 1/255 per step on top of 1: value 0 gives 1.0, 51 gives 1.2.
                                activity.saturationFactor = activity.adjustValue * 0.003921569F + 1.0F;
                                Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, activity.brightnessFactor,
                                        activity.saturationFactor, activity.saturationSourceBitmap);
                                if (bitmap != null) {
                                    activity.imagePreview.setSameBitmap(bitmap);
                                    activity.adjustedBitmap = bitmap;
                                    activity.currentBitmap = bitmap;
                                    Log.e("AdjustSaturation", String.valueOf(activity.adjustValue));
                                }
                            }
                            if (activity.contrastAdjustSelected) {
                                // Value 0 gives contrast 1.0 and value 10 gives 2.0.
                                activity.contrastFactor = activity.adjustValue * 0.1F + 1.0F;
                                Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, activity.brightnessFactor,
                                        activity.saturationFactor, activity.contrastSourceBitmap);
                                if (bitmap != null) {
                                    activity.imagePreview.setSameBitmap(bitmap);
                                    activity.adjustedBitmap = bitmap;
                                    activity.currentBitmap = bitmap;
                                    Log.e("AdjustContrast", String.valueOf(activity.adjustValue));
                                }
                            }
                            if (activity.brightEnhanceSelected) {
                                // Unlike the brightness adjustment, there is no +1 here, so value
                                // 50 gives an offset of 0.
                                activity.brightnessFactor = activity.adjustValue * 5.1F - 255.0F;
                                Bitmap bitmap = activity.applyColorMatrix(activity.contrastFactor, activity.brightnessFactor,
                                        activity.saturationFactor, activity.brightSourceBitmap);
                                if (bitmap != null) {
                                    activity.imagePreview.setSameBitmap(bitmap);
                                    activity.enhancedBitmap = bitmap;
                                    Log.e("EnhanceBrightness", String.valueOf(activity.adjustValue));
                                }
                            }
                            if (activity.toneEnhanceSelected) {
                                // Tone fixes contrast at 1.2 and brightness at 1.5, stores both in
                                // the activity, and maps the value to saturation so that 255 gives
                                // 1.0.
                                activity.saturationFactor = activity.adjustValue / 255.0F;
                                activity.contrastFactor = 1.2F;
                                activity.brightnessFactor = 1.5F;
                                Bitmap bitmap = activity.applyColorMatrix(1.2F, 1.5F, activity.saturationFactor,
                                        activity.toneSourceBitmap);
                                if (bitmap != null) {
                                    activity.imagePreview.setSameBitmap(bitmap);
                                    activity.enhancedBitmap = bitmap;
                                    Log.e("EnhanceTone", String.valueOf(activity.adjustValue));
                                }
                            }
                            if (activity.edgeEnhanceSelected) {
                                // The blur radius is the value plus one, truncated: 4.5 gives 5.
                                activity.blurRadius = (int) (activity.adjustValue + 1.0F);
                                if (activity.edgePaint != null) {
                                    activity.mBlurMaskFilter = new BlurMaskFilter(activity.blurRadius,
                                            BlurMaskFilter.Blur.OUTER);
                                    activity.edgePaint.setMaskFilter(activity.mBlurMaskFilter);
                                    // The second setMaskFilter replaces the first, so the paint
                                    // ends up with the INNER filter.
                                    activity.mBlurMaskFilter = new BlurMaskFilter(activity.blurRadius,
                                            BlurMaskFilter.Blur.INNER);
                                    activity.edgePaint.setMaskFilter(activity.mBlurMaskFilter);
                                    Log.e("EnhanceEdge", String.valueOf(activity.adjustValue));
                                }
                                ImageView imageView = activity.imagePreview;
                                if (imageView != null) {
                                    imageView.invalidate();
                                }
                            }
                            if (activity.isBlendOpacity) {
                                // Each accepted move adds 1 on top of the delta, and the bitmap
                                // uses the value plus 2. A value of 10 with delta 1 becomes 12,
                                // and 14 is passed.
                                activity.adjustValue += 1.0F;
                                activity.imagePreview.setSameBitmap(
                                        activity.getBlendedBitmap((int) activity.adjustValue + 2));
                                Log.e("BlendOpacity", String.valueOf(activity.adjustValue));
                            }
                        }
                    }
                    // Ends the case after an in-range step; the else below runs only when the
                    // candidate left the range.
                    break;

                } else {
                    // Undoes the rejected candidate step.
                    mScrollingLineDiffDirection = mDegreesRotation;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mScrollingListener != null) {
                    // mIsScrolling is cleared on up only when a listener is set.
                    mIsScrolling = false;
                }
                break;
        }

        return true;
    }

    /**
     * Sets the bounds and the starting position; it neither resets mTotalScrollDistance nor
     * redraws.
     */
    public void setScrollRange(final int mMinScroll, final int mMaxScroll, int mRotationNode) {

        this.mMinScroll = mMinScroll;
        this.mMaxScroll = mMaxScroll;

        mDegreesRotation = mRotationNode;
        mScrollingLineDiffDirection = mDegreesRotation;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        canvas.getClipBounds(mCanvasClipBounds);

        // With a 300 px clip, 2 px lines and 8 px margins, 30 ticks fit. deltaX is the scroll
        // distance modulo 10, so the ticks slide by less than one gap and wrap around, which looks
        // like endless scrolling.
        final int totalCount = mCanvasClipBounds.width() / (mProgressLineWidth + mProgressLineMargin);
        float deltaX = (mTotalScrollDistance * 1f) % (mProgressLineWidth + mProgressLineMargin);

        for (int i = 0; i < totalCount; i++) {
            // The first quarter fades in: with 30 ticks the quarter is 7, so tick 3 gets alpha 255
            // × 3 / 7 = 109.
            if (i < totalCount / 4) {
                mProgressLinePaint.setAlpha((int) (255 * (i / (float) (totalCount / 4))));
            } else if (i > (totalCount * 3) / 4) {
                mProgressLinePaint.setAlpha((int) (255 * ((totalCount - i) / (float) (totalCount / 4))));
            } else {
                mProgressLinePaint.setAlpha(0xFF);
            }
            // Ticks span half the line height, centered vertically.
            canvas.drawLine(
                    mCanvasClipBounds.left + (i * (mProgressLineWidth + mProgressLineMargin)) - deltaX,
                    mCanvasClipBounds.centerY() - mProgressLineHeight / 4f,
                    mCanvasClipBounds.left + (i * (mProgressLineWidth + mProgressLineMargin)) - deltaX,
                    mCanvasClipBounds.centerY() + mProgressLineHeight / 4f,
                    mProgressLinePaint);
        }

        // The middle line is full height at the center and does not move with scrolling.
        canvas.drawLine(
                mCanvasClipBounds.centerX(),
                mCanvasClipBounds.centerY() - mProgressLineHeight / 2f,
                mCanvasClipBounds.centerX(),
                mCanvasClipBounds.centerY() + mProgressLineHeight / 2f,
                mProgressMiddleLinePaint);
    }

    /**
     * Set color of the horizontal scrolling wheel middle delimiter line.
     *
     * @param middleLineColor - color value
     */
    public void setMiddleLineColor(@ColorInt int middleLineColor) {
        mMiddleLineColor = middleLineColor;
        mProgressMiddleLinePaint.setColor(mMiddleLineColor);
        invalidate();
    }

    /**
     * Set scrolling listener.
     *
     * @param scrollingListener - listener object
     */
    public void setScrollingListener(ScrollingListener scrollingListener) {
        // Only a ProgressWheelListener works here, because onTouchEvent casts to that type; null
        // stops all updates to the editor.
        mScrollingListener = scrollingListener;
    }

    /**
     * Listener for scroll changes of the wheel.
     */
    public interface ScrollingListener {
    }
}
