package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.utils.FileUtils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

import java.util.Arrays;

public class LoginClickListener implements View.OnClickListener{

    public final PortraitActivity activity;

    public LoginClickListener(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless canLogin is true. Without a network a short toast is shown;
        // otherwise login is started with email and public_profile permissions.
        if (this.activity.canLogin()) {
            if(FileUtils.isNetworkAvailable(this.activity)){
                com.facebook.login.r_2.b().e(this.activity, Arrays.asList("email", "public_profile"));
            }else {
                Toast.makeText(this.activity,this.activity.getString(R.string.no_internet),0).show();
            }
        }
    }
}
