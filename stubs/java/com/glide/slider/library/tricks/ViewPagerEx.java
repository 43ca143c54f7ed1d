// Stand-in for GlideSlider's com.glide.slider.library.tricks.ViewPagerEx (the library is not served here).
package com.glide.slider.library.tricks;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside SliderLayout: a plain androidx ViewPager.
 */
public class ViewPagerEx extends ViewPager {

    /**
     * Told of the slider's page moves; the same three calls as ViewPager's own listener.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
