package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

/**
 * Attached to a sign-in task. When task.isSuccessful() is true it requests a token and passes its
 * string to the activity; otherwise it shows a fixed toast.
 */
public class FacebookLoginListener implements OnCompleteListener<Object> {

    public final FacebookLoginActivity activity;

    public FacebookLoginListener(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // Request a fresh id token for the signed-in user
            Task<GetTokenResult> tokenTask = this.activity.firebaseAuth.getCurrentUser().getIdToken(true);
            OnCompleteListener<GetTokenResult> listener =
                    new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(Task<GetTokenResult> task) {
                            // A failed token request has no result to read; it is reported as a failed login.
                            if (!task.isSuccessful()) {
                                Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The token result's token is passed unchanged to
                            // loginWithGoogleToken.
                            String idToken =
                                    task.getResult().getToken();
                            activity.loginWithGoogleToken(idToken);
                        }
                    };
            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD,listener);
        } else {
            Toast.makeText(this.activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
