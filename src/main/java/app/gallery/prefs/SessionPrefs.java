package app.gallery.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raltabex.imageeditor.model.User;
import com.raltabex.imageeditor.utils.StringUtils;

/**
 * Wrapper over the default SharedPreferences, with its keys taken from StringUtils.
 */
public class SessionPrefs {
    public final SharedPreferences preferences;

    public SessionPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds a new wrapper on every call, and all instances share the same default preferences.
     */
    public static  SessionPrefs getInstance(Context context){
       SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(context);
       return  new SessionPrefs(preferences);
    }


    public void setUserEmailId(String emailId){
        // apply() updates memory at once and writes to disk later without reporting failure. Each
        // setter is its own edit.
        preferences.edit().putString(StringUtils.USER_EMAIL_ID,emailId).apply();
    }

    public void setToken(String token){
        preferences.edit().putString(StringUtils.SET_TOKEN, token).apply();
    }

    public void setUserProfileImage(String url){
        preferences.edit().putString(StringUtils.USER_PROFILE_IMAGE, url).apply();
    }

    public void setUserFname(String fname){
        preferences.edit().putString(StringUtils.USER_FNAME,fname).apply();
    }

    public void setUserLname(String lname){
        preferences.edit().putString(StringUtils.USER_LNAME, lname).apply();
    }

    public void setFacebookLogin(boolean loggedIn){
        preferences.edit().putBoolean(StringUtils.FACEBOOK_LOGIN,loggedIn).apply();
    }

    public String getToken() {
      // Null when no token has been stored.
      return preferences.getString(StringUtils.SET_TOKEN,null);
    }

    // The sign-in screens store the profile under these names; each writes the same key as the
    // setter it calls, so MainActivity_ViewBinding reads USER_FNAME and USER_PROFILE_IMAGE back.
    public void setEmail(String email) {
        setUserEmailId(email);
    }

    public void setFirstName(String firstName) {
        setUserFname(firstName);
    }

    public void setName(String name) {
        setUserFname(name);
    }

    public void setLastName(String lastName) {
        setUserLname(lastName);
    }

    /**
     * SeeAllDataActivity passes the Google account's family name here (the field the other screens
     * store with setUserLname), so it is kept under USER_LNAME.
     */
    public void setGivenName(String givenName) {
        setUserLname(givenName);
    }

    public void setProfileImage(String url) {
        setUserProfileImage(url);
    }

    public void setPhotoUrl(String url) {
        setUserProfileImage(url);
    }

    /**
     * The same "is_login" flag that setFacebookLogin writes and SplashActivity reads.
     */
    public void setLoggedIn(boolean loggedIn) {
        setFacebookLogin(loggedIn);
    }

    /**
     * The signed-in user is the one holding the stored server token: null when no token is stored.
     */
    public User getCurrentUser() {
        String token = getToken();
        if (token == null) {
            return null;
        }
        User user = new User();
        user.token = token;
        return user;
    }

    public User getUser() {
        return getCurrentUser();
    }

    /**
     * Stores the user's token; null signs the user out by removing the stored token.
     */
    public void setCurrentUser(User user) {
        setToken(user == null ? null : user.getToken());
    }
}
