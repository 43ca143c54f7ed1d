/*
 * Completes a Firebase ID token request for ImageEditActivity, passing the token to loginWithToken
 * on success and showing a short "Login failed." toast otherwise.
 */
package app.dashboard.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

public class ImageEditLoginCallback implements OnCompleteListener<GetTokenResult> {
    public final ImageEditActivity activity;

    public ImageEditLoginCallback(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            // The result is read only on success, because a failed task has none to give.
            String idToken = task.getResult().getToken();
            activity.loginWithToken(idToken);
        } else {
            Toast.makeText(activity, "Login failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
