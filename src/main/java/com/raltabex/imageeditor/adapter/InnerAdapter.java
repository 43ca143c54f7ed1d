/*
 * Fills a horizontal row of thumbnails with either template subcategories (subMode true) or main
 * categories (subMode false). Each bind has Glide load the item's thumbnail, shows loginLayout
 * only when with_login is 1, and routes taps on the image to an InnerCategoryClickListener. That
 * listener gets this adapter and the position. MainAdapter builds one of these per category row
 * and passes null for the list the chosen mode does not use.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.adapter.handlers.InnerCategoryClickListener;

import java.util.ArrayList;

public class InnerAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount picks its list by nullness, while onBindViewHolder picks by subMode. Callers
     * must pass a null list exactly when subMode does not select it.
     */
    public ArrayList<TemplateSubCategory> subCategories = new ArrayList<>();
    public ArrayList<MainCategory> mainCategories = new ArrayList<>();
    /**
     * One entry is appended per onBindViewHolder call, so rebinding a scrolled cell adds another
     * entry. Its size therefore tracks bind calls, not items.
     */
    public ArrayList<Boolean> selectionStatesList = new ArrayList<>();
    public Boolean subMode = false;
    public Context context;

    public InnerAdapter(Context context, MainAdapter.MyViewHolder myHolder, ArrayList<TemplateSubCategory> subCategories, ArrayList<MainCategory> mainCategories, Boolean subMode) {
        this.context = context;
        this.subCategories = subCategories;
        this.mainCategories = mainCategories;
        this.subMode = subMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inner, parent, false));
    }

    @Override
    public int getItemCount() {
        // When subCategories is non-null it is counted, whatever subMode says. For example,
        // subCategories null and four main categories gives 4.
        return subCategories != null ? subCategories.size() : mainCategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        selectionStatesList.add(subMode);
        if (subMode) {

            // Indexes the list chosen by subMode. If it disagrees with the list getItemCount
            // counted, this throws IndexOutOfBoundsException or NullPointerException.
            TemplateSubCategory item = subCategories.get(position);
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(item.getThumbnail())
                    .placeholder(R.drawable.logo);

            requestBuilder.thumbnail(0.5f);
            requestBuilder.into(myHolder.imageView);
            // Only a with_login of exactly 1 shows the overlay. Setting GONE explicitly matters
            // because a recycled holder may still show the overlay from an earlier item.
            if (item.getWith_login() != 1) {
                myHolder.loginLayout.setVisibility(View.GONE);
            } else {
                myHolder.loginLayout.setVisibility(View.VISIBLE);
            }

        } else {
            MainCategory item = mainCategories.get(position);
            RequestBuilder requestBuilder = Glide.with(context)
                    .load(item.getThumbnail())
                    .placeholder(R.drawable.logo);
            requestBuilder.thumbnail(0.5f);
            requestBuilder.into(myHolder.imageView);
            if (item.getWith_login() != 1) {
                myHolder.loginLayout.setVisibility(View.GONE);
            } else {
                myHolder.loginLayout.setVisibility(View.VISIBLE);
            }
        }

        // A fresh listener is made on every bind and captures the position at bind time. A cell
        // whose item moves without a rebind keeps reporting its old position.
        myHolder.imageView.setOnClickListener(new InnerCategoryClickListener(this, position));

    }

    /**
     * Holder for one thumbnail cell. Its constructor fills imageView and loginLayout through
     * ButterKnife, so the layout must contain both ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public RoundedImageView imageView;
        @BindView(R.id.rl_login_layout)
        public RelativeLayout loginLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
