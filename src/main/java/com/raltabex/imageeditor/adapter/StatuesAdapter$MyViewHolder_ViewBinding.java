/*
 * Attaches and detaches the background image view of a StatuesAdapter row. The constructor stores
 * the looked-up view on the holder, and unbind clears it, throwing if called a second time.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class StatuesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public StatuesAdapter.MyViewHolder target;

    public StatuesAdapter$MyViewHolder_ViewBinding(StatuesAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The required lookup fails with an exception when the row layout lacks this id.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_back_ground_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        StatuesAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImage = null;
    }
}
