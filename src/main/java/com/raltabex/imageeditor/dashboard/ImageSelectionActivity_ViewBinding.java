/*
 * Binds ImageSelectionActivity's views with ButterKnife. The constructor fills the tab layout,
 * pager, folder grid and folder name fields from the layout and sends back-icon clicks to
 * onClickBackIcon through a debouncing listener. unbind clears those fields and the listener, and
 * calling it twice throws IllegalStateException.
 */
package com.raltabex.imageeditor.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.R;

public class ImageSelectionActivity_ViewBinding implements Unbinder {
  public ImageSelectionActivity target;

  public View backIconView;

  public ImageSelectionActivity_ViewBinding(final ImageSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // is not of the given type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recy, "field 'recyclerView'", RecyclerView.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'folderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBackIcon(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.folderName = null;

    // Removing the listener stops the icon from calling into the released activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
