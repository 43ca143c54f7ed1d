/*
 * Feeds a RecyclerView with effect rows, each showing an image loaded by Glide, a name and a
 * selection overlay. Rows come from effectClasses, while selectedStates holds a parallel flag per
 * row that decides whether the overlay shows; both lists are public and filled from outside. Taps
 * on a row's image go to an EffectClickListener built with this adapter, the row position and the
 * item.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.EffectClass;

import app.adapter.handlers.EffectClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Boolean> selectedStates = new ArrayList<>();
    public ArrayList<EffectClass> effectClasses = new ArrayList<>();
    /**
     * Set once position 0 has been bound, so the forced highlight of the first row happens only on
     * its first bind.
     */
    public boolean firstItemSelected = false;

    public EffectAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effcet, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder vh = (MyViewHolder) viewHolder;

        // selectedStates must hold at least as many entries as effectClasses, or this get throws
        // for the later rows.
        if (selectedStates.get(position)) {
            vh.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            vh.selectedLayout.setVisibility(View.GONE);
        }

        // Overrides the flag just applied: the first bind of row 0 shows the overlay even when its
        // flag is false, and later binds follow selectedStates alone.
        if (position == 0) {
            if (!firstItemSelected) {
                vh.selectedLayout.setVisibility(View.VISIBLE);
                firstItemSelected = true;

            }
        }
        EffectClass item = effectClasses.get(position);
        Glide.with(context).load(item.getImage()).into(vh.effcetBackground);
        vh.effcetName.setText(item.getName());
        vh.effcetBackground.setOnClickListener(new EffectClickListener(this, position, item));

    }

    @Override
    public int getItemCount() {
        return effectClasses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_effects)
        public ImageView effcetBackground;
        @BindView(R.id.tv_effcts_name)
        public TextView effcetName;
        @BindView(R.id.rl_selected_layout)
        public RelativeLayout selectedLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
