/*
 * Passes the tapped item's image to the edit screen's applyImage with false as the second
 * argument; the adapter's mContext must be that edit screen or the cast throws.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.IteamImageAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageClickListener implements View.OnClickListener {
    public final IteamImageAdapter adapter;
    public final int position;

    public ImageClickListener(IteamImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((ImageEditActivity) this.adapter.mContext).applyImage(this.adapter.items.get(this.position).getImage(), false);
    }
}
