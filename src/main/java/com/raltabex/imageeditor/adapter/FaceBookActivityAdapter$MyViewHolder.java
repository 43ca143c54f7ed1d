/*
 * Declares a RecyclerView view holder type that adds no fields or behaviour.
 */
package com.raltabex.imageeditor.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class FaceBookActivityAdapter$MyViewHolder extends RecyclerView.ViewHolder {

    protected FaceBookActivityAdapter$MyViewHolder() {
        super(null);
    }
}
