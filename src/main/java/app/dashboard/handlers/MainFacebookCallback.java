/*
 * Handles the outcome of a Facebook login started from the main screen. With a network, it sends
 * an asynchronous graph request whose answer FacebookGraphCallback writes into the session, and it
 * closes the login dialog. It saves a profile picture URI when a current profile exists. It then
 * signs in to Firebase with the Facebook access token, and FirebaseLoginListener takes over from
 * there. Cancelling does nothing, and an error shows a toast.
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
import com.raltabex.imageeditor.dashboard.MainActivity;

public class MainFacebookCallback implements FacebookCallback {
    public final MainActivity activity;
    public MainFacebookCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        LoginResult loginResult = (LoginResult) result;
        // When offline, the login result is dropped: neither the graph request nor the Firebase
        // sign-in runs, and the login dialog stays open.
        if (!FileUtils.isNetworkAvailable(activity)){
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }else {
            GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookGraphCallback(activity));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            graphRequest.setParameters(parameters);
            graphRequest.executeAsync();
            activity.dismissLoginDialog();

            Profile profile = Profile.getCurrentProfile();
            // With no current profile, the stored profile image is left as it was.
            if (profile != null) {
                Uri imageUri = ImageRequest.getProfilePictureUri(profile.getId(), 200, 200);
                String photoUrl = imageUri.toString();
                activity.sessionHelper.setProfileImage(photoUrl);
            }
            // The completion listener is registered against the activity, so it is tied to that
            // activity's lifecycle.
            AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
            activity.firebaseAuth.signInWithCredential(credential).addOnCompleteListener(activity, new FirebaseLoginListener(activity));
        }
    }

    /**
     * A cancelled login leaves the screen as it is, with no message.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        Toast.makeText(activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
