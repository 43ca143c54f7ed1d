/*
 * Shows one album's photos in a grid, loaded with Glide from each file's path. The behaviour of a
 * tap depends on the kind of context the adapter was made with. In the editor the path goes
 * straight to applyImage. Any other context is taken to be the picker, where the same click gate
 * is used and the extension is checked before the path is handed on.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.model.AlbumFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Photo grid of one album. In the picker (ImageSelectionActivity, a folder opened from the Albums
 * tab) a tap picks the photo as AllImageListAdapter does. In the editor's gallery tab
 * (ImageEditActivity) a tap makes the photo the background.
 */
public class UserImageListAdapter extends RecyclerView.Adapter<UserImageListAdapter.MyViewHolder> {
    public Context context;
    public ArrayList<AlbumFile> albumFiles;

    public UserImageListAdapter(Context context) {
        // Starts empty. Callers hand in an album's files and refresh the grid.
        this.albumFiles = new ArrayList<>();
        this.context = context;
    }

    public void setAlbumFiles(ArrayList<AlbumFile> albumFiles) {
        // The list is kept by reference and the grid is not refreshed here, so the caller must
        // notify the adapter afterwards.
        this.albumFiles = albumFiles;
    }

    @Override
    public int getItemCount() {
        return albumFiles.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String path = albumFiles.get(position).getPath();
        // centerCrop fills the square cell. thumbnail(0.8f) first shows a version at 80% of the
        // size while the full image loads.
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).thumbnail(0.8f)
                .placeholder(R.drawable.gallery_placeholder).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the type of context chooses the branch. Any context other than
                // ImageEditActivity is cast to ImageSelectionActivity.
                if (context instanceof ImageEditActivity) {
                    ((ImageEditActivity) context).applyImage(path, true);
                    return;
                }
                // The same gate and extension check as a tap in the Photo tab.
                ImageSelectionActivity activity = (ImageSelectionActivity) context;
                if (activity.isClickAllowed()) {
                    // The tap is marked handled before the extension check, so a rejected file
                    // also uses up the gate.
                    activity.markClickHandled();
                    // A path without a dot is taken whole, so it gets the toast below.
                    String extension = path.substring(Math.max(0, path.lastIndexOf("."))).toLowerCase();
                    // The match ignores case, so ".JPG" is accepted. Everything after the last dot
                    // is compared: for a file with no extension inside a folder whose name has a
                    // dot, such as "/x.dir/photo", the text is ".dir/photo" and the toast is
                    // shown.
                    if (extension.equals(".png") || extension.equals(".jpg") || extension.equals(".jpeg")) {
                        activity.onImageSelected(path);
                    } else {
                        Toast.makeText(context, "Please Select .PNG && .JPG Image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_video_image);
        }
    }
}
