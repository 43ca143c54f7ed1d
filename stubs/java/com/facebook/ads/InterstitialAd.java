// Stand-in for Facebook Audience Network's InterstitialAd: plain; it never loads, isAdLoaded() is
// always false and no listener is called, so every screen opens the app's direct (no-ad) way.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public final Context context;
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        // nothing was loaded, so there is nothing to show
        return false;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        // no ad network: the request is dropped and no callback fires
    }

    public static class InterstitialAdLoadConfigBuilder {
        public InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.adListener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public static class InterstitialLoadAdConfig {
        public final InterstitialAdListener adListener;

        public InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
