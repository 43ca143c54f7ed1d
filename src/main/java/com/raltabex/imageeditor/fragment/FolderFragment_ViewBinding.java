/*
 * Fills and clears the one view field of FolderFragment that ButterKnife binds. The constructor
 * looks the RecyclerView up by id and stores it in the fragment. unbind nulls it again and throws
 * if called twice.
 */
package com.raltabex.imageeditor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class FolderFragment_ViewBinding implements Unbinder {
  public FolderFragment target;

  @UiThread
  public FolderFragment_ViewBinding(FolderFragment target, View source) {
    this.target = target;

    // Throws if rv_folder_recy is missing from the view or is not a RecyclerView. The message
    // names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_folder_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the guard above.
    this.target = null;

    target.recyclerView = null;
  }
}
