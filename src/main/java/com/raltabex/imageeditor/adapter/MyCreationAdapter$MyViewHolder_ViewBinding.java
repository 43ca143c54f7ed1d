/*
 * Connects a saved-image cell's image, share icon and delete icon to its holder, and releases them
 * again. The constructor looks up all three views by id in the inflated cell. unbind clears target
 * before the fields, so a second call throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class MyCreationAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MyCreationAdapter.MyViewHolder target;

    public MyCreationAdapter$MyViewHolder_ViewBinding(MyCreationAdapter.MyViewHolder target, View source) {
        this.target = target;

        // These ids must all exist in adapter_mycreation. Any missing one makes construction fail,
        // even after earlier lookups succeeded.
        target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'roundedImageView'", RoundedImageView.class);
        target.shareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'shareIcon'", ImageView.class);
        target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyCreationAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedImageView = null;
        target.shareIcon = null;
        target.deleteIcon = null;
    }
}
