/*
 * Connects an inner cell's thumbnail view and login overlay to its holder, and releases them
 * again. The constructor looks up both views by id in the inflated cell. unbind clears target
 * first, so a repeated call throws IllegalStateException and leaves the fields alone.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class InnerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public InnerAdapter.MyViewHolder target;

    public InnerAdapter$MyViewHolder_ViewBinding(InnerAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", RoundedImageView.class);
        // Both lookups are required. A layout without rl_login_layout makes construction fail even
        // though the image view was already found.
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_layout, "field 'loginLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InnerAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.loginLayout = null;
    }
}
