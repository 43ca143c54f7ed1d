// Stand-in for Facebook Audience Network's InterstitialAdListener: never called here, because no
// interstitial ever loads or shows.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
