/*
 * Shows one card per TempletMainCategory, each with its image loaded through Glide and its name.
 * setCategories swaps in a new list and redraws every row. Each image gets a
 * TemplateCategoryClickListener that is given this adapter and the row's category. The hosting
 * HomeFragment is held so code that has the adapter can reach it.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.model.TempletMainCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.adapter.handlers.TemplateCategoryClickListener;

import java.util.ArrayList;

public class DiscoverAdapter extends RecyclerView.Adapter{
    public Context context;
    public HomeFragment homeFragment;
    /**
     * Starts empty, so the adapter has no rows until setCategories is called.
     */
    public ArrayList<TempletMainCategory> categories = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_discover, viewGroup, false));
    }

    public DiscoverAdapter(Context context, HomeFragment homeFragment) {
        this.context = context;
        this.homeFragment = homeFragment;
    }

    public void setCategories(ArrayList<TempletMainCategory> categories) {
        // The caller's list object is kept as it is, not copied, and a full refresh follows.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TempletMainCategory category = categories.get(position);
        RequestBuilder<Drawable> request = Glide.with(context).load(category.getImage());
        // A half-size thumbnail is requested to show while the full image loads.
        request.thumbnail(0.5f);
        request.into(myViewHolder.imageView);
        myViewHolder.categoryName.setText(category.getName());
        myViewHolder.imageView.setOnClickListener(new TemplateCategoryClickListener(this, category));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        public TextView categoryName;
        @BindView(R.id.iv_image)
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
