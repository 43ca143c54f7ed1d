package app.dashboard.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.MainActivity;

/**
 * After a Facebook login this fetches the profile fields, stores the photo URL and signs in to
 * Firebase with the same access token.
 */
public class MainFacebookCallback implements i.f.k_2 {
    public final MainActivity activity;
    public MainFacebookCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        com.facebook.login.u loginResult = (com.facebook.login.u) result;
        if (!i.l.q2.w(activity)){
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }else {
            // The graph request runs asynchronously; the dialog is dismissed without waiting for
            // FacebookGraphCallback.
            i.f.u graphRequest = i.f.u.n(loginResult.a, new FacebookGraphCallback(activity));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            graphRequest.f = parameters;
            graphRequest.e();
            activity.dismissLoginDialog();

            i.f.c0 profile = i.f.c0.b();
            if (profile != null) {
                // Requests a 200 by 200 profile picture.
                Uri imageUri = g.x.z.R(profile.b, 200, 200);
                String photoUrl = imageUri.toString();
                activity.sessionHelper.setProfileImage(photoUrl);
            }
            // Built from the same token as the graph request.
            i.i.b.k.d credential = new i.i.b.k.d(loginResult.a.f);
            activity.firebaseAuth.a(credential).b(activity, new FirebaseLoginListener(activity));
        }
    }

    @Override
    public void c() {

    }

    @Override
    public void d(i.f.m_2 error) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Fail login.Please Try Again...", 0).show();
    }
}
