/*
 * Pairs with the bare FaceBookActivityAdapter$MyViewHolder as its ButterKnife binding class.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class FaceBookActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public FaceBookActivityAdapter$MyViewHolder holder;

    public FaceBookActivityAdapter$MyViewHolder_ViewBinding(FaceBookActivityAdapter$MyViewHolder holder,
                                                            View source) {
        this.holder = holder;
        // Looks up the iv_image view as a RoundedImageView; ButterKnife's required lookup throws
        // if that id is absent or the view has another type.
        RoundedImageView imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", RoundedImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
