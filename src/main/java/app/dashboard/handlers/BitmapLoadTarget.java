/*
 * Glide target that receives the loaded background bitmap and sizes it by its shape. A square
 * image fills the screen width less 40 pixels. A landscape or portrait image is scaled into the
 * activity's matching box. The margin is then set to suit the shape.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class BitmapLoadTarget extends SimpleTarget {
    public final ImageEditActivity activity;
    public BitmapLoadTarget(ImageEditActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object resource, Transition glideAnimation) {
        Bitmap loadedBitmap = (Bitmap) resource;
        int bitmapWidth = loadedBitmap.getWidth();
        int bitmapHeight = loadedBitmap.getHeight();

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        if (bitmapWidth == bitmapHeight) {
            // On a 1080-pixel-wide screen, a square image gets a 1040 by 1040 upper layout and is
            // shown unscaled.
            activity.setUpperLayoutSize(screenWidth - 40,screenWidth - 40);
            activity.bgImage.setImageBitmap(loadedBitmap);
        } else if (bitmapWidth > bitmapHeight) {
            activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity,
                    loadedBitmap, activity.landscapeWidth, activity.landscapeHeight));
            // Landscape images take a margin of 150 and return early, which skips the zero margin
            // that square and portrait images get below.
            activity.setMargin(150);
            return;
        } else {
            activity.bgImage.setImageBitmap(ImageEditActivity.scaleBitmapToFitScreen(activity,
                    loadedBitmap, activity.portraitWidth, activity.portraitHeight));
        }
        activity.setMargin(0);
    }
}
