/*
 * Binds and unbinds the thumbnail view of a TempletAdapter row. The constructor fetches the view
 * from the row layout into the holder, and unbind clears it once, throwing on any later call.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class TempletAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public TempletAdapter.MyViewHolder target;

    public TempletAdapter$MyViewHolder_ViewBinding(TempletAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.thumeImage = Utils.findRequiredViewAsType(source, R.id.iv_thume_image, "field 'thumeImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        TempletAdapter.MyViewHolder target = this.target;
        // Reading the field into a local lets the holder's view be cleared after target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumeImage = null;
    }
}
