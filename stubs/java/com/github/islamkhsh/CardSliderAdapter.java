// Stand-in for CardSlider's com.github.islamkhsh.CardSliderAdapter (the library is not served here).
package com.github.islamkhsh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of a CardSliderViewPager: a RecyclerView adapter whose pages are bound in bindVH.
 */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindVH(holder, position);
    }

    public abstract void bindVH(VH holder, int position);
}
