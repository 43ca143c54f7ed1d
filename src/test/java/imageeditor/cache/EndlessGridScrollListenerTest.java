/*
 * Checks when EndlessGridScrollListener asks the editor for another page of stickers, without a
 * network or a real layout. CountingEditor counts loadStickers calls instead of sending requests.
 * FixedGrid reports whatever last visible position the test sets. Each test grows the stickers
 * list the listener was built with, to act as pages arriving, and calls onScrolled directly.
 */
package imageeditor.cache;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * When the sticker grid asks the editor for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessGridScrollListenerTest {

    /** The editor with its sticker request counted instead of sent. */
    public static class CountingEditor extends ImageEditActivity {
        /**
         * How many times a page was asked for.
         */
        public int loads;

        @Override
        public void loadStickers() {
            loads++;
        }
    }

    /** A grid whose last visible position is set by the test. */
    public static class FixedGrid extends GridLayoutManager {
        /**
         * Starts at NO_POSITION (-1), as when nothing is laid out.
         */
        public int lastVisible = RecyclerView.NO_POSITION;

        public FixedGrid(Context context) {
            super(context, 2, GridLayoutManager.HORIZONTAL, false);
        }

        @Override
        public int findLastVisibleItemPosition() {
            return lastVisible;
        }
    }

    private CountingEditor editor;
    private RecyclerView grid;
    private FixedGrid layoutManager;
    private ArrayList<Object> stickers;
    private EndlessGridScrollListener listener;

    @Before
    public void setUp() {
        // Building without setup() skips onCreate; counting loadStickers needs no layout or
        // network.
        editor = Robolectric.buildActivity(CountingEditor.class).get();
        grid = new RecyclerView(editor);
        layoutManager = new FixedGrid(editor);
        stickers = new ArrayList<>();
        listener = new EndlessGridScrollListener(layoutManager, stickers);
    }

    private void addPage(int count) {
        // Adds count entries. nCopies repeats a single object, since only the list's size matters
        // to the listener.
        stickers.addAll(Collections.nCopies(count, new Object()));
    }

    @Test
    public void anEmptyGridAsksForNothing() {
        // Empty list, and NO_POSITION as the last visible row: nothing is asked for.
        listener.onScrolled(grid, 0, 0);
        assertEquals(0, editor.loads);
    }

    @Test
    public void nearTheEndTheNextPageIsAskedForOnce() {
        addPage(15);
        // Position 3 of 15 is far from the end, so no page is asked for.
        layoutManager.lastVisible = 3;
        listener.onScrolled(grid, 10, 0);
        assertEquals(0, editor.loads);

        // 10 + 5 reaches the 15 items: the next page is asked for, once while it is on its way.
        layoutManager.lastVisible = 10;
        listener.onScrolled(grid, 10, 0);
        // A second scroll while that page is still pending must not ask again.
        listener.onScrolled(grid, 10, 0);
        assertEquals(1, editor.loads);

        // The page arrives; scrolling near the new end asks for the one after.
        addPage(15);
        // 20 + 5 = 25 stays below the 30 items now held, so there is no request.
        layoutManager.lastVisible = 20;
        listener.onScrolled(grid, 10, 0);
        assertEquals(1, editor.loads);
        // 27 + 5 = 32 passes 30, so the page after is asked for.
        layoutManager.lastVisible = 27;
        listener.onScrolled(grid, 10, 0);
        assertEquals(2, editor.loads);
    }

    @Test
    public void aPageThatAddsNothingEndsThePaging() {
        addPage(15);
        layoutManager.lastVisible = 14;
        listener.onScrolled(grid, 10, 0);
        // The list stays at 15 items, as it would after a page that added nothing, so these later
        // scrolls ask for nothing more.
        listener.onScrolled(grid, 10, 0);
        listener.onScrolled(grid, 10, 0);
        assertEquals(1, editor.loads);
    }
}
