/*
 * Renders color swatches from StringUtils.colorArray and keeps one of them selected. Each bound
 * item stores its position as a tag. onClick reads that tag back, records it in selectedPosition
 * and StringUtils.colorAdapterPosition, tells the activity, and rebinds every item so the swatch
 * sizes update.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import app.util.FileUtils;

/**
 * One swatch per StringUtils.colorArray entry. Click handling casts context to
 * ImageEditActivity, so the adapter must be built with that activity.
 */
public class ColorAdapter extends RecyclerView.Adapter implements View.OnClickListener{


    public Context context;
    /**
     * Starts at 0, so the first swatch is drawn enlarged before any click.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return StringUtils.colorArray.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorVideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorVideoHolder colorHolder = (ColorVideoHolder) holder;
        // onClick reads this tag to know which swatch was tapped.
        colorHolder.itemView.setTag(position);
        colorHolder.colorView.setCardBackgroundColor(StringUtils.colorArray[position]);
        // The adapter itself is the one listener shared by every item.
        colorHolder.itemView.setOnClickListener(this);


        int width;
        int radius;
        // The selected swatch is 30dp wide with a 15dp radius, and the others are 24dp with 12dp.
        // Each radius is half the width, so both kinds are round.
        if (selectedPosition == position) {
            width = FileUtils.dpToPx(context, 30.0f);
            radius = FileUtils.dpToPx(context, 15.0f);
            colorHolder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
            colorHolder.colorView.setRadius(radius);
        } else {
            width = FileUtils.dpToPx(context, 24.0f);
            radius = FileUtils.dpToPx(context, 12.0f);
            colorHolder.colorView.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
            colorHolder.colorView.setRadius(radius);
        }
    }

    public class ColorVideoHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.cv_color)
        public CardView colorView;

        public ColorVideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ColorAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void onClick(View v)
    {
        int position=((Integer)v.getTag()).intValue();

        {
            selectedPosition=position;
            ((ImageEditActivity)context).onColorSelected(selectedPosition);
            StringUtils.colorAdapterPosition=selectedPosition;
            // Rebinding everything shrinks the swatch that was selected before and enlarges the
            // new one.
            notifyDataSetChanged();
        }

    }
}
