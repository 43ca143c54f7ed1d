// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.TextSliderView (the library is not served here).
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A slide showing its image over the whole page with the description in a dark bar at the bottom.
 * The views are built in code.
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout slide = new FrameLayout(context);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        slide.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar progress = new ProgressBar(context);
        slide.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView text = new TextView(context);
        text.setTag(DESCRIPTION_TAG);
        text.setText(description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x77000000);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setVisibility(description == null ? View.GONE : View.VISIBLE);
        slide.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bindEventAndShow(slide, image, progress);
        return slide;
    }
}
