/*
 * Finds the settings screen's child views inside a root view and stores them in the fragment's
 * fields, then sets those fields back to null when unbind is called. The constructor does every
 * lookup at once through Utils.findRequiredViewAsType, which throws if an id is absent or the view
 * has another type; the quoted field name goes into that error message. Call unbind at most once
 * per binding, because it drops its fragment reference first.
 */
package com.raltabex.imageeditor.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltabex.imageeditor.R;

public class SeettingFargment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null marks the bindings as already
   * cleared.
   */
  public SeettingFargment fragment;

  public SeettingFargment_ViewBinding(SeettingFargment fargment, View view) {
    this.fragment = fargment;

    fargment.uploadImageLayout = Utils.findRequiredViewAsType(view, R.id.ll_upload, "field 'uploadImageLayout'", LinearLayout.class);
    fargment.checkUpdate = Utils.findRequiredViewAsType(view, R.id.ll_update, "field 'checkUpdate'", LinearLayout.class);
    fargment.privacyPolicy = Utils.findRequiredViewAsType(view, R.id.ll_privacy_policy, "field 'privacyPolicy'", LinearLayout.class);
    fargment.feedBack = Utils.findRequiredViewAsType(view, R.id.ll_feedback, "field 'feedBack'", LinearLayout.class);
    fargment.about = Utils.findRequiredViewAsType(view, R.id.ll_about, "field 'about'", LinearLayout.class);
    fargment.cvLogOut = Utils.findRequiredViewAsType(view, R.id.cv_logout, "field 'cvLogOut'", CardView.class);
    ScrollView scrollView = Utils.findRequiredViewAsType(view, R.id.scrolling_view, "field 'scrollView'", ScrollView.class);

    fargment.mainLayout = Utils.findRequiredViewAsType(view, R.id.rl_main_layout, "field 'mainLayout'", RelativeLayout.class);
    fargment.aboutUs = Utils.findRequiredViewAsType(view, R.id.ll_about_us, "field 'aboutUs'", RelativeLayout.class);
    fargment.hiddenView = Utils.findRequiredViewAsType(view, R.id.iv_hidden_view, "field 'hiddenView'", ImageView.class);
    fargment.privacyText = Utils.findRequiredViewAsType(view, R.id.tv_privacy, "field 'privacyText'", TextView.class);
    fargment.versionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'versionName'", TextView.class);
  }

  /**
   * Nulling each field drops the fragment's references to the views that the constructor found.
   */
  @Override public void unbind() {
    SeettingFargment fargment = this.fragment;
    if (fargment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above.
    this.fragment = null;

    fargment.uploadImageLayout = null;
    fargment.checkUpdate = null;
    fargment.privacyPolicy = null;
    fargment.feedBack = null;
    fargment.about = null;
    fargment.cvLogOut = null;
    fargment.mainLayout = null;
    fargment.aboutUs = null;
    fargment.hiddenView = null;
    fargment.privacyText = null;
    fargment.versionName = null;
  }
}
