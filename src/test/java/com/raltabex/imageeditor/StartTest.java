/*
 * Checks how the app starts under Robolectric: the application object's statics, where
 * SplashActivity routes once its delay has passed, and the login screen's Skip and Back. route
 * drives a new splash on the main looper's clock and returns the intent it started. The skip test
 * reuses that intent to build the login screen as the splash opens it. A loopback ContentServer
 * runs around each test.
 */
package com.raltabex.imageeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.dashboard.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ContentServer;

/** The app's start, the splash's routing and the login screen's Skip and Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = Loopback.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Where the splash goes once its delay has passed; the splash must not go before it. */
    static Intent route() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper moves its clock forward. At 900 ms nothing has started. Another
        // 100 ms, 1000 ms in all, is enough for the splash to start its next screen and finish, so
        // the delay lies between 900 and 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        // The intent is returned so callers can check its target or reuse it as a start intent.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartsAndSplashRoutesByTheStoredLoginFlag() {
        // The launcher's process runs PicApplication, which sets up the session prefs.
        PicApplication app = (PicApplication) RuntimeEnvironment.getApplication();
        // The static context is the running application object itself.
        assertSame(app, PicApplication.context);
        assertNotNull(app.firebaseAnalytics);
        assertNotNull(PicApplication.appConfig);

        // Not logged in -> login screen; the stored flag set -> main screen.
        assertEquals(FacebookLoginActivity.class.getName(), route().getComponent().getClassName());
        // The flag is set on the shared appConfig, which the next splash reads, because route
        // builds a fresh splash on every call.
        PicApplication.appConfig.setLoggedIn(true);
        assertEquals(MainActivity.class.getName(), route().getComponent().getClassName());
    }

    @Test
    public void skipOpensMainAndBackTwiceLeaves() {
        // The login screen as the splash opens it for a user who is not logged in.
        FacebookLoginActivity login = Robolectric.buildActivity(FacebookLoginActivity.class, route()).setup().get();
        // Skip starts MainActivity and finishes the login screen.
        login.findViewById(R.id.rl_skip).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A second login screen, built without the splash's intent, used only to test Back.
        FacebookLoginActivity again = Robolectric.buildActivity(FacebookLoginActivity.class).setup().get();
        again.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // The first press only shows the warning and leaves the screen open.
        assertFalse(again.isFinishing());
        // The second press within the second leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // 500 ms after the first press, the second press finishes the screen.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
