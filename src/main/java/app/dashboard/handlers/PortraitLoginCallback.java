/*
 * After the Firebase sign-in finishes, requests a fresh ID token for the signed-in user and passes
 * it to PortraitActivity.loginWithToken; a failure at either step shows "Login failed.".
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

public class PortraitLoginCallback implements OnCompleteListener<Object> {
    public final PortraitActivity activity;

    public PortraitLoginCallback(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            // true forces a new token from the server instead of a cached one. The listener runs
            // on the main thread, so the toast and the activity call happen there.
            Task<GetTokenResult> tokenTask = activity.firebaseAuth.getCurrentUser().getIdToken(true);
            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<GetTokenResult>(){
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
            });
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
