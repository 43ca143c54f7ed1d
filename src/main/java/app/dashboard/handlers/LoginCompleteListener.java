/*
 * A completion listener for a GetTokenResult task; the activity is kept so it can be called back
 * and can show the toast.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Passes the token from a successful token request after the Google sign-in to loginWithToken. A
 * failure only shows a toast and is not retried.
 */
public class LoginCompleteListener implements OnCompleteListener<GetTokenResult> {
    public final SeeAllDataActivity activity;

    public LoginCompleteListener(SeeAllDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful, because on a failed task it throws
            // instead of returning; the token is passed on as it is.
            final String idToken = task.getResult().getToken();
            activity.loginWithToken(idToken);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
