/*
 * Drives the settings screen of MainActivity under Robolectric against a loopback ContentServer
 * that runs around each test. Each test reaches the settings fragment through openSettings, which
 * builds the main activity, waits for its loading view to go away and taps the profile icon on the
 * bottom bar. Further taps go through tap. Started intents are read back from the shadow activity
 * and toasts from ShadowToast. The logout test stores its state before the screen is built: a
 * Firebase sign-in, the session token and the logged-in flag.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.fragment.SeettingFargment;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ContentServer;

/** The settings links, and logging out or in from settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started in setUp and stopped in tearDown, so no test leaves a server running for the next
     * one.
     */
    ContentServer server;
    /**
     * Both are set only by openSettings, and tap and the intent checks read them, so every test
     * must call openSettings first.
     */
    MainActivity main;
    ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the main screen and taps Settings on the bottom bar. */
    SeettingFargment openSettings() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(main);
        // The bottom bar is tapped only after the static loading view is no longer visible, so the
        // first load has finished before the click.
        Loopback.await(() -> MainActivity.loadingView.getVisibility() != View.VISIBLE);
        main.findViewById(R.id.iv_profile).performClick();
        // A condition that is already true, which gives Loopback.await one pass before the
        // fragment is read from the container.
        Loopback.await(() -> true);
        // The cast throws if the container holds any other fragment, so a wrong tab fails here.
        return (SeettingFargment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Searches the whole activity, which also finds views inside the fragment shown in the
     * container.
     */
    void tap(int id) {
        main.findViewById(id).performClick();
    }

    @Test
    public void linksOpenStorePolicyMailAboutAndUpload() throws Exception {
        SeettingFargment settings = openSettings();
        tap(R.id.ll_update);
        // getNextStartedActivity takes the oldest unread started intent, so each link's intent is
        // read in the order the links were tapped.
        Intent store = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(StringUtils.PLAY_STORE_URL, store.getDataString());

        tap(R.id.ll_privacy_policy);
        Intent policy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertTrue(policy.getDataString().startsWith("https://docs.google.com/document/"));

        tap(R.id.ll_feedback);
        // Feedback starts a chooser, and the mail intent travels inside it as EXTRA_INTENT.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Where nothing can take the mail, the no-app toast shows.
        shadowOf(main.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws when no activity resolves the intent, and
        // that is the path that shows the no-app toast.
        tap(R.id.ll_feedback);
        assertEquals(main.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());

        tap(R.id.ll_about);
        // About swaps two layouts inside the fragment instead of starting a screen, and the hidden
        // view swaps them back.
        assertEquals(View.VISIBLE, settings.aboutUs.getVisibility());
        assertEquals(View.GONE, settings.mainLayout.getVisibility());
        tap(R.id.iv_hidden_view);
        assertEquals(View.GONE, settings.aboutUs.getVisibility());
        assertEquals(View.VISIBLE, settings.mainLayout.getVisibility());

        tap(R.id.ll_upload);
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheStoreAndPolicyLinksShowTheNoInternetToast() throws Exception {
        openSettings();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is offline to the app, so both links stop at the toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.ll_update);
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion cannot pass on the toast left by the first tap.
        ShadowToast.reset();
        tap(R.id.tv_privacy);
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Neither offline tap started an activity.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void logOutReturnsToLoginAndLoggedOutShowsTheLoginDialog() throws Exception {
        // Logged in as the app's own login leaves it: signed in to Firebase, the session token
        // api/login hands out, and the login flag.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(LocalAccount.GOOGLE_ID_TOKEN, null));
        PicApplication.appConfig.setToken(ContentServer.sessionToken(LocalAccount.ID_TOKEN));
        // Set before openSettings so the fragment builds its login card from the logged-in state.
        PicApplication.appConfig.setLoggedIn(true);
        openSettings();
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
        assertEquals("Log Out", SeettingFargment.loginTextView.getText().toString());
        // Offline the logout is refused: the user stays logged in and on the main screen.
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored for the second tap.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.cv_logout);
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        // The refused logout leaves both the app's stored user and the Firebase user in place.
        assertTrue(PicApplication.appConfig.getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser() != null);
        // Back online, the same tap logs out.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(R.id.cv_logout);
        assertEquals("You are Logged Out", ShadowToast.getTextOfLatestToast());
        assertEquals(FacebookLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The login screen is started once.
        assertNull(shadow.getNextStartedActivity());
        // After it starts the login screen, the main activity finishes itself.
        assertTrue(main.isFinishing());
        assertNull(PicApplication.appConfig.getCurrentUser());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The default of true makes this fail if the key was removed instead of written as false.
        assertEquals(false, PicApplication.appConfig.preferences.getBoolean(StringUtils.FACEBOOK_LOGIN, true));

        // Logged out, the same card says Log In and offers the login dialog.
        openSettings();
        // The static loginTextView now holds the text set by the fragment that the second
        // openSettings just built.
        assertEquals("Log In", SeettingFargment.loginTextView.getText().toString());
        tap(R.id.cv_logout);
        // Logged out, the card opens main's login dialog instead of logging out.
        assertTrue(main.loginDialog.isShowing());
    }
}
