// Stand-in for GlideSlider's com.glide.slider.library.animations.BaseAnimationInterface (the library is not served here).
package com.glide.slider.library.animations;

import android.view.View;

/**
 * What SliderLayout tells a custom animation: the shown slide is about to leave, and a slide has
 * just become the shown one.
 */
public interface BaseAnimationInterface {

    /**
     * Only two callbacks exist here; the library's interface also has onCurrentItemDisappear and
     * onPrepareNextItemShowInScreen.
     */
    void onPrepareCurrentItemLeaveScreen(View current);

    void onNextItemAppear(View next);
}
