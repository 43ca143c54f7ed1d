/*
 * Binds SeeAllDataActivity's four annotated views by id, failing at once if any is missing or of
 * the wrong type, and makes the back button close the activity. unbind clears these references and
 * the click handler, and may be called only once.
 */
package com.raltabex.imageeditor.dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

import me.didik.component.StickyNestedScrollView;

public class SeeAllDataActivity_ViewBinding implements Unbinder {
  public SeeAllDataActivity target;

  public View backView;

  public SeeAllDataActivity_ViewBinding(final SeeAllDataActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recy, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", StickyNestedScrollView.class);
    target.setHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'setHeader'", TextView.class);
    // The back button has no field on the activity, so it is kept here to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBackIcon'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so finish is called once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SeeAllDataActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.scrollView = null;
    target.setHeader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
