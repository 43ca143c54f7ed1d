/*
 * Shows editing tools as a RecyclerView of icon-and-label rows built from two parallel arrays.
 * Each tap on an icon goes to an ImageEditorClickListener holding this adapter and the row
 * position.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;

import app.adapter.handlers.ImageEditorClickListener;

public class ImageEditorAdapter extends RecyclerView.Adapter {

    public Context context;
    public String[] labels;
    /**
     * Drawable resource ids paired by index with labels; the row count comes from labels, so icons
     * needs at least as many entries, and a null entry fails when unboxed in onBindViewHolder.
     */
    public Integer[] icons;

    public ImageEditorAdapter(Context context, String[] labels, Integer[] icons) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_editimage, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder vh = (MyViewHolder) viewHolder;
        vh.iconImage.setImageDrawable(context.getResources().getDrawable(icons[position]));
        vh.iconName.setText(labels[position]);
        // Only the icon image gets a listener here; the name and mainLayout get none.
        vh.iconImage.setOnClickListener(new ImageEditorClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main_layout)
        public LinearLayout mainLayout;
        @BindView(R.id.iv_icon)
        public ImageView iconImage;
        @BindView(R.id.tv_name)
        public TextView iconName;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
