package app.ui.dashboard.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raltabex.imageeditor.dashboard.SaveActivity;
import com.raltabex.imageeditor.utils.StringUtils;

/**
 * Click on the in-house ad panel (rl_stylish_name_art) that shows while AdsCountDownTimer runs.
 * The ad stands for the maker's other apps, so a tap opens their store page. Closing the panel is
 * left to btn_remove (SaveAdsCloseClickListener).
 */
public class StylishNameArtClickListener implements View.OnClickListener {

    public final SaveActivity activity;

    public StylishNameArtClickListener(final SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Like every handler of this screen, a tap counts only when tryAcquireClick accepts it.
        if (this.activity.tryAcquireClick()) {
            Uri uri = Uri.parse(StringUtils.MORE_APPS_URL);
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
