/*
 * Connects the name, count and image views of a folder row to a FolderAdapter.MyViewHolder, and
 * unbind nulls those three fields after clearing its own holder reference.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class FolderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FolderAdapter.MyViewHolder holder;

    public FolderAdapter$MyViewHolder_ViewBinding(FolderAdapter.MyViewHolder holder,
                                                  View source) {
        this.holder = holder;
        // Each required lookup throws if the row lacks the id or the view is not of the requested
        // type.
        holder.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        holder.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
        holder.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FolderAdapter.MyViewHolder holder = this.holder;
        // A second unbind finds the holder already cleared and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.name = null;
        holder.count = null;
        holder.imageView = null;
    }
}
