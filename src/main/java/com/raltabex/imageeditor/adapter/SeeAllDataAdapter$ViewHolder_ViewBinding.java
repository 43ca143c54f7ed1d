/*
 * Binds and releases the two views of a SeeAllDataAdapter content row. The constructor looks up
 * the image and login-badge views in the row layout and stores them on the holder, and unbind
 * drops them again.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class SeeAllDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SeeAllDataAdapter.ViewHolder target;

    public SeeAllDataAdapter$ViewHolder_ViewBinding(SeeAllDataAdapter.ViewHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", RoundedImageView.class);
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.rl_login_layout, "field 'loginLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SeeAllDataAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.loginLayout = null;
    }
}
