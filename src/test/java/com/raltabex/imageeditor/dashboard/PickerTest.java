/*
 * Checks the image picker ImageSelectionActivity against the test gallery and the loopback server.
 * It covers the Photo and Albums tabs, a folder's own list, and recreation after a turn. It also
 * follows a pick to BackgroundEraserActivity, where an API key pair is fetched once and then kept
 * in preferences. Two kinds of pick are rejected, and the two ways the editor opens the picker for
 * a result are checked. The static flags ISIMAGE, ISCUT and isBackGroundImage decide whether a
 * pick returns to the editor, so they are reset around each test. Rows are reached through item,
 * which forces a layout so view holders exist.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.AlbumFile;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.util.FileUtils;
import stubs.server.ContentServer;

/** The photo picker, a pick sent to the eraser, and a pick returned to the editor. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // With ISIMAGE and ISCUT false, a pick takes the plain path to the eraser tested first;
        // the editor test sets them itself.
        StringUtils.ISIMAGE = false;
        StringUtils.ISCUT = false;
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        // The editor test sets ISIMAGE and ISCUT through the editor, and sets isBackGroundImage to
        // null. All three are static, so they are reset here.
        StringUtils.ISIMAGE = false;
        StringUtils.ISCUT = false;
        StringUtils.isBackGroundImage = false;
        server.stop();
    }

    /** The item at position of the list recyclerId, laid out as on a 1080x1920 screen. */
    private static View item(ImageSelectionActivity picker, int recyclerId, int position) {
        RecyclerView list = picker.findViewById(recyclerId);
        // Measuring the list exactly at 1080x1920 and laying it out binds its view holders at
        // once, without a looper pass. A position outside the laid-out rows still returns null and
        // throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void photoAndAlbumTabsListTheGalleryAndAFolderOpensItsPhotos() {
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        assertEquals("Photo", picker.tabLayout.getTabAt(0).getText());
        assertEquals("Albums", picker.tabLayout.getTabAt(1).getText());
        // Photo tab: the gallery's four photos; Albums tab: its three buckets (the "all" album left out).
        assertEquals(4, picker.allImageAdapter.getItemCount());
        assertEquals(3, picker.folderAdapter.getItemCount());

        picker.tabLayout.getTabAt(1).select();
        View camera = null;
        // The three rows are not in a fixed order, so the Camera bucket is found by its text. If
        // no row matches, camera stays null and performClick throws.
        for (int i = 0; i < 3; i++) {
            View row = item(picker, R.id.rv_folder_recy, i);
            if (Loopback.texts(row).contains("Camera")) {
                camera = row;
            }
        }
        camera.performClick();
        assertEquals(View.VISIBLE, picker.recyclerView.getVisibility());
        assertEquals(View.GONE, picker.viewPager.getVisibility());
        assertEquals("Camera", picker.folderName.getText().toString());
        assertEquals(2, picker.userImageAdapter.getItemCount());

        // Back from an open folder returns to the tabs instead of closing the picker.
        picker.onBackPressed();
        assertEquals(View.GONE, picker.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, picker.tabLayout.getVisibility());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void turnedDeviceRecreatesBothTabsWithTheirLists() {
        // recreate() rebuilds the activity as a device turn does, and get() returns the new
        // instance. Its adapters must be the ones attached to the rebuilt lists, not left on the
        // old ones.
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().recreate().get();
        RecyclerView photos = picker.findViewById(R.id.rv_all_image_recy);
        RecyclerView albums = picker.findViewById(R.id.rv_folder_recy);
        assertSame(picker.allImageAdapter, photos.getAdapter());
        assertSame(picker.folderAdapter, albums.getAdapter());
    }

    @Test
    public void pickedPhotoFetchesTheKeyPairOnceAndOpensTheEraserWithItsCopy() throws Exception {
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // Newest first: Download/green.png, then Screenshots/red.png.
        item(picker, R.id.rv_all_image_recy, 1).performClick();
        // The eraser is started only after the credential request answers, so the test waits for
        // it instead of checking at once.
        assertTrue(Loopback.await(() -> shadowOf(picker).peekNextStartedActivityForResult() != null));
        Intent eraser = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundEraserActivity.class.getName(), eraser.getComponent().getClassName());
        // The eraser receives a copy in the app's output folder, named after the picked file,
        // rather than the gallery path.
        File copy = new File(FileUtils.getOutputFolderPath(picker), "red.png");
        assertEquals(copy.getAbsolutePath(), eraser.getStringExtra("image"));
        assertTrue(copy.length() > 0);
        // The key pair from the server is kept in the session helper's preferences, and the next
        // pick reads it from there.
        assertEquals(server.apiKey, picker.sessionHelper.preferences.getString(StringUtils.API_KEY, null));
        assertEquals(server.apiSecret, picker.sessionHelper.preferences.getString(StringUtils.API_SECRET_KEY, null));

        // The next pick (after the 2.5 s click lock) uses the stored pair: no second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        item(picker, R.id.rv_all_image_recy, 0).performClick();
        // The eraser gets the photo just picked.
        assertTrue(shadowOf(picker).getNextStartedActivityForResult().intent.getStringExtra("image").endsWith("green.png"));
        assertEquals(1, server.requestsTo("get-api-credentials").size());
    }

    @Test
    public void otherExtensionOrOfflineOnlyShowsAToast() throws Exception {
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // A folder holding a GIF, opened as a folder tap opens one.
        AlbumFile gif = new AlbumFile();
        gif.setPath(new File(picker.getFilesDir(), "anim.gif").getPath());
        picker.userImageAdapter.albumFiles = new ArrayList<>(Collections.singletonList(gif));
        picker.userImageAdapter.notifyDataSetChanged();
        picker.recyclerView.setVisibility(View.VISIBLE);
        item(picker, R.id.rv_recy, 0).performClick();
        assertEquals("Please Select .PNG && .JPG Image", ShadowToast.getTextOfLatestToast());

        // With no active network, the next pick must stop at the no-internet toast before sending
        // any request.
        shadowOf(picker.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Waits out the click lock the GIF tap started, so the next tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        item(picker, R.id.rv_all_image_recy, 0).performClick();
        assertEquals(picker.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivityForResult());
        assertTrue(server.requestsTo("get-api-credentials").isEmpty());
    }

    @Test
    public void editorPhotoAndCutOutPicksReturnWithTheCodesTheEditorReads() throws Exception {
        StringUtils.isBackGroundImage = null;
        // A 40x60 PNG is written where the cut-out screen leaves its result, giving the editor an
        // image to open with.
        File cut = new File(FileUtils.getCacheRoot(RuntimeEnvironment.getApplication()), "autocut.png");
        try (FileOutputStream out = new FileOutputStream(cut)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class,
                new Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, cut.getPath())).setup().get();
        // The number of layers before the picks; each image that comes back must add exactly one.
        int layers = editor.views.size();

        // "Add photo": the picked photo's path comes back under is_image with code 200.
        editor.findViewById(R.id.ll_user_image).performClick();
        // The tap sets ISIMAGE before starting the picker; that flag is what sends the pick back
        // to the editor instead of to the eraser.
        assertTrue(StringUtils.ISIMAGE);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        // The picker is built from the editor's request intent, as the system would start it.
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, request.intent).setup().get();
        item(picker, R.id.rv_all_image_recy, 2).performClick();
        // The picker finishes only once its result is ready, so the test waits for isFinishing.
        assertTrue(Loopback.await(picker::isFinishing));
        assertEquals(200, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getStringExtra(StringUtils.IS_IMAGE).endsWith("beach.jpg"));
        // receiveResult hands the picker's answer to the editor under the request's intent with
        // code 200, as the system would.
        shadowOf(editor).receiveResult(request.intent, 200, result);
        assertEquals(layers + 1, editor.views.size());
        // Handling the result clears ISIMAGE, so a later pick takes the default path again.
        assertFalse(StringUtils.ISIMAGE);

        // "Add cut-out": the picker passes the eraser's cut-out on as user_image with code 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.ll_cutout).performClick();
        // ISCUT makes the picker send the pick to the eraser first and then pass the eraser's
        // cut-out on.
        assertTrue(StringUtils.ISCUT);
        request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        picker = Robolectric.buildActivity(ImageSelectionActivity.class, request.intent).setup().get();
        item(picker, R.id.rv_all_image_recy, 2).performClick();
        // With ISCUT the pick still goes to the eraser; the eraser's answer is fed back by hand
        // with code 100 and the cut-out's path.
        ShadowActivity.IntentForResult eraser = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(eraser.intent, 100, new Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, cut.getPath()));
        // The picker finishes as soon as the eraser's result arrives, with no wait needed.
        assertTrue(picker.isFinishing());
        assertEquals(100, shadowOf(picker).getResultCode());
        result = shadowOf(picker).getResultIntent();
        assertEquals(cut.getPath(), result.getStringExtra("user_image"));
        shadowOf(editor).receiveResult(request.intent, 100, result);
        // One layer is added per returned image, so two in all.
        assertEquals(layers + 2, editor.views.size());
        assertFalse(StringUtils.ISCUT);
    }
}
