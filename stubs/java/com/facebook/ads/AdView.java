// Stand-in for Facebook Audience Network's AdView (banner / rectangle): plain; an empty view that
// never fills, and its listener is never called, so the app's container keeps its no-ad state.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        // no ad network: the request is dropped and no callback fires
    }

    public static class AdViewLoadConfigBuilder {
        public AdListener adListener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(adListener);
        }
    }

    public static class AdViewLoadConfig {
        public final AdListener adListener;

        public AdViewLoadConfig(AdListener adListener) {
            this.adListener = adListener;
        }
    }
}
