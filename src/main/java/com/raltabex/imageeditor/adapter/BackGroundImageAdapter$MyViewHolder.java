/*
 * Declares the holder type that BackGroundImageAdapter$MyViewHolder_ViewBinding works on; it is
 * built only through its protected no-argument constructor.
 */
package com.raltabex.imageeditor.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class BackGroundImageAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    protected BackGroundImageAdapter$MyViewHolder() {
        super(null);
    }
}
