/*
 * Handles a tap on an effect thumbnail. It moves the single selection flag to the tapped row and
 * records on the edit screen that an effect is active and which index was chosen. It then either
 * clears the overlay or loads the effect's image into it through Glide, and redraws the list.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.EffectAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.EffectClass;

import com.bumptech.glide.Glide;

public class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final EffectClass effectClass;
    public final int position;

    public EffectClickListener(EffectAdapter adapter, int position, EffectClass effectClass) {
        this.adapter = adapter;
        this.position = position;
        this.effectClass = effectClass;
    }

    public void onClick(View view) {
        for (int i = 0; i < this.adapter.selectedStates.size(); i++) {
            if (this.position == i) {
                this.adapter.selectedStates.set(i, true);
            } else {
                this.adapter.selectedStates.set(i, false);
            }
        }
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.adapter.context;
        String image = this.effectClass.getImage();
        imageEditActivity.effectActive = true;
        imageEditActivity.selectedEffectIndex = this.position;
        imageEditActivity.effectRemove.setVisibility(View.GONE);
        // Row 0 clears the overlay and hides the seek layout. Every other row shows the seek
        // layout and loads the row's image, which arrives asynchronously through Glide.
        if (this.position == 0) {
            imageEditActivity.seekLayout.setVisibility(View.GONE);
            imageEditActivity.effetcImage.setImageBitmap(null);
        } else {
            imageEditActivity.seekLayout.setVisibility(View.VISIBLE);
            Glide.with(imageEditActivity).load(image).into(imageEditActivity.effetcImage);
        }
        this.adapter.notifyDataSetChanged();
    }
}
