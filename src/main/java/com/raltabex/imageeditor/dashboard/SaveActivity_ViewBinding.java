/*
 * Binds SaveActivity's views by id and wires its click handlers for ButterKnife.bind in
 * SaveActivity.onCreate; unbind undoes both. Each handler first asks the activity's
 * tryAcquireClick and does nothing when it refuses. The four share handlers pick the file the same
 * way: after the interstitial was dismissed they send imagePath, otherwise they call saveImage and
 * send savedImagePath. Back and home save, delete the temporary file and leave. The watermark
 * shows the interstitial or, if none has loaded, an in-app ad panel.
 */
package com.raltabex.imageeditor.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

import app.dashboard.handlers.AdsCountDownTimer;
import app.dashboard.handlers.SaveAdsCloseClickListener;
import app.ui.dashboard.handlers.StylishNameArtClickListener;

public class SaveActivity_ViewBinding implements Unbinder
{
  /**
   * unbind clears this field, and a null value is how a repeated unbind is detected.
   */
  public SaveActivity target;

  /**
   * Views that carry listeners are kept so that unbind can detach them.
   */
  public View viewWaterMark;

  public View viewWhatsApp;

  public View viewFb;

  public View viewInsta;

  public View viewMore;

  public View viewBack;

  public View viewHome;

  public SaveActivity_ViewBinding(final SaveActivity target, View source)
  {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when an id is missing, so the
    // layout must contain every id bound here.
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'cvImage'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_water_mark, "field 'waterMark' and method 'onClickWaterMark'");
    target.waterMark = Utils.castView(view, R.id.cv_water_mark, "field 'waterMark'", CardView.class);
    viewWaterMark = view;
    // The handler reads btnRemove and stylishNameArtAds at click time, so their later assignment
    // in this constructor is already in place before any click can arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          // A loaded interstitial is shown, and closing it hides the watermark. Otherwise an
          // AdsCountDownTimer starts, btnRemove gets a SaveAdsCloseClickListener, and the
          // stylishNameArtAds panel is shown with its own click listener.
          if (t.watermarkInterstitialAd.isAdLoaded()) {
            t.watermarkInterstitialAd.show();
          } else {
            AdsCountDownTimer adsCountDownTimer = new AdsCountDownTimer(t, 5000, 1000);
            adsCountDownTimer.start();

            t.btnRemove.setOnClickListener(new SaveAdsCloseClickListener(t));

            t.stylishNameArtAds.setVisibility(View.VISIBLE);

            t.stylishNameArtAds.setOnClickListener(new StylishNameArtClickListener(t));
          }
        }
      }
    });
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.iv_app_logo, "field 'appLogo'", ImageView.class);
    target.facebookBanerAdView = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'facebookBanerAdView'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.stylishNameArtAds = Utils.findRequiredViewAsType(source, R.id.rl_stylish_name_art, "field 'stylishNameArtAds'", RelativeLayout.class);
    target.adsClose = Utils.findRequiredViewAsType(source, R.id.iv_ads_close, "field 'adsClose'", ImageView.class);
    target.adsTimer = Utils.findRequiredViewAsType(source, R.id.tv_ads_time, "field 'adsTimer'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", Button.class);
    view = Utils.findRequiredView(source, R.id.ll_whatsapp, "method 'onClickWhatsApp'");
    viewWhatsApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          String path;

          // After the dismissal the incoming imagePath is sent; before it, the one-time capture
          // from saveImage is sent, which is imagePath itself when that write failed.
          if (t.adDismissed)
            path = t.imagePath;
          else
          {
            t.saveImage();
            path = t.savedImagePath;
          }

          t.shareToApp("com.whatsapp", path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fb, "method 'onClickFb'");
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          String path;

          if (t.adDismissed)
            path = t.imagePath;
          else
          {
            t.saveImage();
            path = t.savedImagePath;
          }
          // com.facebook.katana has no case in shareToApp's switch, so a missing app gets the
          // default Facebook message.
          t.shareToApp("com.facebook.katana", path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insta, "method 'onClickInsta'");
    viewInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          String path;

          if (t.adDismissed)
            path = t.imagePath;
          else
          {
            t.saveImage();
            path = t.savedImagePath;
          }
          t.shareToApp("com.instagram.android", path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickMore'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          String path;

          if (t.adDismissed)
            path = t.imagePath;
          else
          {
            t.saveImage();
            path = t.savedImagePath;
          }
          // Unlike the other three share handlers, this one has no target package and no install
          // check.
          t.shareImage(path);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBackIcon' and method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each block asks tryAcquireClick separately, so which of them run depends on what it
        // returns on these two consecutive calls. The first saves, deletes the temporary file and
        // finishes; the second finishes only while no ad is displayed.
        final SaveActivity t1 = target;
        if (t1.tryAcquireClick()) {
          t1.saveImage();
          t1.deleteTempFile();
          t1.finish();
        }

        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          if (!t.adDisplayed)
          {
            t.adDisplayed = false;
            t.finish();
          }
          return;
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClickHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        final SaveActivity t = target;
        if (t.tryAcquireClick()) {
          t.saveImage();
          t.deleteTempFile();

          // NEW_TASK with CLEAR_TASK clears the current task, this activity included, before
          // MainActivity starts, so no finish call is needed.
          Intent intent = new Intent(t, MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          t.startActivity(intent);
        }
      }
    });
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // Nulling target right after this check makes any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvImage = null;
    target.ivImage = null;
    target.waterMark = null;
    target.appLogo = null;
    target.facebookBanerAdView = null;
    target.mainLayout = null;
    target.stylishNameArtAds = null;
    target.adsClose = null;
    target.adsTimer = null;
    target.btnRemove = null;

    // Detaching the listeners drops the views' references to the activity, which each listener
    // holds through target.
    viewWaterMark.setOnClickListener(null);
    viewWaterMark = null;
    viewWhatsApp.setOnClickListener(null);
    viewWhatsApp = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewInsta.setOnClickListener(null);
    viewInsta = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
  }
}
