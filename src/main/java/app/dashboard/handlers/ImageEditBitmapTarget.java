/*
 * Glide target that lays out the edit screen once the main image loads. A square image sets a
 * fixed square upper layout; a wider or taller one is scaled to the activity's landscape or
 * portrait size and switches the screen to the three-layer look. In that case a one-time flag adds
 * the user's image, decoded from userImagePath, as a new active canvas layer and moves it by the
 * image position. The progress dialog is dismissed at the end of each load.
 */
package app.dashboard.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.editor.core.canvas.EditorCanvasView;
import app.editor.core.canvas.EditorLayerTag;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageEditBitmapTarget extends SimpleTarget {

    public final ImageEditActivity activity;

    /**
     * Receives the loaded image, scaled to fit unless it is square.
     */
    public final ImageView primaryView;

    public final ImageView secondaryView;
    /**
     * Shown unchanged in secondaryView for every shape of loaded image.
     */
    public final Bitmap bitmap;

    /**
     * secondaryBitmap is a separate image from the resource given to onResourceReady; it always
     * goes to secondaryView.
     */
    public ImageEditBitmapTarget(
        final ImageEditActivity activity,
        final ImageView primary,
        final ImageView secondary,
        final Bitmap secondaryBitmap
    ) {
        this.activity = activity;
        this.primaryView = primary;
        this.secondaryView = secondary;
        this.bitmap = secondaryBitmap;
    }

    @Override
    public void onResourceReady(final Object resource, Transition transition) {
        // The request must load a Bitmap; any other resource type throws ClassCastException on
        // this cast.
        final Bitmap loadedBitmap = (Bitmap) resource;
        int bitmap_width = loadedBitmap.getWidth();
        int bitmap_height = loadedBitmap.getHeight();
        // Used only for the square case.
        int deviceWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        if (bitmap_width == bitmap_height) {
            // The upper layout is square and 40 px narrower than the screen, so a 1080 px wide
            // display gives 1040 x 1040; the square branch shows the image unscaled and adds no
            // layer.
            this.activity.setUpperLayoutSize(deviceWidth - 40, deviceWidth - 40);
            this.primaryView.setImageBitmap(loadedBitmap);
            this.secondaryView.setImageBitmap(this.bitmap);
            this.activity.setMargin(0);
        } else {
            // Wider images get a margin of 150 and landscape scaling; taller images get a margin
            // of 0 and portrait scaling.
            if (bitmap_width > bitmap_height) {
                this.primaryView
                    .setImageBitmap(
                        ImageEditActivity
                            .scaleBitmapToFitScreen(
                                this.activity,
                                loadedBitmap,
                                this.activity.landscapeWidth,
                                this.activity.landscapeHeight
                            )
                    );
                this.secondaryView.setImageBitmap(this.bitmap);
                this.activity.setMargin(150);
            } else {
                this.primaryView
                    .setImageBitmap(
                        ImageEditActivity
                            .scaleBitmapToFitScreen(
                                this.activity,
                                loadedBitmap,
                                this.activity.portraitWidth,
                                this.activity.portraitHeight
                            )
                    );
                this.secondaryView.setImageBitmap(this.bitmap);
                this.activity.setMargin(0);
            }
            // Half the loaded image's size, not the layer's, sets the move range; an 800 x 600
            // image gives 400 and 300, and the offsets start at (0, 300).
            int effectiveX = bitmap_width / 2;
            int effectiveY = bitmap_height / 2;
            int offsetX = 0;
            int offsetY = effectiveY;

            // These visibility changes happen on every non-square load, even when no layer is
            // added below.
            this.activity.mainThreeLayout.setVisibility(View.VISIBLE);
            this.activity.bgImage.setVisibility(View.GONE);
            this.activity.bgThreeLayerSecondImage.setVisibility(View.VISIBLE);
            // decodeFile returns null when the file is missing or cannot be decoded, and then no
            // layer is added.
            final Bitmap layerBitmap =
                BitmapFactory.decodeFile(this.activity.userImagePath);
            // isThreeLayerImage is cleared first, so the layer is inserted at most once even if
            // this target fires again.
            if (layerBitmap != null && this.activity.isThreeLayerImage) {
                this.activity.isThreeLayerImage = false;
                // The old activeView leaves both views and threeLayer, keeping the two in
                // step before the new view is added.
                this.activity.views.remove(this.activity.activeView);
                this.activity.threeLayer.removeView(this.activity.activeView);
                // The new layer gets its bitmap, tag and operation listener before it joins
                // threeLayer, so it is ready to draw and to respond once shown.
                final EditorCanvasView view = new EditorCanvasView(this.activity);
                final EditorLayerTag sticker = new EditorLayerTag(layerBitmap, false, "", null);
                view.setBitmap(layerBitmap);
                view.setTag(sticker);
                view.setOperationListener(
                    new ThreeLayerCallback(this.activity, view));
                this.activity.threeLayer.addView(view,
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                this.activity.views.add(view);
                // Made active only after it is in both views and threeLayer.
                this.activity.setActiveView(view);
                // Map the layer gravity to a position index
                int direction = -1;
                // A string that matches no case leaves direction at -1, which falls to the default
                // branch.
                switch (this.activity.imagePosition) {
                    case "top-left": {
                        direction = 0;
                        break;
                    }
                    case "top-center": {
                        direction = 1;
                        break;
                    }
                    case "top-right": {
                        direction = 2;
                        break;
                    }
                    case "bottom-left": {
                        direction = 3;
                        break;
                    }
                    case "bottom-center": {
                        direction = 4;
                        break;
                    }
                    case "bottom-right": {
                        direction = 5;
                        break;
                    }
                    case "center-left": {
                        direction = 6;
                        break;
                    }
                    case "center": {
                        direction = 7;
                        break;
                    }
                    case "center-right": {
                        direction = 8;
                        break;
                    }
                }
                // Offsets are half sizes of the loaded image; for 800 x 600, "top-left" moves the
                // layer by (-400, -300) and "center-right" by (400, 0).
                switch (direction) {
                    case 0: {
                        offsetX = -effectiveX;
                        offsetY = -effectiveY;
                        break;
                    }
                    case 1: {
                        offsetX = 0;
                        offsetY = -effectiveY;
                        break;
                    }
                    case 2: {
                        offsetX = effectiveX;
                        offsetY = -effectiveY;
                        break;
                    }
                    case 3: {
                        offsetX = -effectiveX;
                        offsetY = effectiveY;
                        break;
                    }
                    case 4: {
                        offsetX = 0;
                        offsetY = effectiveY;
                        break;
                    }
                    case 5: {
                        // offsetY keeps its start value, so for 800 x 600 "bottom-right" moves by
                        // (300, 300).
                        offsetX = effectiveX - 100;
                        break;
                    }
                    case 6: {
                        offsetX = -effectiveX;
                        offsetY = 0;
                        break;
                    }
                    case 7: {
                        offsetX = 0;
                        offsetY = 0;
                        break;
                    }
                    case 8: {
                        offsetX = effectiveX;
                        offsetY = 0;
                        break;
                    }
                    default: {
                        // With offsetY still at its start value, an unmatched position moves an
                        // 800 x 600 case by (400, 300).
                        offsetX = effectiveX;
                        break;
                    }
                }
                // The offset is added on top of the view's current matrix.
                view.matrix.postTranslate(offsetX, offsetY);
            }
        }
        // Reached for square and non-square images, whether or not a layer was added.
        this.activity.dismissProgressDialog();
    }
}
