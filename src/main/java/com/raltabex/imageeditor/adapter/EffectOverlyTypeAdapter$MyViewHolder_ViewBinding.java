/*
 * Binds the single label TextView of an EffectOverlyTypeAdapter row into its holder and, on
 * unbind, drops the holder and nulls that field; a second unbind throws because the stored holder
 * is already null.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class EffectOverlyTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EffectOverlyTypeAdapter.MyViewHolder holder;

    public EffectOverlyTypeAdapter$MyViewHolder_ViewBinding(EffectOverlyTypeAdapter.MyViewHolder holder,
                                                            View source) {
        this.holder = holder;
        // Throws if the row has no tv_name view or that view is not a TextView.
        holder.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        EffectOverlyTypeAdapter.MyViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.textView = null;
    }
}
