/*
 * Tests the login screen's Facebook and Google sign-in against a local ContentServer answering the
 * login endpoint. Each test signs out of FirebaseAuth and builds a fresh activity; a tap starts a
 * sign-in intent, and answerSignIn feeds it a LocalAccount result or a cancel. assertSignedIn then
 * checks the stored session token, login flag, e-mail and photo, and that MainActivity was opened.
 * Offline is simulated with setOnline on the ConnectivityManager shadow, and a refused or stopped
 * server checks the login-failure path.
 */
package com.raltabex.imageeditor.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.LocalAccount;
import com.raltabex.imageeditor.Loopback;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


import stubs.server.ContentServer;

/** Sign-in on the login screen, and its offline and cancelled messages. */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginActivityTest {

    private ContentServer server;
    private FacebookLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
        // Signing out first keeps a user left from an earlier test from skipping the sign-in flow.
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(FacebookLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs before the server stops, so nothing posted by the test
        // reaches a closed server afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    @Test
    public void facebookSignsInAndOpensMain() throws Exception {
        activity.findViewById(R.id.cv_facebook).performClick();
        answerSignIn(activity, true);
        assertSignedIn(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Facebook stores the given name as first name, while the Google test below expects the
        // display name there.
        assertEquals(LocalAccount.givenName, prefs.getString(StringUtils.USER_FNAME, null));
        assertEquals(LocalAccount.familyName, prefs.getString(StringUtils.USER_LNAME, null));
    }

    @Test
    public void googleSignsInAndOpensMain() throws Exception {
        activity.findViewById(R.id.cv_google_login).performClick();
        answerSignIn(activity, true);
        assertSignedIn(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(LocalAccount.displayName, prefs.getString(StringUtils.USER_FNAME, null));
        assertEquals(LocalAccount.familyName, prefs.getString(StringUtils.USER_LNAME, null));
    }

    @Test
    public void offlineAndCancelledShowTheirMessages() throws Exception {
        setOnline(activity, false);
        activity.findViewById(R.id.cv_facebook).performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Moves the main looper clock three seconds on, running whatever falls due, before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.cv_google_login).performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Offline, neither button starts a sign-in intent.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        setOnline(activity, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.findViewById(R.id.cv_google_login).performClick();
        answerSignIn(activity, false);
        assertEquals("Sign In Failed", ShadowToast.getTextOfLatestToast());
        // A cancelled sign-in never reaches the login endpoint.
        assertTrue(server.requestsTo("login").isEmpty());
    }

    @Test
    public void refusedOrUnreachableLoginHidesProgressAndSaysSo() throws Exception {
        // The token is sent straight to the login endpoint, which the test expects to refuse it
        // with 401.
        activity.loginWithGoogleToken("not-a-sign-in-token");
        assertTrue(activity.progressDialog.isShowing());
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals(401, server.last("login").status);
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());

        // The login host no longer answers.
        server.stop();
        ShadowToast.reset();
        activity.loginWithGoogleToken("not-a-sign-in-token");
        assertTrue(Loopback.await(() -> !activity.progressDialog.isShowing()));
        assertEquals("Login failed.", ShadowToast.getTextOfLatestToast());
        // After either failure no next screen is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Answers the sign-in intent the activity started: the local account signs in, or it is cancelled. */
    static void answerSignIn(Activity activity, boolean ok) {
        // Taking the request consumes it, so each call answers exactly one started sign-in; on
        // cancel the result data is null.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                ok ? LocalAccount.answer(request.intent) : null);
    }

    /** The session token api/login answered is stored with the login flag and the account's e-mail and photo. */
    static void assertSignedIn(Context context) throws Exception {
        assertTrue(Loopback.await(() -> "Login Successfully....".equals(ShadowToast.getTextOfLatestToast())));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The expected token is the one the server derives from the local account's ID token.
        assertEquals(ContentServer.sessionToken(LocalAccount.ID_TOKEN), prefs.getString(StringUtils.SET_TOKEN, null));
        assertTrue(prefs.getBoolean(StringUtils.FACEBOOK_LOGIN, false));
        assertEquals(LocalAccount.email, prefs.getString(StringUtils.USER_EMAIL_ID, null));
        assertEquals(LocalAccount.photoUrl, prefs.getString(StringUtils.USER_PROFILE_IMAGE, null));
    }

    private void assertSignedIn(FacebookLoginActivity activity) throws Exception {
        assertSignedIn((Context) activity);
        // Sign-in ends by opening MainActivity and finishing the login screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static void setOnline(Context context, boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is always reported as available Wi-Fi; only its state and connected flag
        // follow online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online));
    }
}
