// Stand-in for Facebook Audience Network's NativeAdListener: never called here, because no native ad
// ever loads.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
