/*
 * Robolectric tests drive PortraitActivity against a content server that setUp starts fresh for
 * each test. open fetches one category's templates or backgrounds through the app's own
 * EchoService, wraps them into the launch Intent and builds the screen, so it gets the lists a
 * caller would pass. Tests then click the make-portrait card or See all, and check the next
 * started activity and the StringUtils statics the screen leaves for ImageSelectionActivity.
 * Downloads and logins finish off the click's call stack, so their results are polled with
 * Loopback.await. tearDown idles the main looper before stopping the server, so queued main-thread
 * work runs first.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.dashboard.PortraitActivity;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;
import com.raltabex.imageeditor.model.MainAllTempleCategoryDataModel;
import com.raltabex.imageeditor.model.MainBackGroundAllData;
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
import java.util.ArrayList;

import stubs.server.ContentServer;

/** The Portrait screen, its "make portrait" download and "See all". */
@RunWith(RobolectricTestRunner.class)
public class PortraitTest {

    /**
     * Tests read this server's request log through requestsTo and last, and can edit its data
     * before open fetches it.
     */
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The screen as the main screen's row opens it (AdBaseActivity.openPortrait) for one category of the server. */
    private PortraitActivity open(String category, boolean background, int position) throws Exception {
        // Only the groups returned by this one call are searched, so a category absent from the
        // response leaves its list null.
        EchoService service = VideoMotionClient.getMainCategoryName().create(EchoService.class);
        ArrayList<TemplateSubCategory> templates = null;
        ArrayList<MainCategory> backgrounds = null;
        if (background) {
            for (MainBackGroundAllData group : service.getBackGroundAllData(7, 0).execute().body().getData()) {
                // A later group with the same category name overwrites an earlier one, so the last
                // match wins.
                if (group.getCategory().equals(category)) backgrounds = group.getBackground();
            }
        } else {
            for (MainAllTempleCategoryDataModel group : service.getTempAllData(7, 0).execute().body().getData()) {
                if (group.getCategory().equals(category)) templates = group.getTemplate();
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortraitActivity.class);
        // Both extras are always put and one of them is always null, so the screen has to pick its
        // list by IS_BACKGROUND.
        intent.putExtra(StringUtils.TEMPLATES, Parcels.wrap(templates));
        intent.putExtra(StringUtils.BACKGROUNDS, Parcels.wrap(backgrounds));
        intent.putExtra(StringUtils.IS_BACKGROUND, background);
        intent.putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, position);
        // setup() takes the activity through create, start and resume, so its views and pager are
        // ready when this returns.
        return Robolectric.buildActivity(PortraitActivity.class, intent).setup().get();
    }

    @Test
    public void makePortraitDownloadsTemplateFrontAndBackAndOpensPicker() throws Exception {
        PortraitActivity activity = open("Birthday", false, 1);
        // Position 1 opens on the second slide, so the test reads the template at that same index
        // to predict the header and size text.
        TemplateSubCategory shown = activity.sliderTemplates.get(1);
        assertEquals(12, activity.imageViewPager.getAdapter().getItemCount());
        assertEquals("Birthday", activity.headerName.getText().toString());
        // The size label must equal formatFileSize applied to the template's size string parsed as
        // a long.
        assertEquals(PortraitActivity.formatFileSize(Long.parseLong(shown.getSize())), activity.downloadsSize.getText().toString());

        activity.findViewById(R.id.cv_make_portrait).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still returns it.
        assertTrue(Loopback.await(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(StringUtils.isBackGroundImage);
        assertEquals(shown.getPosition(), StringUtils.IMAGE_POSITION);
        // Both the front and the back image must be non-empty files, stored in the same directory.
        assertTrue(new File(StringUtils.TOP_IMAGE).length() > 0);
        assertTrue(new File(StringUtils.BACK_IMAGE).length() > 0);
        assertEquals(new File(StringUtils.TOP_IMAGE).getParent(), new File(StringUtils.BACK_IMAGE).getParent());
        // Exactly one request for the front image proves that one click downloads it once.
        assertEquals(1, server.requestsTo("images/template_top.png").size());
    }

    @Test
    public void lockedBackgroundWithoutTokenOpensLoginDialogAndFreeOneDownloads() throws Exception {
        // Nature's third background has with_login 1, the first has 0; no session token is stored.
        PortraitActivity activity = open("Nature", true, 2);
        // Opening a background screen sets the static KEY_PASS_DATA to "2", which See all reads
        // later.
        assertEquals("2", StringUtils.KEY_PASS_DATA);
        assertEquals(1, activity.sliderBackgrounds.get(2).getWith_login());

        activity.findViewById(R.id.cv_make_portrait).performClick();
        // The login dialog is showing and the progress dialog is not, so the locked item started
        // no download.
        assertTrue(activity.loginDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());

        activity.dismissLoginDialog();
        // Idling lets the dismissal finish before the pager moves to the free first slide and the
        // card is clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.imageViewPager.setCurrentItem(0);
        activity.findViewById(R.id.cv_make_portrait).performClick();
        assertTrue(Loopback.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StringUtils.isBackGroundImage);
        // For the first slide the static IMAGE_POSITION is the string "1".
        assertEquals("1", StringUtils.IMAGE_POSITION);
        // BACKGROUND_URL holds a local file path rather than a web address, and that file is
        // non-empty.
        assertTrue(StringUtils.BACKGROUND_URL.endsWith("bg_sky" + File.separator + "front.png"));
        assertTrue(new File(StringUtils.BACKGROUND_URL).length() > 0);
    }

    @Test
    public void failedBackImageOnlyHidesProgress() throws Exception {
        // A Festival template whose back image the server doesn't have.
        server.data.getAsJsonArray("templates").get(15).getAsJsonObject().addProperty("back_image", "images/missing.png");
        PortraitActivity activity = open("Festival", false, 0);
        activity.findViewById(R.id.cv_make_portrait).performClick();
        // The progress dialog is shown at once on click, before any download returns.
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals(404, server.last("images/missing.png").status);
        // With the back image answered by 404, no activity is started; the only visible effect is
        // the hidden progress dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedOrUnreachableLoginHidesProgressAndSaysSo() throws Exception {
        PortraitActivity activity = open("Nature", true, 2);
        activity.loginDialog.show();
        // loginWithToken is called directly with a token the server refuses, which skips the
        // sign-in flow.
        activity.loginWithToken("not-a-sign-in-token");
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals(401, server.last("login").status);
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loginDialog.isShowing());
        // A refused login closes the dialog and toasts, but the screen stays open.
        assertFalse(activity.isFinishing());

        // The login host no longer answers.
        server.stop();
        // The toast is reset so the text checked below must come from this second, unreachable
        // attempt.
        ShadowToast.reset();
        activity.loginWithToken("not-a-sign-in-token");
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seeAllOpensSeeAllForCategoryShown() throws Exception {
        PortraitActivity activity = open("Love", false, 0);
        activity.findViewById(R.id.rl_see_all).performClick();
        // See all starts its screen within the click itself, so no await is needed before reading
        // the intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SeeAllDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Love", next.getStringExtra(StringUtils.CATEGORY_NAME));
    }
}
