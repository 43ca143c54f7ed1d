/*
 * Turns a tap in the image editor into the Google sign-in screen from mGoogleSignInClient. The
 * screen is opened for a result under the activity's googleSignInRequestCode, so the activity can
 * pick up the chosen account, and the activity is held for as long as the listener lives.
 */
package app.dashboard.handlers;

import android.view.View;
import android.widget.Toast;

import app.util.FileUtils;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

/**
 * Throttled click. It starts the sign-in activity only when tryAcquireClick and
 * FileUtils.isNetworkAvailable(activity) both allow it.
 */
public class ImageEditGoogleClickListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditGoogleClickListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tryAcquireClick()) {
            if (FileUtils.isNetworkAvailable(activity)) {
                // startActivityForResult returns at once; the sign-in outcome arrives later in the
                // activity's onActivityResult.
                activity.startActivityForResult(activity.mGoogleSignInClient.getSignInIntent(), activity.googleSignInRequestCode);
            } else {
                // Shown only when FileUtils.isNetworkAvailable(activity) is false. Throttled taps
                // show nothing.
                Toast.makeText(activity, activity.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
