/*
 * Shares interstitial, banner and rectangle ad handling with the activities built on it, and
 * routes navigation through the interstitial. onCreate prepares a progress dialog the user cannot
 * cancel and starts the first interstitial load. To move to another screen, code stores the target
 * in nextScreen together with the fields that route reads. It then shows the interstitial if one
 * is loaded, or opens the screen directly; when the ad is dismissed, its listener opens the stored
 * target and loads a new interstitial. The banner and rectangle loaders put an AdView into a
 * caller's layout, show the layout once an ad loads and retry one failed load.
 */
package app.dashboard.handlers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;
import com.raltabex.imageeditor.dashboard.InAppPurchaseActivity;
import com.raltabex.imageeditor.dashboard.PortraitActivity;
import com.raltabex.imageeditor.dashboard.SaveActivity;
import com.raltabex.imageeditor.dashboard.SeeAllDataActivity;
import com.raltabex.imageeditor.dashboard.ShowImageActivity;
import com.raltabex.imageeditor.model.CutOut;
import com.raltabex.imageeditor.model.MainCategory;
import com.raltabex.imageeditor.model.TemplateSubCategory;
import com.raltabex.imageeditor.utils.StringUtils;

import org.parceler.Parcels;

import app.gallery.prefs.SessionPrefs;

import java.util.ArrayList;

public class AdBaseActivity extends AppCompatActivity {

    public SessionPrefs sessionHelper;
    /**
     * Image path sent as an extra by the IMAGE_SELECTION_SCREEN, IMAGE_EDITOR_SCREEN and
     * SAVE_SCREEN routes, each under its own key.
     */
    public String selectedImagePath;
    /**
     * Built in onCreate and not cancelable by the user, so each showProgress needs a later
     * hideProgress to close it.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Route taken when the interstitial is dismissed. It is read only at that moment, so it and
     * the fields its case uses must be set before the ad is shown.
     */
    public Screen nextScreen;
    /**
     * Sent by the SEE_ALL_SCREEN route under StringUtils.CATEGORY_NAME.
     */
    public String categoryName;
    /**
     * Index into creationImages, sent by openShowImage together with that list.
     */
    public int creationClickPosition;
    public AdView rectangleAd;
    // Set when a failed load of that ad was asked for once more, so a second failure ends there
    public boolean interstitialRetried;
    public boolean bannerRetried;
    public boolean rectangleRetried;

    /**
     * Guard for tryAcquireClick; it stays true for 2.5 seconds after a click is let through.
     */
    public boolean clickLocked = false;
    /**
     * These four fields are what openPortrait sends to PortraitActivity.
     */
    public ArrayList<TemplateSubCategory> templates = new ArrayList<>();
    public ArrayList<MainCategory> backgrounds = new ArrayList<>();
    public Boolean isBackground = true;
    public int selectedViewPagerPosition = 0;

