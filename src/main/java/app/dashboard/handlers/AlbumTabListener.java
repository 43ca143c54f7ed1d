package app.dashboard.handlers;

import com.google.android.material.tabs.TabLayout;
import com.raltabex.imageeditor.adapter.UserImageListAdapter;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.model.AlbumFile;

import java.util.ArrayList;

/**
 * Switches the pager to the selected album tab and gives that album's files to the adapter.
 */
public class AlbumTabListener implements TabLayout.d {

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
    public void c(TabLayout.g_2 tab) {
        // Any exception, such as a tab index past albumTabs, is swallowed. The pager may already
        // have moved while the adapter keeps its old files.
        try {
            this.activity.viewPager.setCurrentItem(tab.d);
            int getTabPos = tab.d;
            ArrayList<AlbumFile> albumFiles = new ArrayList<>();
            albumFiles =
                this.activity.albumTabs.get(getTabPos).getAlbumFiles();
            this.adapter.setAlbumFiles(albumFiles);
            this.adapter.b_3.b();
        } catch (Exception e) {
        }
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        
    }
}
