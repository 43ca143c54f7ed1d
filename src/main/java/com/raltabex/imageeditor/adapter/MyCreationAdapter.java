/*
 * Shows saved images listed by file path, each with share and delete icons. Binding has Glide load
 * the path into the image view and gives that view a transition name built from the position. It
 * then attaches share, delete and open listeners, each given this adapter and the position. The
 * adapter also keeps the fragment passed in as a public field.
 */
package com.raltabex.imageeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

import com.bumptech.glide.Glide;
import app.adapter.handlers.ShareClickListener;
import app.adapter.handlers.DeleteClickListener;
import app.adapter.handlers.OpenImageClickListener;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter {

    /**
     * The constructor assigns the caller's list itself, not a copy. Changes made elsewhere appear
     * here once the adapter is notified.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public Fragment myCreationFragment;
    public Context context;

    public MyCreationAdapter(Context context, ArrayList<String> arrayList, Fragment fragment, RelativeLayout bottomSheetContainer, FrameLayout bottomLayout, int mainContainerId) {
        this.context = context;
        this.imagePaths = arrayList;
        this.myCreationFragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mycreation, parent, false));
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        MyViewHolder holder = (MyViewHolder) mHolder;
        Glide.with(context).load(imagePaths.get(position)).into(holder.roundedImageView);
        // Position 3 gives kittenImage3. One name per position lets a shared-element transition
        // match this exact view.
        String transitionName = "kittenImage" + position;
        holder.roundedImageView.setTransitionName(transitionName);
        // All three listeners capture the bind-time position. After a delete, the remaining cells
        // need rebinding, or they keep pointing at their old indexes.
        holder.shareIcon.setOnClickListener(new ShareClickListener(this, position));
        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, position));
        holder.roundedImageView.setOnClickListener(new OpenImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        public RoundedImageView roundedImageView;
        @BindView(R.id.iv_share)
        public ImageView shareIcon;
        @BindView(R.id.iv_delete)
        public ImageView deleteIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
