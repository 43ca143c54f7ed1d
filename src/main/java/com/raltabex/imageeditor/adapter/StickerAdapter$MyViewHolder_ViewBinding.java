/*
 * Connects and releases the emoji image view of a StickerAdapter row. The constructor assigns it
 * on the holder and unbind nulls it; a repeated unbind raises IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class StickerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public StickerAdapter.MyViewHolder target;

    public StickerAdapter$MyViewHolder_ViewBinding(StickerAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.stickerImageView = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'stickerImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickerAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the view field is released.
        this.target = null;

        target.stickerImageView = null;
    }
}
