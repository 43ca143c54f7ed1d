package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.util.Log;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Sizes the background by shape. Square images get a (screenWidth - 40) square canvas, landscape
 * images a 150 margin, and portrait images no margin.
 */
public class BackgroundImageTarget2 extends i.d.a.q.i.g_2 {
    public final ImageEditActivity activity;

    public BackgroundImageTarget2(ImageEditActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void b(Object resource, i.d.a.q.j.b transition) {
        Bitmap bitmap2 = (Bitmap) resource;
        int bitmapWidth = bitmap2.getWidth();
        int bitmapHeight = bitmap2.getHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        Log.e("SIZE+++", String.valueOf("W:" + bitmapWidth + "  h:" + bitmapHeight));
        if (bitmapWidth == bitmapHeight) {
            // For example, a 1080-pixel-wide screen gives a 1040x1040 canvas. The bitmap is set
            // unscaled.
            activity.setCanvasSize(screenWidth - 40, screenWidth - 40);
            activity.bgImage.setImageBitmap(bitmap2);
        } else {
            if (bitmapWidth > bitmapHeight) {
                activity.bgImage.setImageBitmap(ImageEditActivity.scaleToFit(activity, bitmap2, activity.landscapeWidth, activity.landscapeHeight));
                activity.setCanvasMargin(150);
                // This return skips setCanvasMargin(0) below, so landscape keeps the 150 margin.
                return;
            }
            activity.bgImage.setImageBitmap(ImageEditActivity.scaleToFit(activity, bitmap2, activity.portraitWidth, activity.portraitHeight));

        }
        activity.setCanvasMargin(0);
    }
}
