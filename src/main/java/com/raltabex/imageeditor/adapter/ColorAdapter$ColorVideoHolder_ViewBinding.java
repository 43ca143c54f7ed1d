/*
 * Connects a ColorAdapter.ColorVideoHolder to its row view. The constructor stores the cv_color
 * CardView in the holder's colorView, and unbind clears that field and the target. A second unbind
 * call finds target null and throws IllegalStateException.
 */
package com.raltabex.imageeditor.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class ColorAdapter$ColorVideoHolder_ViewBinding implements Unbinder {
    public ColorAdapter.ColorVideoHolder target;

    public ColorAdapter$ColorVideoHolder_ViewBinding(ColorAdapter.ColorVideoHolder colorVideoHolder, View view) {
        this.target = colorVideoHolder;
        // This fails with the quoted field name if cv_color is missing or is not a CardView.
        colorVideoHolder.colorView = Utils.findRequiredViewAsType(view, R.id.cv_color, "field 'colorView'", CardView.class);
    }

    @Override
    public void unbind() {
        ColorAdapter.ColorVideoHolder colorVideoHolder = this.target;
        if (colorVideoHolder != null) {
            this.target = null;
            colorVideoHolder.colorView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
