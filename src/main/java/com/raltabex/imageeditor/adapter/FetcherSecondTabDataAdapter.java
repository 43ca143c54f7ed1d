/*
 * Shows a list of BackSubDataModel entries as rows with a name and a thumbnail loaded through
 * Glide. The public models list is both the row source and the count, so it is filled from outside
 * and the RecyclerView learns of changes only when the caller notifies this adapter.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.BackSubDataModel;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FetcherSecondTabDataAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until entries are added.
     */
    public ArrayList<BackSubDataModel> models = new ArrayList<>();
    public Context context;

    public FetcherSecondTabDataAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tempmain_datalist, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder vh = (MyViewHolder) viewHolder;
        BackSubDataModel backSubDataModel = models.get(position);
        vh.categoryName.setText(backSubDataModel.getName());
        // Until the image arrives the logo drawable shows; thumbnail(0.5f) has Glide first load a
        // copy at half the target size and swap in the full one when ready.
        Glide.with(context).load(backSubDataModel.getThumbnail()).placeholder(R.drawable.logo).thumbnail(0.5f).into(vh.roundedImageView);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public RoundedImageView roundedImageView;
        @BindView(R.id.tv_name)
        public TextView categoryName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
