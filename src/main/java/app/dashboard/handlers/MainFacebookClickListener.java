package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.MainActivity;

import java.util.Arrays;

public class MainFacebookClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainFacebookClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Repeat taps are ignored unless tryAcquireClick allows them. Otherwise, when the check
        // fails, only the no_internet message shows and no login starts.
        if (activity.tryAcquireClick()) {
            if (!i.l.q2.w(activity)){
                Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }else {
                // email is requested because MainFacebookCallback's graph request reads the email
                // field.
                com.facebook.login.r_2.b().e(activity, Arrays.asList("email", "public_profile"));
            }
        }
    }
}
