// Stand-in for GlideSlider's com.glide.slider.library.animations.DescriptionAnimation (the library is not served here).
package com.glide.slider.library.animations;

import android.view.View;

import com.glide.slider.library.slidertypes.BaseSliderView;

/**
 * Hides a slide's description bar while the slide leaves and slides it up from the bottom when the
 * next slide is shown.
 */
public class DescriptionAnimation implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View description = current.findViewWithTag(BaseSliderView.DESCRIPTION_TAG);
        if (description != null && description.getVisibility() != View.GONE) {
            description.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNextItemAppear(View next) {
        View description = next.findViewWithTag(BaseSliderView.DESCRIPTION_TAG);
        // A slide without a description keeps its bar gone.
        if (description != null && description.getVisibility() != View.GONE) {
            description.setVisibility(View.VISIBLE);
            description.setTranslationY(description.getHeight());
            description.animate().translationY(0).setDuration(400).start();
        }
    }
}
