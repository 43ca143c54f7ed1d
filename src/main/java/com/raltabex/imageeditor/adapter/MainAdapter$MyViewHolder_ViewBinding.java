/*
 * Connects a category row's title and its inner RecyclerView to the row holder, and releases them
 * again. The constructor finds both views by id in the inflated row. unbind clears target first,
 * so a repeated call throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class MainAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public MainAdapter.MyViewHolder target;

    public MainAdapter$MyViewHolder_ViewBinding(MainAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.categoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryName'", TextView.class);
        // Required lookup. onBindViewHolder later calls setAdapter on this view, so it must exist
        // in adapter_fun.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_inner_recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryName = null;
        target.recyclerView = null;
    }
}
