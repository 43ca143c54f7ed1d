/*
 * Turns a Facebook login on the see-all screen into session data and a Firebase sign-in. With a
 * network, it fires the profile graph request asynchronously, closes the login dialog and stores
 * the profile picture URI when a profile is known. It then exchanges the access token for a
 * Firebase credential. The graph answer and the sign-in complete independently of each other.
 */
package app.dashboard.handlers;

import android.net.Uri;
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
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Mirrors MainFacebookCallback for SeeAllDataActivity. Here the graph result goes to
 * SeeAllGraphCallback and Firebase completion to SeeAllLoginListener.
 */
public class SeeAllFacebookCallback implements FacebookCallback {
    public final SeeAllDataActivity activity;
    public SeeAllFacebookCallback(SeeAllDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        // When offline, nothing else happens: no graph request, no Firebase sign-in, and the login
        // dialog is not dismissed.
        if (!FileUtils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new SeeAllGraphCallback(activity));
            Bundle parameters = new Bundle();
            // The fields parameter limits the graph answer to the listed profile fields.
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
            activity.dismissLoginDialog();

            Profile profile = Profile.getCurrentProfile();
            if (profile != null) {
                // Builds the picture URI from the profile id at 200 by 200 pixels; only the URI
                // string is stored, and no image is fetched here.
                Uri imageUri = ImageRequest.getProfilePictureUri(profile.getId(), 200, 200);
                String photoUrl = imageUri.toString();
                activity.sessionHelper.setProfileImage(photoUrl);
            }
            AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
            // Registering against the activity ties the completion listener to that activity's
            // lifecycle.
            activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new SeeAllLoginListener(activity));
        }
    }

    /**
     * A cancelled login leaves the screen unchanged and shows no message.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        // Any Facebook error produces the same short toast, and the user can start the login
        // again.
        Toast.makeText(activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
