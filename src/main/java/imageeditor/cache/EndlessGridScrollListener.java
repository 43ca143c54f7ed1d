/*
 * Starts sticker paging from grid scroll events. Each onScrolled call first clears the loading
 * flag if the shared items list has grown past the size recorded at the last request. It then asks
 * for another page when the last visible position is within the threshold of the end. The list is
 * filled by the editor, and the listener only reads its size.
 */
package imageeditor.cache;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import java.util.ArrayList;

/**
 * Pages the sticker grid: when the grid shows one of the last items of the list, the editor is
 * asked for the next page of stickers. The first page comes from opening the panel, so an empty
 * list asks for nothing.
 */
public class EndlessGridScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The next page is asked for once no more than this many items are left after the last
     * visible one.
     */
    public static final int VISIBLE_THRESHOLD = 5;

    public final GridLayoutManager layoutManager;
    public final ArrayList items;
    /**
     * True from asking for a page until the list has grown. A page that adds nothing (the end of
     * the stickers, or a failed request) leaves it true, so no further page is asked for.
     */
    public boolean loading;
    public int requestedAtSize;

    public EndlessGridScrollListener(GridLayoutManager layoutManager, ArrayList items) {
        this.layoutManager = layoutManager;
        this.items = items;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItems = items.size();
        // Worked example: a request made at 20 items records 20, and once the page lands and the
        // size is 30, loading clears.
        if (loading && totalItems > requestedAtSize) {
            loading = false;
        }
        // With 20 items, a last visible position of 15 gives 15 + 5 = 20 >= 20, so a page is asked
        // for; position 14 gives 19, so it is not.
        if (!loading && totalItems > 0
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItems) {
            loading = true;
            requestedAtSize = totalItems;
            // The grid lives in the editor's layout, so its context is the editor, which loads
            // the next page with the current list size as the offset.
            ((ImageEditActivity) recyclerView.getContext()).loadStickers();
        }
    }
}
