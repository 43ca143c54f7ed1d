/*
 * Receives the result of a Firebase ID token request for FacebookLoginActivity: on success the
 * token string goes to loginWithGoogleToken, on failure a short "Login failed." toast is shown.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

public class FacebookLoginCallback implements OnCompleteListener<GetTokenResult> {
    public final FacebookLoginActivity activity;

    public FacebookLoginCallback(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, since a failed task has no result to
            // return.
            final String idToken = task.getResult().getToken();
            activity.loginWithGoogleToken(idToken);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
