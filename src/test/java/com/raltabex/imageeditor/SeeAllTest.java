/*
 * Tests SeeAllDataActivity for the three sources picked by the static StringUtils.KEY_PASS_DATA.
 * With "1" the screen pages a category's templates, with "0" it pages template category groups,
 * and with "2" it pages background category groups. open sets that static, builds the screen and
 * waits for a loaded, non-empty first page. scrollToEnd scrolls to the bottom, fires the
 * scroll-changed dispatch by reflection and waits for a new request to the given endpoint. Items
 * are checked in adapter.items, where null marks an ad slot, and locks through each holder's
 * loginLayout. Item clicks lead to the login dialog or to downloads and ImageSelectionActivity,
 * with results left in StringUtils statics.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.raltabex.imageeditor.adapter.SeeAllDataAdapter;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.utils.StringUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.LocalAccount;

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
import java.lang.reflect.Method;

import stubs.server.ContentServer;

/** The See-all grid of each source, paged on scroll, and using one of its items. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllTest {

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

    /** The screen as "See all" opens it for a category, once its first page is shown. */
    private SeeAllDataActivity open(String source, String category) throws Exception {
        // The static survives from test to test, so it is set on every open and before the build,
        // when the screen reads it.
        StringUtils.KEY_PASS_DATA = source;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllDataActivity.class);
        intent.putExtra(StringUtils.CATEGORY_NAME, category);
        SeeAllDataActivity activity = Robolectric.buildActivity(SeeAllDataActivity.class, intent).setup().get();
        // A failed load also ends loading but leaves no items, so both conditions are needed for a
        // real first page.
        assertTrue(Loopback.await(() -> !activity.isLoading && !activity.adapter.items.isEmpty()));
        return activity;
    }

    /** Scrolls the grid to its end, as the user does, and waits for the page that asks for. */
    private void scrollToEnd(SeeAllDataActivity activity, String endpoint) throws Exception {
        // The count is taken before scrolling, so the wait needs a strictly newer request.
        int requests = server.requestsTo(endpoint).size();
        View content = activity.scrollView.getChildAt(0);
        // Content height minus viewport height is the last reachable scroll offset: for example,
        // 3000 px of content in an 800 px view scrolls to y = 2200.
        activity.scrollView.scrollTo(0, content.getHeight() - activity.scrollView.getHeight());
        // The window tells its scroll listeners on the next drawn frame, which Robolectric doesn't draw.
        Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        // dispatchOnScrollChanged isn't public, so it must be made accessible before invoking it.
        dispatch.setAccessible(true);
        dispatch.invoke(activity.scrollView.getViewTreeObserver());
        assertTrue(Loopback.await(() -> server.requestsTo(endpoint).size() > requests && !activity.isLoading));
    }

    private View overlay(SeeAllDataActivity activity, int position) {
        // findViewHolderForAdapterPosition returns only laid-out holders, so the position must be
        // on screen or this throws on null.
        return ((SeeAllDataAdapter.ViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position)).loginLayout;
    }

    @Test
    public void templateSubCategoriesPageOnScrollAndShowLocks() throws Exception {
        // "1" (a template category from the home screen): the category's templates, 10 a page,
        // with a native-ad slot at every fifth place.
        SeeAllDataActivity activity = open("1", "Birthday");
        assertEquals("Birthday", activity.setHeader.getText().toString());
        assertEquals("10", server.last("template-sub-categories").param("limit"));
        assertEquals("Birthday", server.last("template-sub-categories").param("category"));
        assertEquals(12, activity.adapter.items.size());
        // Index 4 is the fifth place, so it holds a null ad slot instead of a template.
        assertNull(activity.adapter.items.get(4));
        assertEquals(1, ((TemplateSubCategory) activity.adapter.items.get(2)).getWith_login());
        // The locked template at index 2 shows its login overlay, while the free one at index 0
        // hides it.
        assertEquals(View.VISIBLE, overlay(activity, 2).getVisibility());
        assertEquals(View.GONE, overlay(activity, 0).getVisibility());

        scrollToEnd(activity, "template-sub-categories");
        // The second page starts at offset 10, the first page's limit.
        assertEquals("10", server.last("template-sub-categories").param("offset"));
        assertEquals(15, activity.adapter.items.size());
        assertEquals("12", ((TemplateSubCategory) activity.adapter.items.get(13)).getPosition());
    }

    @Test
    public void templatesOfCategoryFromGroupsPageOnScroll() throws Exception {
        // "0" (the default): pages of 7 template categories; only the one shown is kept.
        SeeAllDataActivity activity = open("0", "Birthday");
        assertEquals("7", server.last("templates-categories").param("limit"));
        assertEquals(15, activity.adapter.items.size());
        assertEquals("Birthday", ((TemplateSubCategory) activity.adapter.items.get(13)).getCategory());
        assertEquals(View.VISIBLE, overlay(activity, 2).getVisibility());
        assertEquals(View.GONE, overlay(activity, 1).getVisibility());

        scrollToEnd(activity, "templates-categories");
        assertEquals("7", server.last("templates-categories").param("offset"));
        // The count stays at 15: the next page of groups adds no items for this category.
        assertEquals(15, activity.adapter.items.size());
    }

    @Test
    public void backgroundsOfCategoryPageOnScrollAndShowLocks() throws Exception {
        // "2" (See all from a background Portrait): pages of 7 background categories, the one shown kept.
        SeeAllDataActivity activity = open("2", "Nature");
        assertEquals("7", server.last("backgrounds-categories").param("limit"));
        assertEquals(15, activity.adapter.items.size());
        assertEquals(1, ((MainCategory) activity.adapter.items.get(2)).getWith_login());
        assertEquals(View.VISIBLE, overlay(activity, 2).getVisibility());
        assertEquals(View.GONE, overlay(activity, 3).getVisibility());

        scrollToEnd(activity, "backgrounds-categories");
        // The next page of groups starts at offset 7, the page limit.
        assertEquals("7", server.last("backgrounds-categories").param("offset"));
        assertEquals(15, activity.adapter.items.size());
    }

    @Test
    public void unreachableServerHidesProgressAndAllowsTheNextLoad() throws Exception {
        // The server is stopped before the screen opens, so open can't be used: it requires items.
        server.stop();
        StringUtils.KEY_PASS_DATA = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeAllDataActivity.class);
        intent.putExtra(StringUtils.CATEGORY_NAME, "Birthday");
        SeeAllDataActivity activity = Robolectric.buildActivity(SeeAllDataActivity.class, intent).setup().get();
        assertTrue(Loopback.await(() -> !activity.isLoading));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // A failed load leaves pageOffset at 0, so the next load asks for the first page again.
        assertEquals(0, activity.pageOffset);
        assertTrue(activity.adapter.items.isEmpty());
    }

    @Test
    public void templateItemDownloadsFrontAndBackBehindGoogleLogin() throws Exception {
        // Signing out first ensures no Firebase user is present, so the locked item takes the
        // login path.
        FirebaseAuth.getInstance().signOut();
        SeeAllDataActivity activity = open("1", "Birthday");
        // A locked item with no user signed in opens the login dialog and downloads nothing.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        assertTrue(activity.loginDialog.isShowing());
        assertFalse(activity.progressDialog.isShowing());

        // Google sign-in from the dialog: the server's session is stored and the grid reloads.
        activity.loginDialog.findViewById(R.id.cv_google).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // LocalAccount.answer builds the sign-in result for the request the dialog started, and it
        // is fed back as RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, LocalAccount.answer(request.intent));
        // Clearing the queued starts ensures the later peek only sees the start of
        // ImageSelectionActivity.
        shadowOf(activity).clearNextStartedActivities();
        // Success stores the server's session token and reloads the grid; the wait covers both.
        assertTrue(Loopback.await(() -> activity.sessionHelper.getToken() != null && !activity.isLoading));
        // The ID token from the sign-in result is what goes to the login endpoint.
        assertEquals(LocalAccount.ID_TOKEN, server.last("login").param("token"));
        assertFalse(activity.loginDialog.isShowing());
        assertEquals(12, activity.adapter.items.size());

        // Idling lets the reloaded grid rebind its holders before one is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_image).performClick();
        assertTrue(Loopback.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(StringUtils.isBackGroundImage);
        // For the item at index 2, the static IMAGE_POSITION is "3".
        assertEquals("3", StringUtils.IMAGE_POSITION);
        assertTrue(new File(StringUtils.TOP_IMAGE).length() > 0);
        assertTrue(new File(StringUtils.BACK_IMAGE).length() > 0);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void refusedOrUnreachableLoginHidesProgressAndKeepsTheGrid() throws Exception {
        SeeAllDataActivity activity = open("1", "Birthday");
        activity.loginDialog.show();
        // loginWithToken is called directly with a token the server refuses.
        activity.loginWithToken("not-a-sign-in-token");
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals(401, server.last("login").status);
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loginDialog.isShowing());
        // A refused login doesn't reload the grid: there is still only the first page's request.
        assertEquals(1, server.requestsTo("template-sub-categories").size());

        // The login host no longer answers.
        server.stop();
        ShadowToast.reset();
        activity.loginDialog.show();
        activity.loginWithToken("not-a-sign-in-token");
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loginDialog.isShowing());
        // With the host unreachable the dialog still closes, and the grid keeps its 12 items.
        assertEquals(12, activity.adapter.items.size());
    }

    @Test
    public void backgroundItemDownloadsFrontImage() throws Exception {
        SeeAllDataActivity activity = open("2", "Nature");
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        assertTrue(Loopback.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StringUtils.isBackGroundImage);
        assertEquals("2", StringUtils.IMAGE_POSITION);
        // BACKGROUND_URL is a local path to the downloaded front image of bg_forest, and the file
        // is non-empty.
        assertTrue(StringUtils.BACKGROUND_URL.endsWith("bg_forest" + File.separator + "front.png"));
        assertTrue(new File(StringUtils.BACKGROUND_URL).length() > 0);
    }
}
