/*
 * Handles the result of a Facebook login for the image edit screen. On success with a network, it
 * requests the user's basic profile fields through the Graph API, shows progress, stores a 200 by
 * 200 profile picture URI in the activity's prefs and signs in to Firebase with a credential built
 * from the Facebook access token. Without a network it only shows a toast.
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
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * onCancel does nothing and onError shows a short toast. onSuccess handles a successful login
 * result.
 */
public class LoginSuccessListener implements FacebookCallback {

    public final ImageEditActivity activity;

    public LoginSuccessListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException fbException) {
        Toast.makeText(activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        // The callback is raw, so the result is cast here; anything other than a LoginResult would
        // throw ClassCastException.
        LoginResult loginResult = (LoginResult) result;
        if(FileUtils.isNetworkAvailable(activity)){
            GraphRequest meRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new ImageEditProfileCallback(activity));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            meRequest.setParameters(parameters);
            meRequest.executeAsync();
            activity.showProgress();
            Profile current = Profile.getCurrentProfile();
            // When no current Profile is available, no profile image URI is saved.
            if (current != null) {
                activity.prefs.setUserProfileImage(ImageRequest.getProfilePictureUri(current.getId(), 200, 200).toString());
            }
            String fbToken = loginResult.getAccessToken().getToken();
            AuthCredential credential = FacebookAuthProvider.getCredential(fbToken);
            // Passing the activity ties the completion listener to its lifecycle, and
            // ImageEditLoginListener receives the sign-in result.
            activity.mAuth.signInWithCredential(credential).addOnCompleteListener(activity, new ImageEditLoginListener(activity));
        }else {
            Toast.makeText(activity,activity.getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }
    }

}
