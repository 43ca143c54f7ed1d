/*
 * Google sign-in button handler of the See-all screen. It follows the same guard, network check
 * and intent steps as the Portrait screen, but uses the activity's signInRequestCode.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;

public class SeeAllGoogleClickListener implements View.OnClickListener {
    public final SeeAllDataActivity activity;
    public SeeAllGoogleClickListener(SeeAllDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts the sign-in screen; its result returns to the activity with signInRequestCode.
        if (activity.tryAcquireClick()) {
            // This check runs only after the click guard accepts the tap, so an ignored tap never
            // shows the offline toast.
            if (!FileUtils.isNetworkAvailable(activity)){
                Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }else {
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), activity.signInRequestCode);
            }
        }
    }
}
