/*
 * Pages through saved image paths in a card slider. getItemCount reports the size of paths. bindVH
 * has Glide load the path at the given position into the page image, with the logo as placeholder
 * and a half-size thumbnail preview.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.islamkhsh.CardSliderAdapter;

import java.util.ArrayList;

public class MyCreationViewPager extends CardSliderAdapter {

    public ArrayList<String> paths = new ArrayList<>();
    public Context context;

    public MyCreationViewPager(Context context, ArrayList<String> arrayList) {
        this.context = context;
        // Keeps the caller's list itself. Callers must notify the adapter after changing it, or
        // getItemCount and bindVH disagree with what is shown.
        this.paths = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int pageViewType) {
        // Inflates the same adapter_imageview_pager layout as ImageViewPagerAdapter, so both
        // holders bind iv_slider_image.
        return new MyCreationViewPager.ImageViewPagerHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_imageview_pager, container, false));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void bindVH(RecyclerView.ViewHolder viewHolder, int position) {
        MyCreationViewPager.ImageViewPagerHolder sliderHolder = (MyCreationViewPager.ImageViewPagerHolder) viewHolder;

        // The logo drawable stays visible until the file at this path finishes loading.
        RequestBuilder requestBuilder = Glide.with(context)
                .load(paths.get(position))
                .placeholder(R.drawable.logo);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(sliderHolder.imageView);
    }

    /**
     * Holder for one page. ButterKnife.bind in its constructor fills imageView by way of the
     * matching _ViewBinding class.
     */
    public class ImageViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_slider_image)
        public RoundedImageView imageView;

        public ImageViewPagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
