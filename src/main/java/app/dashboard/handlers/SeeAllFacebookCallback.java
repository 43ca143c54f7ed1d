package app.dashboard.handlers;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

/**
 * Mirrors MainFacebookCallback for SeeAllDataActivity. Here the graph result goes to
 * SeeAllGraphCallback and Firebase completion to SeeAllDataCallback.
 */
public class SeeAllFacebookCallback implements i.f.k_2 {
    public final SeeAllDataActivity activity;
    public SeeAllFacebookCallback(SeeAllDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        com.facebook.login.u loginResult = (com.facebook.login.u) result;
        if (!i.l.q2.w(activity)) {
            Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        } else {
            i.f.u graphRequest = i.f.u.n(loginResult.a, new SeeAllGraphCallback(activity));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            graphRequest.f = parameters;
            // The request runs asynchronously; the dialog is dismissed without waiting for it.
            graphRequest.e();
            activity.dismissLoginDialog();

            i.f.c0 profile = i.f.c0.b();
            if (profile != null) {
                // Requests a 200 by 200 profile picture.
                Uri imageUri = g.x.z.R(profile.b, 200, 200);
                String photoUrl = imageUri.toString();
                activity.sessionHelper.setProfileImage(photoUrl);
            }
            // The Firebase credential uses the same Facebook access token as the graph request.
            i.i.b.k.d credential = new i.i.b.k.d(loginResult.a.f);
            activity.firebaseAuth.a(credential).b(activity, new SeeAllDataCallback(activity));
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
