/*
 * Drives each screen that offers the sign-in dialog through Robolectric, against a loopback
 * content server started fresh for every test. A click on a locked item, or on the Settings entry,
 * must show the dialog, and a Facebook or Google answer given through answerSignIn must sign in.
 * The dialog must then close, and the screen must follow up: Settings relabelled, Portrait
 * finished, See-all reloaded, or the editor tool unlocked. The last test calls the editor's
 * loginWithToken directly, once with a refused token and once with an unreachable server. setUp
 * signs Firebase out, and tearDown restores static state, so no test inherits a session or a flag
 * from another.
 */
package com.raltabex.imageeditor.dashboard;

import static com.raltabex.imageeditor.dashboard.FacebookLoginActivityTest.answerSignIn;
import static com.raltabex.imageeditor.dashboard.FacebookLoginActivityTest.assertSignedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.EchoService;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.ContentServer;

/** The login dialog of the main screen, Portrait, See-all and the editor, each to its loginWithToken. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    /**
     * The loopback server of the current test; requestsTo and last read back the requests it
     * recorded.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
        // Every test must start signed out, or a session left by an earlier test would let the
        // locked action through without showing the dialog.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        // Runs any main-looper work the test left pending before the shared statics are reset and
        // the server stops.
        idle();
        // seeAllLockedItemFacebook sets KEY_PASS_DATA to "1", and the field is static, so "0" is
        // put back to keep later tests from inheriting it.
        StringUtils.KEY_PASS_DATA = "0";
        server.stop();
    }

    /** Settings' "Log In" opens the dialog; Facebook signs in and Settings then offers "Log Out". */
    @Test
    public void mainSettingsFacebook() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the main screen's first load to finish; loadingView is static, so it is read
        // through the class.
        Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE);
        click(main.findViewById(R.id.iv_profile));
        TextView loginText = main.findViewById(R.id.tv_login_text);
        // While signed out the entry reads "Log In"; the same view must read "Log Out" once the
        // sign-in below succeeds.
        assertEquals("Log In", loginText.getText().toString());
        click(main.findViewById(R.id.cv_logout));
        assertTrue(main.loginDialog.isShowing());
        click(main.loginDialog.findViewById(R.id.cv_faceBook_login));
        answerSignIn(main, true);
        assertSignedIn(main);
        assertFalse(main.loginDialog.isShowing());
        // Lets the screen redraw its Settings label before the label is read again.
        idle();
        assertEquals("Log Out", ((TextView) main.findViewById(R.id.tv_login_text)).getText().toString());
    }

    /** A locked template in Portrait (opened as openPortrait does) asks to log in; Google signs in and Portrait finishes. */
    @Test
    public void portraitLockedItemGoogle() throws Exception {
        // Fetches the Birthday templates through the app's own client, so the list handed to
        // Portrait is exactly what the server serves.
        ArrayList<TemplateSubCategory> templates = VideoMotionClient.getMainCategoryName().create(EchoService.class)
                .getTempletSubCategoryData(10, 0, "Birthday").execute().body().getData();
        // Finds the first template whose with_login is 1. If the page held none, get would throw
        // IndexOutOfBoundsException and the test would fail there.
        int locked = 0;
        while (templates.get(locked).getWith_login() != 1) {
            locked++;
        }
        // The extras Portrait reads: the templates, an empty background list, IS_BACKGROUND false,
        // and the pager position of the locked template.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortraitActivity.class)
                .putExtra(StringUtils.TEMPLATES, Parcels.wrap(templates))
                .putExtra(StringUtils.BACKGROUNDS, Parcels.wrap(new ArrayList<MainCategory>()))
                .putExtra(StringUtils.IS_BACKGROUND, false)
                .putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, locked);
        PortraitActivity portrait = Robolectric.buildActivity(PortraitActivity.class, intent).setup().get();
        click(portrait.findViewById(R.id.cv_make_portrait));
        assertTrue(portrait.loginDialog.isShowing());
        click(portrait.loginDialog.findViewById(R.id.cv_google));
        answerSignIn(portrait, true);
        assertSignedIn(portrait);
        assertFalse(portrait.loginDialog.isShowing());
        // Portrait closes itself after the sign-in; with Robolectric this shows as isFinishing,
        // since the activity is not torn down.
        assertTrue(portrait.isFinishing());
    }

    /**
     * A locked item of the See-all grid (opened as Portrait's "See all" does, after a template
     * category set KEY_PASS_DATA) asks to log in; Facebook signs in and the grid is loaded again.
     */
    @Test
    public void seeAllLockedItemFacebook() throws Exception {
        StringUtils.KEY_PASS_DATA = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllDataActivity.class)
                .putExtra(StringUtils.CATEGORY_NAME, "Birthday");
        SeeAllDataActivity seeAll = Robolectric.buildActivity(SeeAllDataActivity.class, intent).setup().get();
        // Waits until the grid's first page has arrived from the server.
        assertTrue(Loopback.await(() -> !seeAll.adapter.items.isEmpty()));
        int locked = 0;
        // The adapter can hold items other than TemplateSubCategory, so the instanceof test comes
        // before the cast; the loop relies on a locked template being among the loaded items.
        while (!(seeAll.adapter.items.get(locked) instanceof TemplateSubCategory)
                || ((TemplateSubCategory) seeAll.adapter.items.get(locked)).getWith_login() != 1) {
            locked++;
        }
        // item scrolls the row into place first, because a row that is not laid out has no view
        // holder to tap.
        click(item(seeAll.recyclerView, locked).findViewById(R.id.iv_image));
        assertTrue(seeAll.loginDialog.isShowing());
        click(seeAll.loginDialog.findViewById(R.id.cv_faceBook_login));
        answerSignIn(seeAll, true);
        assertSignedIn(seeAll);
        assertFalse(seeAll.loginDialog.isShowing());
        // The first request filled the grid, so a second one shows the grid was loaded again after
        // sign-in. Offset "0" shows it started over rather than fetching the next page.
        assertTrue(Loopback.await(() -> server.requestsTo("template-sub-categories").size() == 2));
        assertEquals("0", server.last("template-sub-categories").param("offset"));
    }

    /** A locked tool of the editor (opened as the cut-out screen opens it) asks to log in; Google signs in and unlocks it. */
    @Test
    public void editorLockedToolGoogle() throws Exception {
        ImageEditActivity editor = openEditor();
        // The Template tool's index in StringUtils.editName is taken as its row in the editor's
        // tool list iconRecy.
        int template = Arrays.asList(StringUtils.editName).indexOf("Template");
        click(item(editor.iconRecy, template).findViewById(R.id.iv_icon));
        assertTrue(editor.facebokLoginDialog.isShowing());
        click(editor.facebokLoginDialog.findViewById(R.id.cv_google));
        answerSignIn(editor, true);
        assertSignedIn(editor);
        assertFalse(editor.facebokLoginDialog.isShowing());
        assertFalse(editor.isFeatureLocked());
    }

    /** The editor's token login, refused by the server and then unreachable, closes its progress and says so. */
    @Test
    public void editorLoginRefusedOrUnreachable() throws Exception {
        ImageEditActivity editor = openEditor();
        // A token the server will not accept, so the login call is refused rather than answered
        // with a session token.
        editor.loginWithToken("not-a-sign-in-token");
        // The progress dialog stays up while the request runs, so waiting for it to close waits
        // for the answer.
        assertTrue(Loopback.await(() -> !editor.progressDialog.isShowing()));
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        // A failed login must leave no session token in prefs.
        assertNull(editor.prefs.getToken());
        // Binds a free loopback port and closes it as the try block ends. LOGIN_URL then points at
        // a port nothing listens on, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            VideoMotionClient.LOGIN_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Clears the first toast, so the next assertion can only pass on a new "Login failed."
        // toast.
        ShadowToast.reset();
        // Even the id token the server accepts fails now, because the server cannot be reached.
        editor.loginWithToken(LocalAccount.ID_TOKEN);
        assertTrue(Loopback.await(() -> !editor.progressDialog.isShowing()));
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        assertNull(editor.prefs.getToken());
        // LOGIN_URL is static, so the server's url is put back to keep later tests off the closed
        // port.
        VideoMotionClient.LOGIN_URL = server.loginUrl();
    }

    /** The editor as the cut-out screen opens it. */
    private static ImageEditActivity openEditor() throws Exception {
        // A real PNG is copied into the cache, because the editor opens the image found at
        // CUTOUT_EXTRA_RESULT. The source path is relative to the directory the tests run in.
        File cutOut = new File(RuntimeEnvironment.getApplication().getCacheDir(), "autocut.png");
        Files.copy(new File("stubs/data/images/sticker_sun.png").toPath(), cutOut.toPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageEditActivity.class)
                .putExtra(CutOut.CUTOUT_EXTRA_RESULT, cutOut.getPath());
        return Robolectric.buildActivity(ImageEditActivity.class, intent).setup().get();
    }

    /** Runs the main looper a little past now (frames, click locks). */
    private static void idle() {
        // Robolectric's paused main looper runs nothing until it is idled. idleFor also advances
        // the clock, so posts delayed by up to 600 ms run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void click(View view) {
        // performClick calls the listener at once; idle then runs whatever the listener posted.
        view.performClick();
        idle();
    }

    /** The row at position, scrolled into view and laid out. */
    private static View item(RecyclerView list, int position) {
        // Only rows near the scroll position get view holders, so without the scroll and the idle,
        // findViewHolderForAdapterPosition returns null for a distant row.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
