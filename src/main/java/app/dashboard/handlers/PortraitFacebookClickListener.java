/*
 * Starts Facebook login from a Portrait screen button. The activity supplies the click guard, the
 * context for the network check and the toast, and the host for the login screen. No login result
 * is handled here.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.facebook.login.LoginManager;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

import java.util.Arrays;

public class PortraitFacebookClickListener implements View.OnClickListener{

    public final PortraitActivity activity;

    public PortraitFacebookClickListener(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless tryAcquireClick allows it. Without a network a short toast is
        // shown; otherwise login is started with email and public_profile permissions.
        if (this.activity.tryAcquireClick()) {
            if(FileUtils.isNetworkAvailable(this.activity)){
                // The permission list is fixed here, so asking for another read permission means
                // adding it to this list.
                LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList("email", "public_profile"));
            }else {
                Toast.makeText(this.activity,this.activity.getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
