/*
 * Feeds a card slider with thumbnail pages taken from one of two lists: main categories when
 * mainMode is true, template subcategories when it is false. onCreateViewHolder inflates a page,
 * and the page's holder binds its image view through ButterKnife. bindVH takes the item at the
 * position from the active list and logs the position and the formatted size through the hosting
 * PortraitActivity. It then has Glide load the thumbnail, with the logo shown in the meantime.
 * getItemCount and bindVH must agree on which list is active.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.PortraitActivity;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.islamkhsh.CardSliderAdapter;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends CardSliderAdapter {

    /**
     * Only the list that mainMode selects is ever read, so the other one may be null. The
     * constructor replaces both of these defaults.
     */
    public ArrayList<TemplateSubCategory> subCategories = new ArrayList<>();
    public ArrayList<MainCategory> mainCategories = new ArrayList<>();
    /**
     * Boxed flag: a null mainMode from the constructor throws NullPointerException on unboxing in
     * getItemCount and bindVH.
     */
    public Boolean mainMode = true;
    /**
     * Must be a PortraitActivity, because bindVH casts it to call formatFileSize.
     */
    public Context context;

    public ImageViewPagerAdapter(Context context, ArrayList<TemplateSubCategory> subCategories, ArrayList<MainCategory> mainCategories, Boolean mainMode) {
        this.context = context;
        this.subCategories = subCategories;
        this.mainCategories = mainCategories;
        this.mainMode = mainMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int pageViewType) {
        return new ImageViewPagerHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_imageview_pager, container, false));
    }

    @Override
    public int getItemCount() {
        // The count must come from the same list that bindVH indexes, so both branch on mainMode.
        return mainMode ? mainCategories.size() : subCategories.size();
    }

    @Override
    public void bindVH(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewPagerHolder sliderHolder = (ImageViewPagerHolder) viewHolder;
        String imagePath = "";
        if (mainMode) {
            MainCategory item = mainCategories.get(position);
            imagePath = item.getThumbnail();
            Log.e("Page Position: ", position + "");
            // Long.parseLong throws NumberFormatException when getSize is not a plain decimal
            // string. The exception leaves bindVH, so the whole page fails to bind, not just this
            // log line.
            Log.e("Page Position Size: ", ((PortraitActivity) context).formatFileSize(Long.parseLong(item.getSize())) + "");
        } else {
            TemplateSubCategory item = subCategories.get(position);
            imagePath = item.getThumbnail();
            Log.e("Page Position: ", position + "");
            Log.e("Page Position Size: ", ((PortraitActivity) context).formatFileSize(Long.parseLong(item.getSize())) + "");
        }

        // The logo drawable stays in the image view until the thumbnail path finishes loading.
        RequestBuilder requestBuilder = Glide.with(context)
                .load(imagePath)
                .placeholder(R.drawable.logo);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(sliderHolder.imageView);
    }

    /**
     * Holder for one slider page. ButterKnife.bind in its constructor finds the matching
     * _ViewBinding class by name and fills imageView.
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
