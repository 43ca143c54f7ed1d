/*
 * Connects a cell's background image view to its holder, and releases it again. The constructor
 * finds iv_bg_image in the inflated cell. unbind clears target before the field, so calling it
 * twice throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class IteamImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public IteamImageAdapter.ViewHolder target;

    public IteamImageAdapter$ViewHolder_ViewBinding(IteamImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookup fails when the cell layout lacks this id or holds it in a view that is not a
        // RoundedImageView.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        IteamImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgImage = null;
    }
}
