/*
 * Fills and clears the single ButterKnife-bound field of AllPhotoFragment. The constructor finds
 * the RecyclerView by id and stores it in the fragment. unbind sets it back to null and may run
 * only once per binding.
 */
package com.raltabex.imageeditor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class AllPhotoFragment_ViewBinding implements Unbinder {
  public AllPhotoFragment target;

  @UiThread
  public AllPhotoFragment_ViewBinding(AllPhotoFragment target, View source) {
    this.target = target;

    // Throws if the inflated view has no view with this id, or if that view is not a RecyclerView.
    // The quoted field name goes into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all_image_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPhotoFragment target = this.target;
    // A second unbind finds target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
