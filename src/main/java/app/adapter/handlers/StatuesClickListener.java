/*
 * On a tap, looks up the status item at the stored position in the adapter's items and passes its
 * image to ImageEditActivity.applyImage with false, casting the adapter's context to that
 * activity.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.StatuesAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Applies the clicked status image to the editor, the same way a background image is applied.
 */
public class StatuesClickListener implements View.OnClickListener {
    public final StatuesAdapter adapter;
    public final int position;

    public StatuesClickListener(StatuesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((ImageEditActivity) this.adapter.context).applyImage(this.adapter.items.get(this.position).getImage(), false);
    }
}
