/*
 * A Glide target that receives a loaded background bitmap and picks the editor's canvas size and
 * margin from the bitmap's shape. Square bitmaps resize the upper layout to the screen width and
 * are shown as they are, while other bitmaps are scaled by
 * ImageEditActivity.scaleBitmapToFitScreen into the activity's landscape or portrait box. The box
 * sizes are read from the activity's fields at the moment the bitmap arrives.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Sizes the background by shape. Square images get a (screenWidth - 40) square canvas, landscape
 * images a 150 margin, and portrait images no margin.
 */
public class BackgroundImageTarget extends SimpleTarget {
    public final ImageEditActivity activity;

    public BackgroundImageTarget(ImageEditActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap loadedBitmap = (Bitmap) resource;
        int bitmapWidth = loadedBitmap.getWidth();
        int bitmapHeight = loadedBitmap.getHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        Log.e("SIZE+++", String.valueOf("W:" + bitmapWidth + "  h:" + bitmapHeight));
        // Only exact equality counts as square: 1000x1001 is not square and gets the portrait box.
        if (bitmapWidth == bitmapHeight) {
            // For example, a 1080-pixel-wide screen gives a 1040x1040 canvas. The bitmap is set
            // unscaled.
            activity.setUpperLayoutSize(screenWidth - 40, screenWidth - 40);
            activity.bgImage.setImageBitmap(loadedBitmap);
        } else {
            // For example, 1600x900 is wider than tall, so it goes into the landscape box with a
            // margin of 150.
            if (bitmapWidth > bitmapHeight) {
                activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, loadedBitmap, activity.landscapeWidth, activity.landscapeHeight));
                activity.setMargin(150);
                // This return skips setMargin(0) below, so landscape keeps the 150 margin.
                return;
            }
            // Reached only when the height is greater than the width, for example 900x1600.
            activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity, loadedBitmap, activity.portraitWidth, activity.portraitHeight));

        }
        activity.setMargin(0);
    }
}
