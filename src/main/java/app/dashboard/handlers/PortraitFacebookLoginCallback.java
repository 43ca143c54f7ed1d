/*
 * Handles the Facebook login result for PortraitActivity. A cancel does nothing and an error shows
 * a toast. A success, when the network is up, starts a Graph request for the user's profile and
 * closes the login dialog. It then stores a profile picture address when a current Profile exists,
 * and signs into Firebase with the Facebook access token, with PortraitLoginCallback taking over
 * from there.
 */
package app.dashboard.handlers;

import android.os.Bundle;
import android.widget.Toast;

import app.util.FileUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.internal.ImageRequest;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

public class PortraitFacebookLoginCallback implements FacebookCallback {

    public final PortraitActivity activity;

    public PortraitFacebookLoginCallback(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        // All steps below run only when FileUtils.isNetworkAvailable(activity) is true. Otherwise
        // only the no_internet toast is shown.
        if (FileUtils.isNetworkAvailable(activity)) {
            GraphRequest.GraphJSONObjectCallback profileCallback = new PortraitProfileCallback(activity);
            Bundle parameter = new Bundle();
            parameter.putString("fields", "id,email,first_name,last_name,gender");
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), profileCallback);
            request.setParameters(parameter);
            // executeAsync returns at once, so PortraitProfileCallback may store the names after
            // the Firebase sign-in below has already started.
            request.executeAsync();
            activity.dismissLoginDialog();
            Profile profile = Profile.getCurrentProfile();
            if (profile != null) {
                // Builds the picture address for a 200 x 200 image from the profile id; with no
                // current profile, nothing is stored.
                String profileImage = ImageRequest.getProfilePictureUri(profile.getId(), 200, 200).toString();
                activity.sessionHelper.setUserProfileImage(profileImage);
            }
            String token = loginResult.getAccessToken().getToken();
            AuthCredential credential = FacebookAuthProvider.getCredential(token);
            // Passing the activity scopes the listener to it, so the listener is dropped when the
            // activity stops.
            activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new PortraitLoginCallback(activity));
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
