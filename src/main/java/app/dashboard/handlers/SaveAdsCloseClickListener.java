/*
 * Close button handler for the save screen's ad: it hides the ad view and clears adLocked, but
 * only once the countdown has ended.
 */
package app.dashboard.handlers;

import android.view.View;

import com.raltabex.imageeditor.dashboard.SaveActivity;

public class SaveAdsCloseClickListener implements View.OnClickListener {

    public final SaveActivity activity;

    public SaveAdsCloseClickListener(final SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // adDisplayed is true from the first timer tick until onFinish, so taps during the
        // countdown are ignored.
        if (this.activity.adDisplayed) {
            return;
        }

        this.activity.adLocked = false;
        this.activity.stylishNameArtAds.setVisibility(View.GONE);
    }
}
