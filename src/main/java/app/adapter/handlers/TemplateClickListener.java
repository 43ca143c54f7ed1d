/*
 * Holds the tapped TemplateSubCategory itself rather than a position, so the template stays the
 * one that was bound even if the list changes later. On a tap it sets two editor flags and then
 * asks the editor to load the top and back images with the template's position.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.TempletAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.TemplateSubCategory;

/**
 * Applies the clicked template: its back and front images are loaded around the cut-out, which
 * ImageEditBitmapTarget moves into the three-layer view. Confirming the template then empties the
 * user image layer once.
 */
public class TemplateClickListener implements View.OnClickListener {
    public final TempletAdapter adapter;
    public final TemplateSubCategory template;

    public TemplateClickListener(TempletAdapter adapter, TemplateSubCategory template) {
        this.adapter = adapter;
        this.template = template;
    }

    public void onClick(View view) {
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.adapter.context;
        // Both flags are set before loadImagePair, so they are already in place when it runs.
        imageEditActivity.isThreeLayerImage = true;
        imageEditActivity.clearUserImages = true;
        imageEditActivity.loadImagePair(template.getTop_image(), template.getBack_image(), template.getPosition(), false);
    }
}
