/*
 * Finishes a Firebase sign-in on the See-all screen in two steps. When the sign-in task succeeds,
 * it asks the current user for an ID token with forceRefresh set to true. When that token arrives,
 * it passes the token to activity.loginWithToken. A failure at either step shows the same "Login
 * failed." toast and stops there.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

public class SeeAllLoginListener implements OnCompleteListener<Object> {

    public final SeeAllDataActivity activity;

    public SeeAllLoginListener(SeeAllDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // After success a second task is requested with true, and the listener below hands its
            // resulting token to loginWithToken.
            Task<GetTokenResult> tokenTask = activity.firebaseAuth.getCurrentUser().getIdToken(true);
            // Inside this anonymous listener, the parameter named task shadows the outer one and
            // refers to the token request, not the sign-in.
            OnCompleteListener<GetTokenResult> listener = new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    // A failed token request has no result to read; it is reported as a failed login.
                    if (!task.isSuccessful()) {
                        Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final String idToken = task.getResult().getToken();
                    activity.loginWithToken(idToken);
                }
            };
            // The token listener runs on the main thread, so it can show a toast and call into the
            // activity directly.
            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
