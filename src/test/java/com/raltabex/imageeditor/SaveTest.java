/*
 * Tests SaveActivity against the file the editor leaves behind. setUp copies a bundled PNG into
 * the app's save folder under a numeric name, and open passes that path as SAVE_IMAGE_PATH and
 * waits until the ImageView has a drawable. Every click goes through tap, which first advances the
 * main looper 2.6 s, because the screen ignores clicks within 2.5 s of the last one. Tests cover
 * the timed watermark panel, the three share buttons and More, and Home and Back. Each checks
 * which of two files is left on disk: the editor's picture and the screen's own capture at
 * savedImagePath.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.dashboard.SaveActivity;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;
import stubs.server.ContentServer;

/** The Save screen, removing the watermark, sharing, and leaving. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    private ContentServer server;
    /**
     * The test without a save folder moves this picture into the cache and repoints the field, so
     * open passes the new path.
     */
    private File edited;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
        // The editor's picture, where the editor writes it (an earlier second's name).
        edited = new File(FileUtils.getSaveFolderPath(RuntimeEnvironment.getApplication()), "1600000000.png");
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("stubdata/images/bg_sky.png")) {
            // Every test uses the same file name, so REPLACE_EXISTING overwrites the picture a
            // previous test left.
            Files.copy(in, edited.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The screen as the editor's Save opens it, once the picture shows. */
    private SaveActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class);
        intent.putExtra(StringUtils.SAVE_IMAGE_PATH, edited.getAbsolutePath());
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class, intent).setup().get();
        assertTrue(Loopback.await(() -> activity.ivImage.getDrawable() != null));
        return activity;
    }

    /** Taps a view once the screen's 2.5 s click lock from the last tap has run out. */
    private void tap(SaveActivity activity, int id) {
        // 2600 ms clears the 2.5 s lock with a margin; advancing the clock also runs any delayed
        // main-thread tasks that fall due, such as the panel's countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        activity.findViewById(id).performClick();
    }

    @Test
    public void watermarkTapRunsFiveSecondPanelThenLogoAndWatermarkHide() throws Exception {
        SaveActivity activity = open();
        tap(activity, R.id.cv_water_mark);
        assertEquals(View.VISIBLE, activity.stylishNameArtAds.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // One second after the panel opens, the five-second countdown shows 4.
        assertEquals("4", activity.adsTimer.getText().toString());
        // While it runs, Back and the panel's close do nothing.
        activity.onBackPressed();
        // This tap's idle adds 2.6 s, so the countdown has run 1.1 + 2.6 = 3.7 s and is still
        // under five.
        tap(activity, R.id.rl_stylish_name_art);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.stylishNameArtAds.getVisibility());
        assertEquals(View.VISIBLE, activity.waterMark.getVisibility());

        // Three more seconds bring the total to 6.7 s, past the five-second countdown, so the
        // panel's results are in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.appLogo.getVisibility());
        assertEquals(View.GONE, activity.waterMark.getVisibility());
        assertEquals(View.VISIBLE, activity.adsClose.getVisibility());
        tap(activity, R.id.rl_stylish_name_art);
        // Once the countdown is over, the same close view now hides the panel.
        assertEquals(View.GONE, activity.stylishNameArtAds.getVisibility());

        // Leaving by Back now keeps the editor's picture and removes the screen's own capture.
        tap(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
        assertNotNull(activity.savedImagePath);
        // savedImagePath is set, so a capture was made, yet Back deleted it while keeping the
        // editor's picture.
        assertFalse(new File(activity.savedImagePath).exists());
        assertTrue(edited.exists());
    }

    @Test
    public void shareNeedsTheAppAndHandsTheCaptureThroughFileProvider() throws Exception {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("stubdata/images/template_top_tall.png")) {
            Files.copy(in, edited.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SaveActivity activity = open();
        tap(activity, R.id.ll_whatsapp);
        // Each share button checks that its app is installed and toasts instead of sending when it
        // isn't.
        assertEquals("Whatsapp is not installed.", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.ll_fb);
        assertEquals("Facebook is not installed.", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.ll_insta);
        assertEquals("Instagram is not installed.", ShadowToast.getTextOfLatestToast());
        // The capture is written even though no share was sent.
        assertTrue(new File(activity.savedImagePath).length() > 0);
        // The shared capture is the card, which wraps the picture.
        assertEquals(activity.mainLayout.getHeight(), activity.cvImage.getHeight());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package has to be installed and also own a launcher activity before the screen
        // treats the app as installed.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        tap(activity, R.id.ll_whatsapp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent arrives wrapped in a chooser, targeted at the WhatsApp package.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.raltabex.imageeditor.provider", stream.getAuthority());
        // The stream is a content URI from the app's FileProvider authority, and its path ends in
        // the capture's file name.
        assertTrue(stream.getPath().endsWith(new File(activity.savedImagePath).getName()));

        tap(activity, R.id.ll_more);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // More sends the same URI, so both shares point to one capture file.
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeOpensMainAsNewTaskAndRemovesTheEditorsFile() throws Exception {
        SaveActivity activity = open();
        tap(activity, R.id.rl_home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the whole flag set means Home adds exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Home deletes the editor's picture, unlike Back, and keeps the capture.
        assertFalse(edited.exists());
        assertTrue(new File(activity.savedImagePath).length() > 0);
        // The capture's file is closed once written.
        assertFalse(openFiles().contains(new File(activity.savedImagePath).getCanonicalPath()));
    }

    @Test
    public void withoutASaveFolderTheEditorsPictureIsSharedAndKept() throws Exception {
        // The picture in the cache, and a plain file where the save folder would be.
        File folder = edited.getParentFile();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), edited.getName());
        Files.move(edited.toPath(), picture.toPath());
        edited = picture;
        // delete only succeeds on an empty directory, which is why the picture is moved out first;
        // the plain file then takes the folder's name.
        assertTrue(folder.delete() && folder.createNewFile());
        SaveActivity activity = open();
        tap(activity, R.id.ll_more);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // With no save folder, the editor's picture itself is what gets shared.
        assertTrue(stream.getPath().endsWith("/" + picture.getName()));
        tap(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
        assertTrue(picture.exists());
        // The plain file is removed so the save folder can be made again afterwards.
        folder.delete();
    }

    /** The files this process holds open, as Linux lists them under /proc/self/fd. */
    private static List<String> openFiles() throws IOException {
        List<String> open = new ArrayList<>();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    // Each entry is a symbolic link to what the descriptor refers to; sockets and
                    // pipes give targets that never equal a file path, so they can't cause a false
                    // match.
                    open.add(Files.readSymbolicLink(fd).toString());
                } catch (IOException closedMeanwhile) {
                    // the listing's own descriptor
                }
            }
        }
        return open;
    }
}
