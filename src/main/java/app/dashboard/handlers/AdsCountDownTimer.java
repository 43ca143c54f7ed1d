/*
 * Drives the save screen's ad countdown. Each tick marks the ad as shown and locked and writes the
 * seconds left into adsTimer. When the count ends it hides the logo, watermark and timer, shows
 * the close button and clears adDisplayed, which SaveAdsCloseClickListener checks before it closes
 * the ad.
 */
package app.dashboard.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.raltabex.imageeditor.dashboard.SaveActivity;

public class AdsCountDownTimer extends CountDownTimer {

    public final SaveActivity activity;

    public AdsCountDownTimer(final SaveActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.appLogo.setVisibility(View.GONE);
        this.activity.waterMark.setVisibility(View.GONE);
        this.activity.adDismissed = true;
        this.activity.adsTimer.setVisibility(View.GONE);
        this.activity.adsClose.setVisibility(View.VISIBLE);
        this.activity.adDisplayed = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.adDisplayed = true;
        this.activity.adLocked = true;
        // Integer division drops the fraction and the +1 rounds up, so 4300 ms left shows 5 and
        // 300 ms left shows 1; the label never reads 0.
        long time = millisUntilFinished / 1000 + 1;
        this.activity.adsTimer.setText(String.valueOf(time));
    }
}
