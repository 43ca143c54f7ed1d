/*
 * Pairs a BackGroundImageAdapter$MyViewHolder with a row view. The constructor looks up
 * iv_back_ground_image as an ImageView through findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or is of another type.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class BackGroundImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public BackGroundImageAdapter$MyViewHolder target;

    public BackGroundImageAdapter$MyViewHolder_ViewBinding(BackGroundImageAdapter$MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        ImageView backGroundImage = Utils.findRequiredViewAsType(view, R.id.iv_back_ground_image, "field 'backGroundImage'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
