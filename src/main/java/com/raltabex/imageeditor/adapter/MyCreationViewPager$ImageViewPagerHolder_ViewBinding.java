/*
 * Connects a saved-image slider page's image view to its holder, and releases it again. The
 * constructor finds iv_slider_image in the inflated page. unbind clears target first, so a
 * repeated call throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raltabex.imageeditor.R;

public class MyCreationViewPager$ImageViewPagerHolder_ViewBinding implements Unbinder {
    public MyCreationViewPager.ImageViewPagerHolder target;

    public MyCreationViewPager$ImageViewPagerHolder_ViewBinding(MyCreationViewPager.ImageViewPagerHolder target, View source) {
        this.target = target;

        // Required lookup against the same page layout that ImageViewPagerAdapter uses.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_slider_image, "field 'imageView'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        MyCreationViewPager.ImageViewPagerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
