/*
 * Starts Google sign-in from a Portrait screen button, using the sign-in intent built by the
 * activity's googleSignInClient. The click guard and the network check must both pass before
 * anything starts.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.PortraitActivity;

public class PortraitGoogleClickListener implements View.OnClickListener {
    public final PortraitActivity activity;

    public PortraitGoogleClickListener(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A second tap within 2.5 s of an accepted one is dropped.
        if (activity.tryAcquireClick()) {
            if (FileUtils.isNetworkAvailable(activity)) {
                // The result comes back to the activity under googleSignInRequestCode.
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), activity.googleSignInRequestCode);
            } else {
                // This uses the same no_internet string resource as the Facebook button, so both
                // buttons show the same offline message.
                Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
