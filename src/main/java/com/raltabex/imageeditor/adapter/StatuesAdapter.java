/*
 * Shows a list of status images. Each row loads its picture with Glide and hands taps to a
 * StatuesClickListener built with this adapter and the row's position. There is a single view
 * type, and items is read directly by position.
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
import com.raltabex.imageeditor.model.StatuesSubCategory;

import app.adapter.handlers.StatuesClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public class StatuesAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill this list. The adapter never edits it, so callers must notify the adapter after
     * changing it.
     */
    public ArrayList<StatuesSubCategory> items = new ArrayList<>();
    public Context context;


    public StatuesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_statues, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        StatuesSubCategory statuesCategory = items.get(position);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(statuesCategory.getImage());
        requestBuilder.thumbnail(0.8f);
        requestBuilder.into(holder.bgImage);
        // The position is captured at bind time, so a listener from a bind made before the list
        // changed still carries the old index.
        holder.bgImage.setOnClickListener(new StatuesClickListener(this, position));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_back_ground_image)
        public RoundedImageView bgImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