    public ArrayList<String> creationImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHelper = SessionPrefs.getInstance(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);
        loadInterstitialAd();
    }

    /**
     * The isShowing check turns a repeated call into a no-op instead of showing the dialog again.
     */
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Expects the dialog built in onCreate; calling it while nothing is shown does nothing.
     */
    public void hideProgress() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    // lets one click through, then ignores clicks for 2.5 seconds
    public boolean tryAcquireClick() {
        if (clickLocked) return false;
        clickLocked = true;

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread, where the unlock then also runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false;
            }
        }, 2500);
        return true;
    }

    /**
     * Sets the route before showing, so a shown ad opens ImageSelectionActivity when it is
     * dismissed. With no loaded ad, for example while a load is still in progress, the screen
     * opens at once. Either way it opens without extras.
     */
    public void openImageSelection() {
        nextScreen = Screen.MAIN_PLUSE_ICON_CLICK;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(AdBaseActivity.this, ImageSelectionActivity.class));
        }
    }

    public void loadInterstitialAd() {
        // Each call makes a new InterstitialAd and replaces the field, so isAdLoaded in
        // openImageSelection reports on the latest request only.
        interstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_INTERSTITIAL_AD_ID));
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // open the screen that was waiting behind the ad
                switch (nextScreen) {
                    case MAIN_PLUSE_ICON_CLICK:
                        startActivity(new Intent(AdBaseActivity.this, ImageSelectionActivity.class));
                        break;

                    case IMAGE_SELECTION_SCREEN:
                        openImageSelectionWithPath();
                        break;

                    case IMAGE_EDITOR_SCREEN:
                        Intent intent = new Intent(AdBaseActivity.this, ImageEditActivity.class);
                        intent.putExtra(CutOut.CUTOUT_EXTRA_RESULT, selectedImagePath);
                        startActivity(intent);
                        break;

                    case SAVE_SCREEN:
                        Intent saveIntent = new Intent(AdBaseActivity.this, SaveActivity.class);
                        saveIntent.putExtra(StringUtils.SAVE_IMAGE_PATH, selectedImagePath);
                        startActivity(saveIntent);
                        break;

                    case PREMIUM_SCREEN:
                        startActivity(new Intent(AdBaseActivity.this, InAppPurchaseActivity.class));
                        break;

                    case OPEN_IMAGE_SHOWING:
                        openShowImage();
                        break;
                    case SEE_ALL_SCREEN:
                        Intent seeAllIntent = new Intent(AdBaseActivity.this, SeeAllDataActivity.class);
                        seeAllIntent.putExtra(StringUtils.CATEGORY_NAME, categoryName);
                        startActivity(seeAllIntent);
                        break;
                    case PORTRAIT_SCREEN:
                        openPortrait();
                        break;
                }
                // Reloads after every dismissal, whatever the route, so the next navigation can
                // show an ad again.
                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("TAG", "Banner Ad Failed - ");
                // A failed load immediately starts another load, once: a second failure is left
                // as it is.
                if (interstitialRetried) {
                    return;
                }
                // The flag lives on the activity, not on this listener, so it still holds inside
                // the listener the retry creates. Nothing in this class clears it, so once a retry
                // has happened, later failed loads, including those after a dismissal, are not
                // retried.
                interstitialRetried = true;
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("TAG", "Banner Ad Failed - ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * The IMAGE_SELECTION_SCREEN route; unlike the MAIN_PLUSE_ICON_CLICK route, it passes
     * selectedImagePath to ImageSelectionActivity.
     */
    public void openImageSelectionWithPath() {
        Intent intent = new Intent(AdBaseActivity.this, ImageSelectionActivity.class);
        intent.putExtra(StringUtils.SELECTION_PATH, selectedImagePath);
        startActivity(intent);
    }

    public void openShowImage() {
        Intent intent = new Intent(AdBaseActivity.this, ShowImageActivity.class);
        // Parcels.wrap turns the list into a Parcelable so it can travel as an Intent extra; the
        // receiving activity has to unwrap it with Parcels.
        intent.putExtra(StringUtils.CREATION_ARRAY_LIST, Parcels.wrap(creationImages));
        intent.putExtra(StringUtils.CREATION_CLICK_POSITION, creationClickPosition);
        startActivity(intent);
    }
    public void openPortrait() {
        Intent intent = new Intent(AdBaseActivity.this, PortraitActivity.class);
        Parcelable wrappedTemplates = Parcels.wrap(templates);
        Parcelable wrappedBackgrounds = Parcels.wrap(backgrounds);
        intent.putExtra(StringUtils.TEMPLATES, wrappedTemplates);
        intent.putExtra(StringUtils.BACKGROUNDS,wrappedBackgrounds);
        intent.putExtra(StringUtils.IS_BACKGROUND, isBackground);
        intent.putExtra(StringUtils.SELECTED_VIEWPAGER_POSITION, selectedViewPagerPosition);
        // Opened for a result, which returns to this activity tagged with request code 100.
        startActivityForResult(intent, 100);
    }

    /**
     * Each call builds a new BANNER_HEIGHT_50 banner and replaces bannerAd; the retry in onError
     * calls this method again with the same container.
     */
    public void loadBannerAd(final LinearLayout container) {

        bannerAd = new AdView(this, getString(R.string.FACEBOOK_BANNER_AD_ID), AdSize.BANNER_HEIGHT_50);
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);
        // Clearing first keeps a single banner in the container, so a retry replaces the failed
        // AdView rather than adding a second one.
        container.removeAllViews();
        container.addView(bannerAd);
        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("TAG", "FB banner ad failed onError: " + adError.getErrorMessage());
                // The container stays hidden until a banner loads. On failure it is hidden and a
                // fresh banner is requested once.
                container.setVisibility(View.GONE);
                if (bannerRetried) {
                    return;
                }
                bannerRetried = true;
                loadBannerAd(container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("TAG", "FB banner ad loaded ");
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(listener).build());

    }

    public void loadRectangleAd(final LinearLayout layout) {
        // Uses the RECTANGLE_HEIGHT_250 size; as with the banner, each call replaces the field
        // with a new AdView.
        rectangleAd = new AdView(this, getString(R.string.MEDIUM_RECTANGAL_AD_ID), AdSize.RECTANGLE_HEIGHT_250);
        // Cleared first like the banner's container, so a retry after an error replaces the
        // failed ad instead of stacking another one under it.
        layout.removeAllViews();
        layout.addView(rectangleAd);
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);
        com.facebook.ads.AdListener listener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The layout stays hidden until a rectangle ad loads. On failure it is hidden and
                // another load is started once.
                layout.setVisibility(View.GONE);
                if (rectangleRetried) {
                    return;
                }
                rectangleRetried = true;
                loadRectangleAd(layout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        rectangleAd.loadAd(rectangleAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Routes for onInterstitialDismissed. MAIN_SCREEN is the only value without a case there.
     */
    public enum Screen {
        IMAGE_SELECTION_SCREEN, MAIN_PLUSE_ICON_CLICK, IMAGE_EDITOR_SCREEN, SAVE_SCREEN, PREMIUM_SCREEN, MAIN_SCREEN, PORTRAIT_SCREEN,
        OPEN_IMAGE_SHOWING, SEE_ALL_SCREEN
    }
}
