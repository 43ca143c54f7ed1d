// Stand-in for Facebook Audience Network's NativeAd: plain; it never loads and no listener is
// called, so the lists never get an ad cell. Its texts are empty because there is no ad content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {

    public final Context context;
    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    /**
     * Gives null, as every text getter here does, not an empty string, while the SDK's would give
     * the loaded ad's text.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        // no ad, so no clicks or impressions to track
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        // no ad network: the request is dropped and no callback fires
    }

    public static class NativeAdLoadConfigBuilder {
        public NativeAdListener adListener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.adListener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(adListener);
        }
    }

    public static class NativeLoadAdConfig {
        public final NativeAdListener adListener;

        public NativeLoadAdConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
