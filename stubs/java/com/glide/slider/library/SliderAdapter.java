// Stand-in for GlideSlider's com.glide.slider.library.SliderAdapter (the library is not served here).
package com.glide.slider.library;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the slider's pager one page per slide, built by the slide itself.
 */
public class SliderAdapter extends PagerAdapter {

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final SparseArray<View> pages = new SparseArray<>();

    void addSlider(BaseSliderView slide) {
        slides.add(slide);
        notifyDataSetChanged();
    }

    /** The page view now built for position, or null when the pager has none there. */
    View pageAt(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = slides.get(position).getView();
        container.addView(page);
        pages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        container.removeView((View) page);
        pages.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
        return view == page;
    }
}
