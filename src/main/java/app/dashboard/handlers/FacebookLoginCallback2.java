package app.dashboard.handlers;

import android.os.Bundle;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.FacebookLoginActivity;

/**
 * Handles the login result: requests the profile, stores the avatar, then signs in to firebaseAuth
 * with the access token.
 */
public class FacebookLoginCallback2 implements i.f.k_2 {

    public final FacebookLoginActivity activity;

    public FacebookLoginCallback2(final FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        com.facebook.login.u loginResult = (com.facebook.login.u) result;
        // Network availability check
        if (!i.l.q2.w(this.activity)) {
            Toast.makeText(this.activity, this.activity.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                    .show();
        } else {
            i.f.u requ = i.f.u.n(loginResult.a,new FacebookProfileCallback(this.activity));
            Bundle parameters = new Bundle();
            // FacebookProfileCallback reads id, email, first_name and last_name from these fields.
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            requ.f = parameters;
            requ.e();
            i.f.c0 profile = i.f.c0.b();
            // The avatar is stored only when a profile exists, requested at 200 by 200.
            if (profile != null) {
                String imageUri =
                        g.x.z.R(profile.b, 200, 200).toString();
                this.activity.sessionManager.setUserProfileImage(imageUri);
            }
            String fb_access_token = loginResult.a.f;
            i.i.b.k.d credential =
                    new i.i.b.k.d(fb_access_token);
            i.i.a.b.k.h_2 firebaseSignInTask =
                    this.activity.firebaseAuth.a(credential);
            // The listener is registered with the activity as first argument.
            firebaseSignInTask.b(this.activity, new FacebookLoginListener(this.activity));
        }
    }

    @Override
    public void c() {}

    @Override
    public void d(i.f.m_2 error) {
        Toast.makeText(this.activity, "Fail login.Please Try Again...", Toast.LENGTH_SHORT).show();
    }
}
