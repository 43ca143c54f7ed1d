/*
 * Exercises MainActivity's bottom bar, home feed, templates tab and plus button against the
 * loopback server, checking fragment fields and the requests the server logged. setUp starts the
 * server before building the activity, so the first feed request already goes to it. Most tests
 * then wait in awaitFeed for ten items and a hidden loading view before acting. The helpers tap
 * and idle, send a touch-down, scroll the feed to its end and notify its observers, or wait for
 * the last-built HTTP client to go idle. Many checks read static state in MainActivity,
 * StringUtils and VideoMotionClient.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.tricks.ViewPagerEx;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.dashboard.PortraitActivity;
import com.raltabex.imageeditor.fragment.HomeFragment;
import com.raltabex.imageeditor.fragment.MainScreenFragment;
import com.raltabex.imageeditor.fragment.SeettingFargment;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.service.VideoMotionClient;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

import app.fragments.MyCreationFragment;
import okhttp3.OkHttpClient;
import stubs.server.ContentServer;

/** The main screen's bottom bar, home feed, feed downloads, templates tab and "+". */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    ContentServer server;
    /**
     * Kept so a test can save, stop and destroy the activity and then build a new one from the
     * saved state.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    Fragment shown() {
        // fl_container holds the tab the bottom bar opened last, so this is the visible tab.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    void tap(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        Loopback.await(() -> true);
    }

    /** The feed's first page is in and the loading view is gone. */
    void awaitFeed() throws InterruptedException {
        // Ten is the first page's size; the second page brings it to 20, as the paging test
        // checks.
        assertTrue(Loopback.await(() -> main.mainScreenItems.size() == 10
                && MainActivity.loadingView.getVisibility() != View.VISIBLE));
    }

    /** The call of the client built last has ended, and its answer, handed to the main looper as it ends, is in. */
    static void awaitLastCall() throws InterruptedException {
        // The static retrofit field holds the last client built, so a request made through an
        // older client is not waited on.
        OkHttpClient client = (OkHttpClient) VideoMotionClient.retrofit.callFactory();
        // A dispatcher with no running calls means every call has ended and its answer has been
        // handed on.
        assertTrue(Loopback.await(() -> client.dispatcher().runningCallsCount() == 0));
        // This last idle runs the callbacks those calls posted to the main looper.
        Loopback.await(() -> true);
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at (1,1); the tabs touched below switch on the press itself.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** Scrolls the feed to its end; the scroll view's observers hear of it as on the next frame. */
    static void scrollToEnd(MainScreenFragment feed) {
        View content = feed.scrollView.getChildAt(0);
        // Content height minus viewport height puts the content's bottom edge at the view's
        // bottom, the furthest it can scroll, e.g. 3000 - 800 = 2200.
        feed.scrollView.scrollTo(0, content.getHeight() - feed.scrollView.getHeight());
        // The observer dispatch that a drawn frame would make is called directly through
        // reflection, so the feed's scroll listener hears of the move.
        ReflectionHelpers.callInstanceMethod(feed.scrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void bottomBarOpensEachTabButNotWhileLoading() throws Exception {
        awaitFeed();
        assertTrue(shown() instanceof MainScreenFragment);
        // Scrolled to the end, the next page loads: a tap on Settings meanwhile is ignored.
        scrollToEnd(main.mainScreenFragment);
        // The loading view shows as soon as the scroll asks for a page, before any answer comes.
        assertEquals(View.VISIBLE, MainActivity.loadingView.getVisibility());
        tap(R.id.iv_profile);
        assertTrue(shown() instanceof MainScreenFragment);
        assertTrue(Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE));

        tap(R.id.iv_dashboard);
        assertTrue(shown() instanceof HomeFragment);
        // The templates tab starts its own loading, so the test waits for it to end; a tap made
        // meanwhile would be ignored like the Settings tap.
        assertTrue(Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE));
        tap(R.id.iv_notification);
        assertTrue(shown() instanceof MyCreationFragment);
        tap(R.id.iv_profile);
        assertTrue(shown() instanceof SeettingFargment);
        tap(R.id.iv_home);
        assertTrue(shown() instanceof MainScreenFragment);
        // The feed is loaded already, so going home asks for no new page.
        assertEquals(2, server.requestsTo("latest-background-templates").size());
    }

    @Test
    public void homeFeedShowsFeaturedAndPagesTheLatestList() throws Exception {
        awaitFeed();
        MainScreenFragment feed = main.mainScreenFragment;
        assertTrue(Loopback.await(() -> feed.fetcherAdapter.getItemCount() > 0));
        // The featured request is recognised by the is_featured parameter being "1" on the last
        // sub-categories call.
        assertEquals("1", server.last("sub-categories").param("is_featured"));
        int featured = feed.backSubDataList.size();
        // The same featured list feeds both the card list and the slider, so all three counts
        // match.
        assertEquals(featured, feed.fetcherAdapter.getItemCount());
        assertEquals(featured, ((ViewPagerEx) feed.sliderLayout.getChildAt(0)).getAdapter().getCount());
        assertEquals(10, feed.userListView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, feed.backgroundTextView.getVisibility());

        // Scrolled to the end, the list asks for the next page and grows.
        scrollToEnd(feed);
        assertTrue(Loopback.await(() -> main.mainScreenItems.size() == 20));
        // The offset equals the number of items already held, 10, so the second page starts after
        // the first.
        assertEquals("10", server.last("latest-background-templates").param("offset"));
        assertEquals(20, feed.userListView.getAdapter().getItemCount());
    }

    @Test
    public void feedTemplateDownloadsFrontAndBackThenOpensPicker() throws Exception {
        awaitFeed();
        RecyclerView list = main.mainScreenFragment.userListView;
        ShadowActivity shadow = shadowOf(main);
        // Not logged in, an item that needs a login offers the login dialog and downloads nothing.
        int locked = 0;
        // Walks to the first item that needs a login; if the feed holds none, the loop runs past
        // the end and throws.
        while (main.mainScreenItems.get(locked).getLogin() != 1) {
            locked++;
        }
        list.findViewHolderForAdapterPosition(locked).itemView.findViewById(R.id.iv_bg_image).performClick();
        assertTrue(main.loginDialog.isShowing());
        // The loading view staying hidden shows that no download began.
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
        main.loginDialog.dismiss();

        int template = 0;
        // Picks the first item that has a front image and needs no login, so it can download
        // without signing in.
        while (main.mainScreenItems.get(template).getTopImage() == null || main.mainScreenItems.get(template).getLogin() == 1) {
            template++;
        }
        list.findViewHolderForAdapterPosition(template).itemView.findViewById(R.id.iv_bg_image).performClick();
        assertTrue(Loopback.await(() -> shadow.peekNextStartedActivity() != null));
        assertEquals(ImageSelectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The picker is told through static StringUtils fields: a false background flag, both
        // image paths pointing at files with downloaded bytes, and the item's position.
        assertEquals(Boolean.FALSE, StringUtils.isBackGroundImage);
        assertTrue(new File(StringUtils.TOP_IMAGE).length() > 0);
        assertTrue(new File(StringUtils.BACK_IMAGE).length() > 0);
        assertEquals(main.mainScreenItems.get(template).getPosition(), StringUtils.IMAGE_POSITION);
        assertEquals(View.GONE, MainActivity.loadingView.getVisibility());
    }

    @Test
    public void templatesTabLoadsSectionsAndTogglesBetweenTemplatesAndBackgrounds() throws Exception {
        awaitFeed();
        tap(R.id.iv_dashboard);
        HomeFragment tab = main.homeFragment;
        assertTrue(Loopback.await(() -> tab.discoverAdapter.getItemCount() > 0
                && main.homeTemplates.getItemCount() > 0 && MainActivity.loadingView.getVisibility() != View.VISIBLE));
        assertEquals("1", server.last("template-categories").param("is_featured"));
        // The plural "templates-categories" path is the section list, apart from the featured
        // "template-categories" call checked above; so far it is asked for once.
        assertEquals(1, server.requestsTo("templates-categories").size());
        assertTrue(main.homeTemplates.templateFlagList.get(0));

        // A touch-down on the background tab switches the section list; its first flag turning
        // false shows the switch.
        touch(tab.backgroundTab);
        assertTrue(Loopback.await(() -> !main.homeTemplates.templateFlagList.get(0)
                && MainActivity.loadingView.getVisibility() != View.VISIBLE));
        assertEquals(1, server.requestsTo("backgrounds-categories").size());
        assertEquals(MainActivity.Tab.SECOND_TAB_BACKGROUNDS, MainActivity.currentTab);

        touch(tab.templatesTab);
        assertTrue(Loopback.await(() -> main.homeTemplates.templateFlagList.get(0)));
        // Switching back asks the server again instead of reusing the first answer, so the count
        // rises to two.
        assertEquals(2, server.requestsTo("templates-categories").size());
    }

    @Test
    public void errorAnswersLeaveTheTemplatesTabAndTheFeedAsTheyAre() throws Exception {
        awaitFeed();
        tap(R.id.iv_dashboard);
        HomeFragment tab = main.homeFragment;
        assertTrue(Loopback.await(() -> tab.discoverAdapter.getItemCount() > 0
                && MainActivity.loadingView.getVisibility() != View.VISIBLE));
        // A session the server does not know: every answer is a 401, with no body.
        PicApplication.appConfig.setToken("sess_unknown");
        // A Discover image: no templates come, so Portrait does not open.
        tab.topRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        // The progress bar going back to GONE shows the error answer was handled.
        assertTrue(Loopback.await(() -> tab.progressBar.getVisibility() == View.GONE));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The templates tab and the home feed opened again: their categories do not come.
        tap(R.id.iv_dashboard);
        // Waits on the client's dispatcher, not on a view, because an error leaves no visible
        // change to wait for.
        awaitLastCall();
        // discoverText stays GONE because the categories never arrived.
        assertEquals(View.GONE, main.homeFragment.discoverText.getVisibility());
        assertTrue(Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE));
        tap(R.id.iv_home);
        awaitLastCall();
        // The featured cards stay empty after the error answer.
        assertEquals(0, main.mainScreenFragment.fetcherAdapter.getItemCount());
    }

    @Test
    public void templatesTabOutlivesATurnOfTheDevice() throws Exception {
        awaitFeed();
        tap(R.id.iv_dashboard);
        assertTrue(Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE));
        // The device turns: the tab is restored through the no-argument constructor before the
        // activity opens its home feed, and its categories still arrive.
        Bundle state = new Bundle();
        // Saving the state before destroy is what lets the fragment manager rebuild the tab during
        // create.
        controller.saveInstanceState(state).pause().stop().destroy();
        ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).create(state);
        HomeFragment restored = (HomeFragment) turned.get().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        turned.start().postCreate(state).resume().visible();
        // Its adapter filling shows that the restored instance, not a new one, received the
        // answer.
        assertTrue(Loopback.await(() -> restored.discoverAdapter.getItemCount() > 0));
    }

    @Test
    public void discoverImageAndSectionThumbnailOpenPortrait() throws Exception {
        awaitFeed();
        tap(R.id.iv_dashboard);
        HomeFragment tab = main.homeFragment;
        assertTrue(Loopback.await(() -> tab.discoverAdapter.getItemCount() > 0 && main.homeTemplates.getItemCount() > 0));
        ShadowActivity shadow = shadowOf(main);

        // A Discover image: its category's templates are fetched and Portrait opens with them.
        tab.topRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        // The name is read from the adapter's first category and must match both the category sent
        // to the server and the one handed to Portrait.
        String category = tab.discoverAdapter.categories.get(0).getName();
        assertTrue(Loopback.await(() -> shadow.peekNextStartedActivity() != null));
        Intent portrait = shadow.getNextStartedActivity();
        assertEquals(PortraitActivity.class.getName(), portrait.getComponent().getClassName());
        assertEquals(category, server.last("template-sub-categories").param("category"));
        assertEquals(category, portrait.getStringExtra(StringUtils.CATEGORY_NAME));
        ArrayList<TemplateSubCategory> templates = Parcels.unwrap(portrait.getParcelableExtra(StringUtils.TEMPLATES));
        assertEquals(category, templates.get(0).getCategory());

        // A section thumbnail: Portrait opens for a result with that section's items at that place.
        RecyclerView section = tab.bottomRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_inner_recy);
        section.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        // Opened for a result with request code 100, so Portrait's result comes back to
        // MainActivity.
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        assertEquals("0", StringUtils.KEY_PASS_DATA);
        // The tapped thumbnail sat at position 1, so Portrait is asked to start on page 1.
        assertEquals(1, opened.intent.getIntExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, -1));
        assertFalse(opened.intent.getBooleanExtra(StringUtils.IS_BACKGROUND, true));
        ArrayList<TemplateSubCategory> row = Parcels.unwrap(opened.intent.getParcelableExtra(StringUtils.TEMPLATES));
        // The whole section travels, not just the tapped item, so its size equals the inner list's
        // count.
        assertEquals(section.getAdapter().getItemCount(), row.size());
    }

    @Test
    public void plusButtonNeedsTheStoragePermissionToOpenThePicker() throws Exception {
        awaitFeed();
        // Without the permission it is asked for, and the picker does not open.
        tap(R.id.rl_plus_icon);
        // The request names READ_MEDIA_IMAGES, the same permission the application is granted
        // next.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(R.id.rl_plus_icon);
        assertEquals(ImageSelectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The plus path leaves the background flag null, unlike the FALSE a feed template sets.
        assertNull(StringUtils.isBackGroundImage);
    }
}
