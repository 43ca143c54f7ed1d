/*
 * Glide target that fits the loaded bitmap into the save screen. A square image gets a centered
 * square card slightly narrower than the screen and is shown unscaled. A landscape image is scaled
 * to contentWidth by heightFromWidth, a portrait one to widthFromHeight by contentHeight.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltabex.imageeditor.dashboard.SaveActivity;

public class SaveImageTarget extends SimpleTarget {

    public final SaveActivity activity;

    public SaveImageTarget(final SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(final Object resource, Transition transition) {
        // The request must load a Bitmap; any other resource type throws ClassCastException here.
        final Bitmap loadedBitmap = (Bitmap) resource;
        int bitmap_width = loadedBitmap.getWidth();
        int bitmap_height = loadedBitmap.getHeight();
        int deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide display the square branch gives a 1040 x 1040 card.
        if (bitmap_width == bitmap_height) {
            // Square image: centered square canvas slightly narrower than the screen
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(deviceWidth - 40, deviceWidth - 40);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Only the square branch changes cvImage's layout; non-square images keep whatever
            // size the card already had.
            this.activity.cvImage.setLayoutParams(params);
            this.activity.ivImage.setImageBitmap(loadedBitmap);
        } else {
            if (bitmap_width > bitmap_height) {
                // Used when the width exceeds the height, such as 1600 x 900.
                this.activity.ivImage
                        .setImageBitmap(
                                SaveActivity.scaleBitmap(
                                        this.activity,
                                        loadedBitmap,
                                        this.activity.contentWidth,
                                        this.activity.heightFromWidth));
            } else {
                // Used when the height exceeds the width, such as 900 x 1600.
                this.activity.ivImage
                        .setImageBitmap(
                                SaveActivity.scaleBitmap(
                                        this.activity,
                                        loadedBitmap,
                                        this.activity.widthFromHeight,
                                        this.activity.contentHeight));
            }
        }
    }
}
