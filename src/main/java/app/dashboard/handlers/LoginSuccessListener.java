package app.dashboard.handlers;

import android.os.Bundle;
import android.widget.Toast;

import app.utils.FileUtils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * c does nothing and d shows a short toast. b handles a successful login result.
 */
public class LoginSuccessListener implements i.f.k_2 {

    public final ImageEditActivity activity;

    public LoginSuccessListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {

    }

    @Override
    public void d(i.f.m_2 fbException) {
        Toast.makeText(activity, "Fail login.Please Try Again...", 0).show();
    }

    @Override
    public void b(Object obj) {
        com.facebook.login.u loginResult = (com.facebook.login.u) obj;
        // Without a network only a toast is shown, and no request or sign-in is started.
        if(FileUtils.isNetworkAvailable(activity)){
            i.f.u meRequest = i.f.u.n(loginResult.a, new ImageEditProfileCallback(activity));
            Bundle parameters = new Bundle();
            // These fields are requested in the profile request, whose response goes to
            // ImageEditProfileCallback.
            parameters.putString("fields", "id,email,first_name,last_name,gender");
            meRequest.f = parameters;
            meRequest.e();
            activity.showProgressDialog();
            i.f.c0 current = i.f.c0.b();
            // The 200x200 profile picture is stored only when current is non-null.
            if (current != null) {
                activity.userPreferences.setProfilePicture(g.x.z.R(current.b, 200, 200).toString());
            }
            String fbToken = loginResult.a.f;
            // The token from the login result is turned into a credential for firebaseAuth. The
            // outcome goes to ImageEditLoginListener.
            i.i.b.k.d credential = new i.i.b.k.d(fbToken);
            activity.firebaseAuth.a(credential).b(activity, new ImageEditLoginListener(activity));
        }else {
            Toast.makeText(activity,activity.getString(R.string.no_internet),0).show();
        }
    }

}
