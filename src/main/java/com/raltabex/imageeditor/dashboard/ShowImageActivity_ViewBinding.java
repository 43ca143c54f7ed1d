/*
 * Fills ShowImageActivity's view fields and wires the back icon to finish the activity, then
 * undoes all of it on unbind; the constructor and unbind work as a pair on the stored target.
 */
package com.raltabex.imageeditor.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.islamkhsh.CardSliderViewPager;
import com.raltabex.imageeditor.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  public ShowImageActivity target;

  public View backButtonView;

  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    target.facebookBannerAdView = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'facebookBannerAdView'", LinearLayout.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_slider, "field 'imageViewPager'", CardSliderViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
    backButtonView = view;
    // The debouncing listener drops taps that arrive before the first one has been handled, so a
    // quick double tap finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ShowImageActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookBannerAdView = null;
    target.imageViewPager = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
