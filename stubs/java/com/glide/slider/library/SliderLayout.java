// Stand-in for GlideSlider's com.glide.slider.library.SliderLayout (the library is not served here).
package com.glide.slider.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.animations.BaseAnimationInterface;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;

/**
 * An image slider: a pager with one page per added slide, a row of dots showing the current one,
 * and a timer that moves on to the next slide every duration milliseconds (back to the first after
 * the last) while the view is on screen.
 */
public class SliderLayout extends RelativeLayout {

    /**
     * How pages move while the pager scrolls.
     */
    public enum Transformer {
        /**
         * Only these two of the library's many transformers exist here. Default gives no
         * transformer at all, which leaves the pager's plain slide.
         */
        Default,
        Accordion;

        ViewPager.PageTransformer create() {
            if (this == Accordion) {
                // The leaving page folds towards its outer edge while the coming one unfolds.
                return (page, position) -> {
                    float p = Math.max(-1f, Math.min(1f, position));
                    page.setPivotX(p < 0 ? 0 : page.getWidth());
                    page.setScaleX(p < 0 ? 1f + p : 1f - p);
                };
            }
            return null;
        }
    }

    /**
     * Where the row of dots stands.
     */
    public enum PresetIndicators {
        /**
         * Only two of the library's preset spots exist here, and both anchor the dots to the
         * bottom edge with a 10 dp margin.
         */
        Center_Bottom,
        Right_Bottom
    }

    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_UNSELECTED = 0x88FFFFFF;

    private final ViewPagerEx pager;
    private final SliderAdapter adapter = new SliderAdapter();
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycleTask = this::moveNextPosition;

    private BaseAnimationInterface animation;
    private long duration = 4000;
    private boolean stopCyclingWhenTouch = true;
    private boolean stoppedByTouch;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private int shownPosition;
    private boolean descriptionHidden;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator);
        setPresetIndicator(PresetIndicators.Center_Bottom);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                shownPosition = position;
                showSelectedDot(position);
                showDescription();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollState == ViewPager.SCROLL_STATE_IDLE && state != ViewPager.SCROLL_STATE_IDLE) {
                    hideDescription();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // A drag that falls back onto the same slide shows its description again.
                    showDescription();
                }
                scrollState = state;
            }
        });
    }

    public void addSlider(BaseSliderView slide) {
        adapter.addSlider(slide);
        View dot = new View(getContext());
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        dot.setBackground(circle);
        int size = dp(8);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(dp(3), 0, dp(3), 0);
        indicator.addView(dot, params);
        showSelectedDot(pager.getCurrentItem());
        restartCycling();
    }

    public void setPresetTransformer(Transformer transformer) {
        pager.setPageTransformer(false, transformer.create());
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        if (presetIndicator == PresetIndicators.Right_Bottom) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        params.setMargins(dp(10), dp(10), dp(10), dp(10));
        indicator.setLayoutParams(params);
    }

    /**
     * Only onPrepareCurrentItemLeaveScreen, when a scroll starts, and onNextItemAppear, when the
     * pager settles, are ever called here, while the library's slider also drives the interface's
     * other hooks as pages move.
     */
    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        restartCycling();
    }

    /** Whether a touch stops the timer for good (true) or only while the finger is down (false). */
    public void stopCyclingWhenTouch(boolean stop) {
        this.stopCyclingWhenTouch = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(cycleTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (stopCyclingWhenTouch) {
                stoppedByTouch = true;
            } else {
                restartCycling();
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartCycling();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycleTask);
        super.onDetachedFromWindow();
    }

    private void moveNextPosition() {
        int count = adapter.getCount();
        if (count > 1) {
            // After the last slide the pager scrolls back across every page to the first, for
            // example position 2 of 3 gives (2 + 1) % 3 = 0, whereas the library's endless pager
            // keeps moving forward.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        restartCycling();
    }

    private void restartCycling() {
        handler.removeCallbacks(cycleTask);
        if (isAttachedToWindow() && !stoppedByTouch && adapter.getCount() > 1) {
            handler.postDelayed(cycleTask, duration);
        }
    }

    private void hideDescription() {
        View page = adapter.pageAt(shownPosition);
        if (animation != null && page != null && !descriptionHidden) {
            animation.onPrepareCurrentItemLeaveScreen(page);
            descriptionHidden = true;
        }
    }

    private void showDescription() {
        View page = adapter.pageAt(shownPosition);
        if (animation != null && page != null && descriptionHidden) {
            animation.onNextItemAppear(page);
            descriptionHidden = false;
        }
    }

    private void showSelectedDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = (GradientDrawable) indicator.getChildAt(i).getBackground();
            circle.setColor(i == position ? DOT_SELECTED : DOT_UNSELECTED);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
