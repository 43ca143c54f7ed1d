/*
 * Handles a tap on one of the overlay opacity rows. It marks that row as the only selected one in
 * the adapter's shared flag list, sets the effect overlay's alpha on the hosting edit screen, then
 * redraws the list so the highlight moves.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.EffectOverlyTypeAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class EffectAlphaClickListener implements View.OnClickListener {
    public final EffectOverlyTypeAdapter adapter;
    public final int position;

    public EffectAlphaClickListener(EffectOverlyTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        // Exactly one flag ends up true, the tapped one. If the position is past the end of the
        // list, every flag is cleared.
        for (int i = 0; i < this.adapter.selectedStates.size(); i++) {
            if (this.position == i) {
                this.adapter.selectedStates.set(i, true);
            } else {
                this.adapter.selectedStates.set(i, false);
            }
        }
        ImageEditActivity imageEditActivity = (ImageEditActivity) this.adapter.context;
        // Each position maps to a fixed step on the 0–255 alpha scale; for example, row 3 gives
        // 150. A position above 6 sets no alpha, so the overlay keeps its current value while the
        // flags still move.
        switch (this.position) {
            case 0:
                imageEditActivity.effetcImage.setAlpha(0);
                break;
            case 1:
                imageEditActivity.effetcImage.setAlpha(50);
                break;
            case 2:
                imageEditActivity.effetcImage.setAlpha(100);
                break;
            case 3:
                imageEditActivity.effetcImage.setAlpha(150);
                break;
            case 4:
                imageEditActivity.effetcImage.setAlpha(200);
                break;
            case 5:
                imageEditActivity.effetcImage.setAlpha(250);
                break;
            case 6:
                imageEditActivity.effetcImage.setAlpha(255);
                break;
        }
        this.adapter.notifyDataSetChanged();
    }
}
