/*
 * Wires the three views of an effect row into an EffectAdapter.MyViewHolder when constructed, and
 * unbind later sets those holder fields back to null.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class EffectAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public EffectAdapter.MyViewHolder holder;

    public EffectAdapter$MyViewHolder_ViewBinding(EffectAdapter.MyViewHolder holder,
                                                  View source) {
        this.holder = holder;
        // ButterKnife's required lookup throws if the id is missing or the view is of another
        // type; the quoted text names the field in that error.
        holder.effcetName = Utils.findRequiredViewAsType(source, R.id.tv_effcts_name, "field 'effcetName'", TextView.class);
        holder.effcetBackground = Utils.findRequiredViewAsType(source, R.id.bg_effects, "field 'effcetBackground'", ImageView.class);
        holder.selectedLayout = Utils.findRequiredViewAsType(source, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EffectAdapter.MyViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.effcetName = null;
        holder.effcetBackground = null;
        holder.selectedLayout = null;
    }
}
