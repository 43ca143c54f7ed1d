/*
 * Shows SubCategory thumbnails taken from the public items list. The constructor takes only a
 * context, so items starts empty and callers fill it later. Each bind has Glide load the item's
 * thumbnail into bgImage and attaches an ImageClickListener that holds this adapter and the
 * position.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.SubCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.adapter.handlers.ImageClickListener;

import java.util.ArrayList;

public class IteamImageAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable. After changing it, callers must notify the adapter, or getItemCount and
     * binding fall out of step.
     */
    public ArrayList<SubCategory> items = new ArrayList<>();
    public Context mContext;

    public IteamImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder myHolder = (ViewHolder) holder;

        SubCategory item = items.get(position);

        // Unlike the other adapters this request sets no placeholder. thumbnail(0.5f) asks Glide
        // for a half-resolution preview of the same image.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(item.getThumbnail());
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(myHolder.bgImage);
        // The listener captures the bind-time position, so it stays correct only until items is
        // reordered without a rebind.
        myHolder.bgImage.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A static nested holder, so it holds no reference to the adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg_image)
        public RoundedImageView bgImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
