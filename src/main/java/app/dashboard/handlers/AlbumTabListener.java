/*
 * Keeps the album screen in step with its tabs. On selection, the tab position moves the view
 * pager and picks the album whose files go to the image list adapter. The adapter is refreshed
 * only on selection; unselect and reselect do nothing.
 */
package app.dashboard.handlers;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.adapter.UserImageListAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.AlbumFile;

import java.util.ArrayList;

public class AlbumTabListener implements TabLayout.OnTabSelectedListener {

    public final ImageEditActivity activity;

    public final UserImageListAdapter adapter;

    public AlbumTabListener(
        final ImageEditActivity activity,
        final UserImageListAdapter adapter
    ) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any exception, such as a tab index past albums, is swallowed. The pager may already
        // have moved while the adapter keeps its old files.
        try {
            // The same tab position serves as the pager page and as the index into
            // activity.albums, so the tabs, pages and albums must share one order.
            this.activity.viewPager.setCurrentItem(tab.getPosition());
            int position = tab.getPosition();
            // The empty list made here is replaced at once by the selected album's own file list.
            ArrayList<AlbumFile> albumFiles = new ArrayList<>();
            albumFiles =
                this.activity.albums.get(position).getAlbumFiles();
            this.adapter.setAlbumFiles(albumFiles);
            // Without this notify the list would keep drawing the previous album's files.
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        
    }

    /**
     * Tapping the current tab again does not reload its files.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        
    }
}
