package app.gallery.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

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

    public void setFacebookLogin(boolean b){
        preferences.edit().putBoolean(StringUtils.FACEBOOK_LOGIN,b).apply();
    }

    public String getToken() {
      // Null when no token has been stored.
      return preferences.getString(StringUtils.SET_TOKEN,null);
    }
}
