/*
 * Click handler on the edit screen that starts a Facebook login asking for email and the public
 * profile. It does so only after the activity grants the click and a network connection is found.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.facebook.login.LoginManager;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import java.util.Arrays;

public class ImageEditFacebookClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public ImageEditFacebookClickListener(ImageEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When tryAcquireClick refuses, the click does nothing at all, not even the offline toast.
        if (activity.tryAcquireClick()) {
            if (!FileUtils.isNetworkAvailable(activity)){
                Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }else {
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
            }
        }
    }
}
