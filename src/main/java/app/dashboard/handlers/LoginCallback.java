/*
 * Handles the result of an ID-token request. On success it passes the token string to the main
 * activity's loginWithToken; on failure it shows a short "Login failed." toast and does not retry.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.MainActivity;

public class LoginCallback implements OnCompleteListener<GetTokenResult> {

    public final MainActivity activity;

    public LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            // getResult is read only after isSuccessful is true, because on a failed task it
            // throws instead of returning a result.
            final String idToken = task.getResult().getToken();
            activity.loginWithToken(idToken);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
