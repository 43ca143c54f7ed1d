/*
 * Shows a finished picture on a save-and-share screen, writes a capture of it to external storage,
 * and lets the user share it or leave. onCreate sizes the content area from the screen, loads
 * imagePath through Glide into a SaveImageTarget, and starts the interstitial and banner ads.
 * saveImage snapshots cvImage once per instance into savedImagePath. onPause and onBackPressed
 * call it, as do the back and home handlers in SaveActivity_ViewBinding and, until the ad is
 * dismissed, its share handlers. Leaving through back or home also calls deleteTempFile. Closing
 * the interstitial hides the watermark and sets adDismissed, which changes the file that sharing
 * and deletion use.
 */
package com.raltabex.imageeditor.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.handlers.AdBaseActivity;
import app.dashboard.handlers.SaveImageRequestListener;
import app.dashboard.handlers.SaveImageTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveActivity extends AdBaseActivity
{
    /**
     * ButterKnife.bind in onCreate fills these fields through SaveActivity_ViewBinding, which
     * needs them non-private; its unbind sets them back to null.
     */
    @BindView(R.id.cv_image)
    public CardView cvImage;

    @BindView(R.id.iv_image)
    public ImageView ivImage;

    @BindView(R.id.cv_water_mark)
    public CardView waterMark;

    @BindView(R.id.iv_app_logo)
    public ImageView appLogo;

    @BindView(R.id.banner_container)
    public LinearLayout facebookBanerAdView;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;

    @BindView(R.id.rl_stylish_name_art)
    public RelativeLayout stylishNameArtAds;

    @BindView(R.id.iv_ads_close)
    public ImageView adsClose;

    @BindView(R.id.tv_ads_time)
    public TextView adsTimer;

    @BindView(R.id.btn_remove)
    public Button btnRemove;

    /**
     * Comes from the SAVE_IMAGE_PATH extra and is null when the extra is absent.
     */
    public String imagePath;
    /**
     * Guards saveImage so that onPause and every later caller reuse the first result in
     * savedImagePath.
     */
    public boolean imageSaved = false;

    public InterstitialAd watermarkInterstitialAd;

    /**
     * Holds the written PNG, or imagePath when the write failed; it is null until saveImage has
     * run.
     */
    public String savedImagePath;
    /**
     * onBackPressed does nothing while adDisplayed or adLocked is true. adDismissed is set when
     * the interstitial is closed, and it switches which file the share handlers send and which one
     * deleteTempFile removes.
     */
    public boolean adDisplayed;
    public boolean adDismissed = false;
    public boolean adLocked;

    public int contentWidth;
    public int contentHeight;
    public int heightFromWidth;
    public int widthFromHeight;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        ButterKnife.bind(this);

        // Registers StringUtils.DEVICE_ID with the Facebook ads SDK as a test device before any ad
        // below is requested.
        AdSettings.addTestDevice(StringUtils.DEVICE_ID);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        // Subtracts 32dp of width and 300dp of height, converted by FileUtils.dpToPx; at a density
        // factor of 3 on a 1080x2340 screen this leaves 984x1440.
        deviceWidth = deviceWidth - FileUtils.dpToPx(this,32);
        deviceHeight = deviceHeight - FileUtils.dpToPx(this,300);

        this.contentWidth = deviceWidth;

        // These are integer 16:9 derivations and truncate: contentWidth 984 gives 8856/16 = 553,
        // and a reduced height of 1440 gives 12960/16 = 810.
        heightFromWidth = (9 * contentWidth) / 16;
        widthFromHeight = (9 * deviceHeight) / 16;

        this.contentHeight = deviceHeight;

        loadInterstitialAd();
        applyStatusBarColor();

        imagePath = getIntent().getStringExtra(StringUtils.SAVE_IMAGE_PATH);

        // Glide on the application context ties the request to the app rather than to this
        // activity's lifecycle; the result goes to a SaveImageTarget built on this activity, with
        // SaveImageRequestListener attached.
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(getApplicationContext())
                .asBitmap();

        bitmapRequestBuilder.load(imagePath);

        SaveImageRequestListener requestListener = new SaveImageRequestListener(this);

        bitmapRequestBuilder.listener(requestListener);

        bitmapRequestBuilder.into(new SaveImageTarget(this));

        loadBannerAd(facebookBanerAdView);
    }

    /**
     * Fits bitmapToScale to the given box while keeping its aspect ratio, and resizes mainLayout
     * to the same final size as the returned bitmap.
     */
    public static Bitmap scaleBitmap(SaveActivity activity, Bitmap bitmapToScale, int newWidth, int newHeight) {
        int width = bitmapToScale.getWidth();
        int height = bitmapToScale.getHeight();

        // Only the longer side's target is kept and the other side follows the ratio: a 2000x1000
        // bitmap with newWidth 1000 gives scaleFactor 2.0 and newHeight 500, while a square bitmap
        // keeps both requested sizes.
        if (width > height) {
            // Landscape orientation
            float scaleFactor = (float)width / newWidth;
            newHeight = (int)(height / scaleFactor);
        } else if (height > width) {
            // Portrait orientation
            float scaleFactor = (float)height / newHeight;
            newWidth = (int)(width / scaleFactor);
        }

        // The cast needs mainLayout to carry MarginLayoutParams; a zero target size gives a zero
        // dimension, which createScaledBitmap rejects with IllegalArgumentException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        activity.mainLayout.setLayoutParams(layoutParams);

        return Bitmap.createScaledBitmap(bitmapToScale, newWidth, newHeight, true);
    }

    /**
     * Each call makes a new interstitial and starts loading it; only dismissal changes state,
     * since errors and loads are just logged.
     */
    @Override
    public void loadInterstitialAd(){
        watermarkInterstitialAd = new InterstitialAd(this, getString(R.string.FACEBOOK_INTERSTITIAL_AD_ID));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {
                adDisplayed = false;
                appLogo.setVisibility(View.GONE);

                waterMark.setVisibility(View.GONE);

                adDismissed = true;

                loadInterstitialAd();
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                Log.e("TAG", "Banner Ad Failed - ");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("TAG", "Banner Ad Failed - ");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {

            }
        };
        // Loading is asynchronous: isAdLoaded stays false until the ad arrives, so a watermark
        // click before then takes the in-app panel path.
        watermarkInterstitialAd.loadAd(
                watermarkInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void applyStatusBarColor()
    {
        // getColor(int, Theme) exists from API 23, API 21 and 22 use the older overload, and below
        // API 21 setStatusBarColor is unavailable, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
    }

    /**
     * Draws cvImage as it currently looks, with the watermark unless it was hidden, into a PNG
     * under the root_directory folder. imageSaved is set before the attempt, so a failed write is
     * not retried in this instance.
     * When the file can't be written, savedImagePath is the editor's picture (imagePath) itself.
     */
    public void saveImage()
    {
            if (!imageSaved)
        {
            imageSaved = true;
            OutputStream fOutputStream = null;
            String path = "";

            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.root_directory));

            if (!file.exists())
            {
                file.mkdir();
            }
            path = file.getAbsolutePath() + File.separator;

            // Names are whole seconds since the epoch, e.g. a currentTimeMillis of 1234567 gives
            // 1234.png, so saves within one second get the same name.
            String mImageName = System.currentTimeMillis() / 1000L + ".png";

            String fullPath = path + mImageName;

            try {

                fOutputStream = new FileOutputStream(fullPath);

                // The file holds cvImage as it is drawn now, at its current size, not the decoded
                // bitmap; a view not yet laid out has zero width, and createBitmap then throws
                // IllegalArgumentException.
                Bitmap viewBitmap = Bitmap.createBitmap(cvImage.getWidth(), cvImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(viewBitmap);
                cvImage.layout(cvImage.getLeft(), cvImage.getTop(), cvImage.getRight(), cvImage.getBottom());
                cvImage.draw(canvas);


                // PNG is lossless, so compress ignores the quality value of 100.
                viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                // Closing completes the file on disk and frees its descriptor.
                fOutputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // No capture was written: the editor's picture is the saved image then.
                fullPath = imagePath;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                fullPath = imagePath;
            }

            savedImagePath = fullPath;
        }
    }

    /**
     * Shares filePath to one package. getPackageInfo decides whether it is installed, and if so a
     * FileProvider URI is sent in an ACTION_SEND limited to that package. An installed package
     * without a launch intent gets neither a share nor a message.
     */
    @SuppressLint("LongLogTag")
    public void shareToApp(String appPackage, String filePath)
    {
        PackageManager pm = this.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }

        if (app_installed) {
            File fileWithinMyDir = new File(filePath);

            // The authority is the app's package name plus .provider and must match the provider
            // in the manifest; getUriForFile throws IllegalArgumentException for a file outside
            // that provider's paths, and that is not caught here.
            Uri fileURI = FileProvider.getUriForFile(
                    SaveActivity.this,
                    getApplicationContext()
                            .getPackageName() + ".provider", fileWithinMyDir);

            PackageManager manager = getPackageManager();
            if (manager.getLaunchIntentForPackage(appPackage) != null) {
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setPackage(appPackage);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra(Intent.EXTRA_STREAM, fileURI);
                    i.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);
                    i.setType("image/*");
                    // setPackage already limits the target, so the chooser offers only that app; a
                    // failure to start it is logged and not shown to the user.
                    startActivity(Intent.createChooser(i, "Share File Using!"));
                }
                catch (Exception e)
                {
                    Log.e("Exception +++++++++++++++++++++++", "" + e);
                }
            }
        }
        else {

            // Any package not listed, such as com.facebook.katana from the Fb button, falls
            // through to the Facebook message.
            switch (appPackage)
            {
                case "com.instagram.android":
                    Toast.makeText(this, "Instagram is not installed.", Toast.LENGTH_LONG)
                            .show();
                    break;
                case "com.whatsapp":
                    Toast.makeText(this, "Whatsapp is not installed.", Toast.LENGTH_LONG)
                            .show();
                    break;
                case "com.facebook.orca":
                    Toast.makeText(this, "Messenger is not installed.", Toast.LENGTH_LONG)
                            .show();
                    break;
                default:
                    Toast.makeText(this, "Facebook is not installed.", Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }
    }

    /**
     * After an ad was dismissed, this removes the saved capture. Otherwise it removes the incoming
     * imagePath. A null path or missing file is a no-op.
     * When the capture is the editor's picture itself, that one file is kept.
     */
    public void deleteTempFile()
    {
        File fromFile = null;

        // The capture could not be written, or took the name of the editor's picture saved in the
        // same second: savedImagePath and imagePath are then one file, the only copy of the image.
        if (imagePath != null && imagePath.equals(savedImagePath))
            return;

        if (adDismissed)
        {
            if (savedImagePath == null)
                return;
            fromFile = new File(savedImagePath);
            if (!fromFile.exists())
                return;
        }
        else
        {
            if (imagePath == null)
                return;
            fromFile = new File(imagePath);
            if (!fromFile.exists())
                return;
        }

        FileUtils.removeFromMediaStore(SaveActivity.this,fromFile);
        fromFile.delete();
    }

    public void shareImage(String path)
    {
        File fileWithinMyDir = new File(path);

        Uri fileURI = FileProvider.getUriForFile(
                getApplicationContext(),
                getApplicationContext()
                        .getPackageName() + ".provider", fileWithinMyDir);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, fileURI);
        share.setType("image/*");
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_SUBJECT,"share Image");
        share.putExtra(Intent.EXTRA_TEXT, StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL);

        startActivity(Intent.createChooser(share, "Share File Using!"));
    }

    /**
     * Back is ignored while an ad is displayed or adLocked is set. Otherwise the capture is
     * written first, so deleteTempFile can compare savedImagePath with imagePath, and then the
     * activity finishes without calling super.
     */
    @Override
    public void onBackPressed()
    {
        if (adDisplayed)
            return;

        if (adLocked)
            return;

        adDisplayed = false;
        saveImage();
        deleteTempFile();
        finish();
    }

    /**
     * Any pause, such as opening a share chooser or leaving the app, triggers the one-time
     * capture, so it is attempted even when the screen is left without back or home.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveImage();
    }
}
