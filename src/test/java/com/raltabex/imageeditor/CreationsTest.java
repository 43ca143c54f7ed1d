/*
 * Drives the My Creations tab of MainActivity against the loopback server. Each test starts the
 * server, builds the main screen and waits for its loading view to go. It then writes files into
 * the save folder with save and opens the tab with open, so the tab lists them. row reaches a view
 * inside one list row by adapter position. The tests check the empty state and photo count, the
 * full-screen viewer, sharing once the storage permission is granted, and deletion from disk and
 * from the list.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.dashboard.ShowImageActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.fragments.MyCreationFragment;
import app.util.FileUtils;
import stubs.server.ContentServer;

/** My creations listed, opened full-screen, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    ContentServer server;
    MainActivity main;
    /**
     * Files written by save, in write order; its size also numbers the next file, so names never
     * repeat within a test.
     */
    List<File> saved = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // loadingView is a static field, so the wait reads it without going through main.
        Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves n pictures into the save folder, oldest first, as the save screen does. */
    void save(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // The index comes from saved.size(), so a later call continues the numbering, e.g.
            // creation2.png after two earlier files.
            File file = new File(FileUtils.getSaveFolderPath(main), "creation" + saved.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The content is a short fixed run of bytes; only the file's presence matters to
                // these tests.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            saved.add(file);
        }
    }

    /** Taps "my creations" on the bottom bar and returns the tab it opens. */
    MyCreationFragment open() throws Exception {
        main.findViewById(R.id.iv_notification).performClick();
        // A condition that already holds still idles the main looper once, so the fragment
        // transaction the tap posted is run.
        Loopback.await(() -> true);
        return (MyCreationFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    View row(MyCreationFragment tab, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws unless the row is bound.
        return tab.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void creationsAreListedOrTheNoCreationText() throws Exception {
        MyCreationFragment tab = open();
        assertEquals(View.VISIBLE, tab.noCreationText.getVisibility());
        assertEquals(View.GONE, tab.recyclerView.getVisibility());
        // The count reads "<n> Photos" even for zero and one, as the later check for "1 Photos"
        // shows.
        assertEquals("0 Photos", tab.postCountView.getText().toString());

        // Two saved pictures, and the name a sign-in stored, are shown on the next visit.
        save(2);
        main.sessionHelper.setName(LocalAccount.displayName);
        // Leaving the tab and opening it again is what makes the new files and name show; the test
        // does not expect the open tab to update itself.
        main.findViewById(R.id.iv_home).performClick();
        Loopback.await(() -> true);
        tab = open();
        assertEquals(LocalAccount.displayName, tab.userNameView.getText().toString());
        assertEquals(View.GONE, tab.noCreationText.getVisibility());
        assertEquals("2 Photos", tab.postCountView.getText().toString());
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aCreationOpensFullScreen() throws Exception {
        save(3);
        MyCreationFragment tab = open();
        // Row 1 is tapped, so the viewer must open at index 1, not at the start.
        row(tab, 1, R.id.iv_image).performClick();
        Intent show = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());

        // The viewer is built from the exact intent the tap produced, so it sees the list and
        // index the tab put there.
        ShowImageActivity screen = Robolectric.buildActivity(ShowImageActivity.class, show).setup().get();
        assertEquals(3, screen.imageList.size());
        assertEquals(1, screen.imageViewPager.getCurrentItem());
        // Matching entries by index shows the viewer keeps the tab's order.
        assertEquals(tab.creations.get(1), screen.imageList.get(1));
    }

    @Test
    public void aCreationIsSharedThroughTheFileProviderOnlyWithPermission() throws Exception {
        save(1);
        MyCreationFragment tab = open();
        // Without the storage permission it is asked for and nothing is shared.
        row(tab, 0, R.id.iv_share).performClick();
        // Under Robolectric the permission request shows up as a started activity with this
        // action; the null after it shows no share chooser followed.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granted on the application, so the next tap finds the permission already held.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        row(tab, 0, R.id.iv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.raltabex.imageeditor.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(saved.get(0).getName()));
    }

    @Test
    public void aDeletedCreationIsGoneFromDiskAndList() throws Exception {
        save(2);
        MyCreationFragment tab = open();
        // Files are captured first because the tab's list shrinks on delete and the indices shift.
        File first = new File(tab.creations.get(0));
        File second = new File(tab.creations.get(1));
        row(tab, 0, R.id.iv_delete).performClick();
        Loopback.await(() -> true);
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, tab.recyclerView.getAdapter().getItemCount());
        assertEquals("1 Photos", tab.postCountView.getText().toString());

        // After the first delete, the remaining file has moved to position 0, so the same position
        // deletes it.
        row(tab, 0, R.id.iv_delete).performClick();
        Loopback.await(() -> true);
        assertFalse(second.exists());
        // With the last file gone, the tab returns to its empty state.
        assertEquals(View.VISIBLE, tab.noCreationText.getVisibility());
    }
}
