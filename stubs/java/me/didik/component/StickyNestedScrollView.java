// Stand-in for me.didik.component.StickyNestedScrollView (the library is not served here).
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A NestedScrollView that keeps a view tagged "sticky" (android:tag="sticky") at its top once the
 * view has scrolled up to it. A later sticky view pushes the earlier one out as it arrives.
 */
public class StickyNestedScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        stickyViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            collectSticky(getChildAt(i));
        }
        keepStickyOnTop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        keepStickyOnTop();
    }

    private void collectSticky(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectSticky(group.getChildAt(i));
            }
        }
    }

    /**
     * Moves the last sticky view that has reached the top down by how far it has scrolled past it,
     * so it stays in sight, and raises it above the content scrolling under it.
     */
    private void keepStickyOnTop() {
        int scrollY = getScrollY();
        View stuck = null;
        int stuckTop = 0;
        int nextTop = Integer.MAX_VALUE;
        for (View view : stickyViews) {
            int top = topInContent(view);
            if (top <= scrollY) {
                stuck = view;
                stuckTop = top;
            } else {
                nextTop = Math.min(nextTop, top);
            }
        }
        for (View view : stickyViews) {
            if (view != stuck) {
                view.setTranslationY(0);
                view.setTranslationZ(0);
            }
        }
        if (stuck != null) {
            int offset = scrollY - stuckTop;
            if (nextTop != Integer.MAX_VALUE) {
                offset = Math.min(offset, nextTop - stuckTop - stuck.getHeight());
            }
            stuck.setTranslationY(offset);
            stuck.setTranslationZ(1);
        }
    }

    /** The view's top in the scrolled content, without any translation it has been given. */
    private int topInContent(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return top;
    }
}
