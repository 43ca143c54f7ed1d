/*
 * Checks that SessionPrefs instances share state through the default shared preferences. A token
 * set through one instance is read back by a fresh instance as the current user's token. The
 * logged-in flag lands under the key the splash reads. Clearing the current user drops the user
 * and the token together. Each step calls getInstance anew, so nothing depends on a kept object.
 */
package app.gallery.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login state and profile that one screen stores and another reads back: every screen builds
 * its own SessionPrefs over the same default preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionPrefsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tokenStoredOnOneScreenIsTheUserOfAnother() {
        // The fresh Robolectric application starts with empty preferences, so no user is stored
        // yet.
        assertNull(SessionPrefs.getInstance(context).getCurrentUser());
        SessionPrefs.getInstance(context).setToken("session-1");

        User user = SessionPrefs.getInstance(context).getCurrentUser();
        assertEquals("session-1", user.getToken());
        assertEquals("session-1", SessionPrefs.getInstance(context).getUser().getToken());
    }

    @Test
    public void loggedInIsTheFlagTheSplashReads() {
        SessionPrefs.getInstance(context).setLoggedIn(true);
        // Reads straight from the default preferences rather than through SessionPrefs, so the
        // storage key itself is pinned.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        assertTrue(preferences.getBoolean(StringUtils.FACEBOOK_LOGIN, false));
    }

    @Test
    public void loggingOutForgetsTheUserAndTheToken() {
        SessionPrefs.getInstance(context).setToken("session-2");
        // Passing null is the logout path, and it must also clear the token set just before.
        SessionPrefs.getInstance(context).setCurrentUser(null);

        SessionPrefs other = SessionPrefs.getInstance(context);
        assertNull(other.getCurrentUser());
        assertNull(other.getUser());
        assertNull(other.getToken());
    }

}
