/*
 * Handles a delete tap on one saved-creation row. It deletes the image file from disk, asks for
 * its MediaStore entry to be removed, drops its path from the adapter's shared list, refreshes the
 * list, and passes the shortened list to the fragment to show.
 */
package app.adapter.handlers;

import android.view.View;

import com.raltabex.imageeditor.adapter.MyCreationAdapter;

import app.fragments.MyCreationFragment;
import app.util.FileUtils;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public DeleteClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        File image = new File(this.adapter.imagePaths.get(this.position));
        if (image.exists()) {
            image.delete();
        }
        // This runs even when the file was already gone, so a stale media entry is still passed
        // for removal.
        FileUtils.removeFromMediaStore(this.adapter.context, image);
        // Every later row shifts down one index. Their listeners hold old positions until
        // notifyDataSetChanged rebinds them.
        this.adapter.imagePaths.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
        this.adapter.notifyDataSetChanged();
        ((MyCreationFragment) this.adapter.myCreationFragment).showCreations(this.adapter.imagePaths);
    }
}
