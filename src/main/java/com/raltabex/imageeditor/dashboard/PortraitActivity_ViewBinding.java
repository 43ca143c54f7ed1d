/*
 * Connects PortraitActivity's annotated fields to views in its layout and attaches the back,
 * see-all and make-portrait click handlers; unbind undoes both. The constructor must run on the
 * inflated layout before the activity reads those fields, and unbind may run only once. The
 * make-portrait handler decides between downloading the current card and showing the login dialog.
 */
package com.raltabex.imageeditor.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.InterstitialAd;
import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.handlers.AdBaseActivity;

public class PortraitActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this and uses null to detect a second call.
     */
    public PortraitActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    public View backView;

    public View seeAllView;

    public View makePortraitView;

    public PortraitActivity_ViewBinding(final PortraitActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type. The quoted text
        // names the field in that error.
        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_slider, "field 'imageViewPager'", CardSliderViewPager.class);
        target.facebookAd = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'facebookAd'", LinearLayout.class);
        target.headerName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'headerName'", TextView.class);
        target.downloadsSize = Utils.findRequiredViewAsType(source, R.id.tv_downloads_size, "field 'downloadsSize'", TextView.class);
        target.cardSliderIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'cardSliderIndicator'", CardSliderIndicator.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps
        // do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_see_all, "method 'onClickSeeAll'");
        seeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                PortraitActivity activity = target;
                // The header text becomes the category, and the next screen is recorded before any
                // ad shows. With no loaded interstitial, the same name goes straight to
                // SeeAllDataActivity.
                activity.categoryName = activity.headerName.getText().toString();
                activity.nextScreen = AdBaseActivity.Screen.SEE_ALL_SCREEN;
                InterstitialAd interstitialAd = activity.interstitialAd;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    Intent intent = new Intent(activity, SeeAllDataActivity.class);
                    intent.putExtra(StringUtils.CATEGORY_NAME, activity.categoryName);
                    activity.startActivity(intent);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_make_portrait, "method 'onClickPortrait'");
        makePortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                PortraitActivity activity = target;
                // The slider index is used against sliderBackgrounds or sliderTemplates depending on
                // isBackgroundSlider, so it must be in range for that list.
                int clickPosition = activity.imageViewPager.getCurrentItem();
                if (activity.isBackgroundSlider) {
                    // Login is asked for only when there is no stored token and the card's
                    // with_login is 1. A card with with_login 0 downloads at once, and a stored
                    // token allows the download whatever the value.
                    if (activity.sessionHelper.getToken() != null || activity.sliderBackgrounds.get(clickPosition).getWith_login() != 1) {
                        activity.downloadFrontImage(activity.sliderBackgrounds.get(clickPosition).getImage(), activity.sliderBackgrounds.get(clickPosition).getPosition());
                        return;
                    }
                    Dialog dialog = activity.loginDialog;
                    // A null or already showing dialog ends the click without showing it again.
                    if (dialog == null || dialog.isShowing()) {
                        return;
                    }
                } else {
                    // Template cards follow the same rule but fetch both the top and the back
                    // image.
                    if (activity.sessionHelper.getToken() != null || activity.sliderTemplates.get(clickPosition).getWith_login() != 1) {
                        activity.downloadCardImages(activity.sliderTemplates.get(clickPosition).getTop_image(),
                                activity.sliderTemplates.get(clickPosition).getBack_image(), activity.sliderTemplates.get(clickPosition).getPosition());
                        return;
                    }
                    Dialog dialog = activity.loginDialog;
                    if (dialog == null || dialog.isShowing()) {
                        return;
                    }
                }
                activity.loginDialog.show();
            }
        });
    }

    @Override
    public void unbind() {
        PortraitActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPager = null;
        target.facebookAd = null;
        target.headerName = null;
        target.downloadsSize = null;
        target.cardSliderIndicator = null;

        // Removing the listeners drops their hold on the activity, along with the view references.
        backView.setOnClickListener(null);
        backView = null;
        seeAllView.setOnClickListener(null);
        seeAllView = null;
        makePortraitView.setOnClickListener(null);
        makePortraitView = null;
    }
}
