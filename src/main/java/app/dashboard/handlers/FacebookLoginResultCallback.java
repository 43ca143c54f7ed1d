/*
 * Continues a Facebook login once the SDK reports success. Without a network only a toast is
 * shown. With a network, three things start from the same access token: an asynchronous Graph "me"
 * request answered by FacebookProfileCallback, storing the current profile's picture address in
 * the session, and a Firebase sign-in whose completion goes to FacebookLoginListener. The profile
 * request and the sign-in run independently, so neither waits for the other.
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

/**
 * Handles the login result: requests the profile, stores the avatar, then signs in to firebaseAuth
 * with the access token.
 */
public class FacebookLoginResultCallback implements FacebookCallback {

    public final FacebookLoginActivity activity;

    public FacebookLoginResultCallback(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw FacebookCallback passes an Object, so the result is cast to the LoginResult a
        // login delivers.
        LoginResult loginResult = (LoginResult) result;
        // Network availability check
        if (!FileUtils.isNetworkAvailable(this.activity)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // executeAsync below returns at once; the answer arrives later in
            // FacebookProfileCallback.
            GraphRequest meRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),new FacebookProfileCallback(this.activity));
            Bundle parameters = new Bundle();
            // FacebookProfileCallback reads id, email, first_name and last_name from these fields.
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            meRequest.setParameters(parameters);
            meRequest.executeAsync();
            Profile profile = Profile.getCurrentProfile();
            // The avatar is stored only when a profile exists, requested at 200 by 200.
            if (profile != null) {
                String imageUri =
                        ImageRequest.getProfilePictureUri(profile.getId(), 200, 200).toString();
                this.activity.sessionManager.setUserProfileImage(imageUri);
            }
            // The token already used for the Graph request also becomes the Firebase credential.
            String fb_access_token = loginResult.getAccessToken().getToken();
            AuthCredential credential =
                    FacebookAuthProvider.getCredential(fb_access_token);
            // signInWithCredential returns at once, and the task completes later; a listener tied
            // to an activity is removed when that activity stops, so a result that comes after
            // that is not delivered.
            Task firebaseSignInTask =
                    this.activity.firebaseAuth.signInWithCredential(credential);
            // The listener is registered with the activity as first argument.
            firebaseSignInTask.addOnCompleteListener(this.activity, new FacebookLoginListener(this.activity));
        }
    }

    /**
     * A cancelled login leaves the screen as it is, with no message.
     */
    @Override
    public void onCancel() {}

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(this.activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
