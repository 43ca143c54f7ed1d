/*
 * Runs when a row of the filter list is tapped. It makes the tapped row the only selected one,
 * then, if the editor has an active layer, sets that layer's paint to this position's colour
 * matrix and redraws it. The position is fixed at construction, so a new listener is needed for
 * each bind.
 */
package app.adapter.handlers;

import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.raltabex.imageeditor.adapter.UserImageFilterAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Puts the clicked colour filter on the selected layer's paint and marks the row as selected. The
 * close button of the tool removes the filter again while filterActive is set; confirming keeps it.
 */
public class FilterClickListener implements View.OnClickListener {
    public final UserImageFilterAdapter adapter;
    public final int position;

    public FilterClickListener(UserImageFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Exactly one entry ends true: position 2 in a list of five gives false, false, true,
        // false, false.
        for (int i = 0; i < this.adapter.selectedStates.size(); i++) {
            this.adapter.selectedStates.set(i, this.position == i);
        }
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.adapter.context;
        // Without a selected layer only the selection moves.
        if (imageEditActivity.activeView != null) {
            imageEditActivity.activeView.getAlphaPaint().setColorFilter(new ColorMatrixColorFilter(UserImageFilterAdapter.getFilter(this.position)));
            imageEditActivity.activeView.invalidate();
            imageEditActivity.filterActive = true;
        }
        this.adapter.notifyDataSetChanged();
    }
}
