package app.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raltabex.imageeditor.fragment.FolderFragment;

public class FolderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final FolderFragment fragment;

    public FolderSpanSizeLookup(FolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // View type 1 spans 2 columns and every other type 1, so the grid needs at least 2 spans.
        return (fragment.recyclerView.getAdapter().getItemViewType(position) == 1) ? 2 : 1;
    }
}
