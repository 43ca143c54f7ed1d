package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.MainActivity;

/**
 * After a Firebase sign-in, fetches a token and passes it to loginWithToken.
 */
public class FirebaseLoginListener implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public FirebaseLoginListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // The token request runs only when task.isSuccessful() passes; otherwise only the failure
        // toast is shown.
        if (task.isSuccessful()) {
            Task<GetTokenResult> tokenTask = activity.firebaseAuth.getCurrentUser().getIdToken(true);
            OnCompleteListener<GetTokenResult> listener = new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    // A failed token request has no result to read; it is reported as a failed login.
                    if (!task.isSuccessful()) {
                        Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GetTokenResult result = task.getResult();
                    String idToken = result.getToken();
                    // Runs on a later callback, after this method has returned.
                    activity.loginWithToken(idToken);
                }
            };
            tokenTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }else{
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
