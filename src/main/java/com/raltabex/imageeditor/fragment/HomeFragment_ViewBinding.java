/*
 * Fills and clears the eleven ButterKnife-bound view fields of HomeFragment. The constructor looks
 * each view up by id in the inflated fragment view and stores it in the matching field. unbind
 * sets all eleven back to null and accepts only one call.
 */
package com.raltabex.imageeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. Binding then stops at
    // that line, and the fields after it stay unset.
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'headerLinearLayout'", LinearLayout.class);
    target.templatesTab = Utils.findRequiredViewAsType(source, R.id.lv_templates, "field 'templatesTab'", LinearLayout.class);
    target.backgroundTab = Utils.findRequiredViewAsType(source, R.id.lv_background, "field 'backgroundTab'", LinearLayout.class);
    target.templatesTextView = Utils.findRequiredViewAsType(source, R.id.tv_templates, "field 'templatesTextView'", TextView.class);
    target.backgroundTextView = Utils.findRequiredViewAsType(source, R.id.tv_background, "field 'backgroundTextView'", TextView.class);
    target.templateImage = Utils.findRequiredViewAsType(source, R.id.iv_templat, "field 'templateImage'", ImageView.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backImage'", ImageView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_layout_data, "field 'topRecyclerView'", RecyclerView.class);
    // rl_main_layout is also the id of a RelativeLayout in the settings binding. Each binding
    // searches only its own view tree, and here the view must be a RecyclerView.
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_main_layout, "field 'bottomRecyclerView'", RecyclerView.class);
    target.discoverText = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'discoverText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the guard above.
    this.target = null;

    // After this, HomeFragment's view fields read null until the fragment is bound again.
    target.headerLinearLayout = null;
    target.templatesTab = null;
    target.backgroundTab = null;
    target.templatesTextView = null;
    target.backgroundTextView = null;
    target.templateImage = null;
    target.backImage = null;
    target.topRecyclerView = null;
    target.bottomRecyclerView = null;
    target.discoverText = null;
    target.progressBar = null;
  }
}
