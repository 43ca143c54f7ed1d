/*
 * Lists text labels in a RecyclerView and styles each by a parallel selection flag: a selected
 * label is white at size 16, any other gray at 14. The row count comes from labels, and each tap
 * goes to an EffectAlphaClickListener given this adapter and the row position.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;

import app.adapter.handlers.EffectAlphaClickListener;

import java.util.ArrayList;

public class EffectOverlyTypeAdapter extends RecyclerView.Adapter {

    public Context context;
    public String[] labels;
    /**
     * The constructor replaces this empty list with the caller's list itself, so flags the caller
     * changes later show up on the next bind.
     */
    public ArrayList<Boolean> selectedStates = new ArrayList<>();

    public EffectOverlyTypeAdapter(Context context, String[] labels, ArrayList<Boolean> selectedStates) {
        this.context = context;
        this.labels = labels;
        this.selectedStates = selectedStates;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effect_overly, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder vh = (MyViewHolder) viewHolder;
        // Needs at least labels.length flags; a shorter list makes this get throw for the rows
        // past its end.
        if (selectedStates.get(position)) {
            vh.textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            // setTextSize with one argument takes the value in scaled pixels.
            vh.textView.setTextSize(16);
        } else {
            vh.textView.setTextColor(context.getResources().getColor(R.color.gray));
            vh.textView.setTextSize(14);
        }

        vh.textView.setText(labels[position]);
        vh.textView.setOnClickListener(new EffectAlphaClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
