/*
 * Connects an AllImageListAdapter.MyViewHolder to its row view. The constructor looks up
 * iv_video_image as a RoundedImageView and stores it in the holder's imageView. unbind clears that
 * field and the target, so a second unbind call finds target null and throws
 * IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class AllImageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public AllImageListAdapter.MyViewHolder target;

    public AllImageListAdapter$MyViewHolder_ViewBinding(AllImageListAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // findRequiredViewAsType fails with the quoted field name in its message if the view is
        // missing or is not a RoundedImageView.
        myViewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_video_image, "field 'imageView'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        AllImageListAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
