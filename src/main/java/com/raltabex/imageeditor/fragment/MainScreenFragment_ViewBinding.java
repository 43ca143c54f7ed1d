/*
 * Fills and clears the two ButterKnife-bound fields of MainScreenFragment. The other views that
 * fragment uses are found by id in onCreateView and are not handled here. unbind nulls both fields
 * and throws on a repeated call.
 */
package com.raltabex.imageeditor.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.raltabex.imageeditor.R;

public class MainScreenFragment_ViewBinding implements Unbinder {
  public MainScreenFragment target;

  @UiThread
  public MainScreenFragment_ViewBinding(MainScreenFragment target, View source) {
    this.target = target;

    // Each view is checked against its field's type: rv_background must be a RelativeLayout and
    // slider a SliderLayout. Otherwise findRequiredViewAsType throws.
    target.backgroundTextRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rv_background, "field 'backgroundTextRelativeLayout'", RelativeLayout.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the guard.
    this.target = null;

    target.backgroundTextRelativeLayout = null;
    target.sliderLayout = null;
  }
}
