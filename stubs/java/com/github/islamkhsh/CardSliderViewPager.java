// Stand-in for CardSlider's com.github.islamkhsh.CardSliderViewPager (the library is not served here).
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal pager of cards: a RecyclerView that shows its CardSliderAdapter's pages one at a
 * time and snaps to whole pages. It keeps the CardSliderIndicator nearest to it in the layout (no
 * XML attribute needed) showing the current page.
 */
public class CardSliderViewPager extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private CardSliderIndicator indicator;
    private int currentItem;

    private final AdapterDataObserver pageCountObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicator();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicator();
        }
    };

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        currentItem = layoutManager.getPosition(page);
                        updateIndicator();
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(pageCountObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(pageCountObserver);
        }
        currentItem = 0;
        updateIndicator();
    }

    /**
     * Jumps straight to the page with no animation, while ViewPager2's setCurrentItem, which the
     * library's pager builds on, scrolls there smoothly and clamps the item to the page range.
     * Here an index past the end still becomes currentItem.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        scrollToPosition(item);
        updateIndicator();
    }

    /** The page now shown: the one last set, or the one a swipe came to rest on. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        indicator = findIndicator();
        updateIndicator();
    }

    /** The first CardSliderIndicator under the nearest ancestor that holds one. */
    private CardSliderIndicator findIndicator() {
        for (ViewGroup parent = asGroup(getParent()); parent != null; parent = asGroup(parent.getParent())) {
            CardSliderIndicator found = search(parent);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static CardSliderIndicator search(View view) {
        if (view instanceof CardSliderIndicator) {
            return (CardSliderIndicator) view;
        }
        if (view instanceof ViewGroup && !(view instanceof CardSliderViewPager)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CardSliderIndicator found = search(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewGroup asGroup(Object parent) {
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    private void updateIndicator() {
        if (indicator != null) {
            Adapter adapter = getAdapter();
            indicator.show(adapter == null ? 0 : adapter.getItemCount(), currentItem);
        }
    }
}
