// Stand-in for CardSlider's com.github.islamkhsh.CardSliderIndicator (the library is not served here).
package com.github.islamkhsh;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of the CardSliderViewPager nearest to it in the layout, with the
 * current page's dot filled.
 */
public class CardSliderIndicator extends LinearLayout {

    private static final int DOT_SELECTED = 0xFF555555;
    private static final int DOT_UNSELECTED = 0xFFCCCCCC;

    public CardSliderIndicator(Context context) {
        this(context, null);
    }

    public CardSliderIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows count dots with the one at selected filled. */
    void show(int count, int selected) {
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        while (getChildCount() < count) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        for (int i = 0; i < count; i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == selected ? DOT_SELECTED : DOT_UNSELECTED);
        }
    }
}
