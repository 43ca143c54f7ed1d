// Stand-in for Facebook Audience Network's AdListener: the load callbacks of an ad. Ads never fill
// here and none of these is ever called (an onError of the app would ask for one more load at most).
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
