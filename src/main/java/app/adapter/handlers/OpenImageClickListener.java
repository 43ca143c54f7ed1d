/*
 * Opens a saved creation in the image viewer. It stores the adapter's path list and the tapped
 * position on the main screen and marks image showing as the next screen. It then opens the viewer
 * directly, or first shows a loaded interstitial ad.
 */
package app.adapter.handlers;

import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.raltabex.imageeditor.adapter.MyCreationAdapter;
import com.raltabex.imageeditor.dashboard.MainActivity;

import java.util.ArrayList;

import app.dashboard.handlers.AdBaseActivity;

public class OpenImageClickListener implements View.OnClickListener {
    public final MyCreationAdapter adapter;
    public final int position;

    public OpenImageClickListener(MyCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        MainActivity mainActivity = (MainActivity) this.adapter.context;
        ArrayList<String> paths = this.adapter.imagePaths;
        mainActivity.nextScreen = AdBaseActivity.Screen.OPEN_IMAGE_SHOWING;
        mainActivity.creationImages = paths;
        mainActivity.creationClickPosition = this.position;
        InterstitialAd interstitialAd = mainActivity.interstitialAd;
        // With no ad object, or one not yet loaded, the viewer opens at once. Otherwise only the
        // ad is shown here, and the main screen is left with the nextScreen value set above.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            mainActivity.openShowImage();
        } else {
            mainActivity.interstitialAd.show();
        }
    }
}
