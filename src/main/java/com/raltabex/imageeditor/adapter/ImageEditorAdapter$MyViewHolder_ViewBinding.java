/*
 * Binds the main layout, icon and name views of an ImageEditorAdapter row into its holder, and
 * unbind clears the holder reference before nulling those three fields.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class ImageEditorAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ImageEditorAdapter.MyViewHolder holder;

    public ImageEditorAdapter$MyViewHolder_ViewBinding(ImageEditorAdapter.MyViewHolder holder,
                                                       View source) {
        this.holder = holder;
        // Throws if any of the three ids is missing from the row or names a view of another type;
        // the quoted text is the field name shown in that error.
        holder.mainLayout = Utils.findRequiredViewAsType(source, R.id.ll_main_layout, "field 'mainLayout'", LinearLayout.class);
        holder.iconImage = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconImage'", ImageView.class);
        holder.iconName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'iconName'", TextView.class);
    }

    @Override
    public void unbind() {
        ImageEditorAdapter.MyViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mainLayout = null;
        holder.iconImage = null;
        holder.iconName = null;
    }
}
