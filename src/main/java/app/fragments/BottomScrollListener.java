/*
 * Watches the main screen's scroll view. When the bottom edge of its last child meets the visible
 * bottom, it asks MainActivity for more combination data.
 */
package app.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.fragment.MainScreenFragment;

public class BottomScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MainScreenFragment fragment;

    public BottomScrollListener(MainScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // The visible bottom is the scroll view's height plus its scroll offset. For example, a
        // 2400-pixel child, a 900-pixel view and scrollY 1500 give diff 0, which triggers the
        // load; any other value does nothing.
        View view = fragment.scrollView.getChildAt(fragment.scrollView.getChildCount() - 1);

        int diff = (view.getHeight() - (fragment.scrollView.getHeight() + fragment.scrollView
                .getScrollY()));

        if (diff == 0) {
            // scrolled to the bottom, load the next page
            ((MainActivity) fragment.context).loadCombinationData(false);
        }
    }
}
