/*
 * Sets grid cell sizes for the all-photo list. An item whose adapter view type is 1 spans 3
 * columns and every other item spans 1; the type is read from the fragment's recycler view adapter
 * during layout.
 */
package app.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raltabex.imageeditor.fragment.AllPhotoFragment;

public class AllPhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AllPhotoFragment fragment;

    public AllPhotoSpanSizeLookup(AllPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return (fragment.recyclerView.getAdapter().getItemViewType(position) == 1) ? 3 : 1;
    }
}
