/*
 * Lists sticker thumbnails and, on tap, hands the chosen sticker's full image path to the
 * ImageEditActivity, which must be the context. A single click listener, the adapter itself,
 * serves every row and finds the item through the position stored in the view's tag.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.StickerClass;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public ArrayList<StickerClass> items = new ArrayList<>();
    public Context context;

    public StickerAdapter(Context context, ArrayList<StickerClass> arrayList) {
        this.context = context;
        // Keeps a reference to the caller's list rather than a copy, so later edits to that list
        // show up here.
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sticker, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled row always reports its current
        // position.
        myViewHolder.itemView.setTag(position);
        myViewHolder.itemView.setOnClickListener(this);
        Glide.with(this.context).load(items.get(position).getThumbnail()).placeholder(2131230982).into(myViewHolder.stickerImageView);
    }

    /**
     * Backslashes in the image path become forward slashes before addSticker. For example, a\b.png
     * becomes a/b.png.
     */
    @Override
    public void onClick(View view) {
        // The item position is stored in the clicked view's tag.
        ((ImageEditActivity) this.context).addSticker(this.items.get(((Integer) view.getTag()).intValue()).getImage().replace("\\", "/"));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_emoji)
        public ImageView stickerImageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
