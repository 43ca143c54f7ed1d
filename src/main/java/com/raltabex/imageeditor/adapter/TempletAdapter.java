/*
 * Shows template thumbnails in a single-type list. Each bind loads the item's thumbnail with
 * Glide, showing the logo drawable until it arrives. It also gives the row a TemplateClickListener
 * holding this adapter and the bound TemplateSubCategory.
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
import com.raltabex.imageeditor.model.TemplateSubCategory;

import app.adapter.handlers.TemplateClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class TempletAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill this list, and both getItemCount and binding read it by position.
     */
    public ArrayList<TemplateSubCategory> items = new ArrayList<>();
    public Context context;

    public TempletAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_templet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        TemplateSubCategory templetData = items.get(position);
        RequestBuilder requestBuilder = Glide.with(this.context)
                .load(templetData.getThumbnail())
                .placeholder(R.drawable.logo);
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(holder.thumeImage);
        // The listener gets the item object rather than its index, so reordering items later does
        // not change which template it holds.
        holder.thumeImage.setOnClickListener(new TemplateClickListener(this, templetData));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thume_image)
        public RoundedImageView thumeImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
