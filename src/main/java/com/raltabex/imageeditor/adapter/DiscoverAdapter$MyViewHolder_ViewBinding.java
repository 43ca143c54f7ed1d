/*
 * Connects a DiscoverAdapter.MyViewHolder to its row view. The constructor finds iv_image as an
 * ImageView and tv_category_name as a TextView and stores them in the holder. unbind nulls both
 * fields and the target, so a second call finds target null and throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class DiscoverAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public DiscoverAdapter.MyViewHolder target;

    public DiscoverAdapter$MyViewHolder_ViewBinding(DiscoverAdapter.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Each lookup fails with its quoted field name if the view is missing or has the wrong
        // type.
        myViewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'imageView'", ImageView.class);
        myViewHolder.categoryName = Utils.findRequiredViewAsType(view, R.id.tv_category_name, "field 'categoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverAdapter.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.imageView = null;
            myViewHolder.categoryName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
