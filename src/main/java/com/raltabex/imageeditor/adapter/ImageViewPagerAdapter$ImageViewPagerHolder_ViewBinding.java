/*
 * Connects the image view of one slider page to its holder, and releases it again. The constructor
 * looks up iv_slider_image in the inflated page and stores it in target.imageView. unbind clears
 * target before it clears the field, so a second call throws IllegalStateException and does not
 * run again.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class ImageViewPagerAdapter$ImageViewPagerHolder_ViewBinding implements Unbinder {
    public ImageViewPagerAdapter.ImageViewPagerHolder target;

    public ImageViewPagerAdapter$ImageViewPagerHolder_ViewBinding(ImageViewPagerAdapter.ImageViewPagerHolder target, View source) {
        this.target = target;

        // ButterKnife fails here when source has no view with this id; the quoted field name is
        // used to build that failure message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_slider_image, "field 'imageView'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        ImageViewPagerAdapter.ImageViewPagerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
