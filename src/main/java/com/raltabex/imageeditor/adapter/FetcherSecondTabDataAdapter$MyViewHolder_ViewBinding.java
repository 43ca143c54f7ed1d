/*
 * Fills a FetcherSecondTabDataAdapter.MyViewHolder with its rounded image and name views from the
 * row view, and unbind hands them back by nulling both fields.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class FetcherSecondTabDataAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FetcherSecondTabDataAdapter.MyViewHolder holder;

    public FetcherSecondTabDataAdapter$MyViewHolder_ViewBinding(FetcherSecondTabDataAdapter.MyViewHolder holder,
                                                                View source) {
        this.holder = holder;
        // Both lookups throw if the id is missing or the view is of another type, with the quoted
        // field name in the message.
        holder.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'roundedImageView'", RoundedImageView.class);
        holder.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'categoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        FetcherSecondTabDataAdapter.MyViewHolder holder = this.holder;
        // The stored holder is cleared on the first unbind, so calling it again throws here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.roundedImageView = null;
        holder.categoryName = null;
    }
}
