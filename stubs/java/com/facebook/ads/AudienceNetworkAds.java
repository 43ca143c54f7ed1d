// Stand-in for Facebook Audience Network's AudienceNetworkAds: plain; there is no ad network here,
// so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        // nothing to set up: no ad is ever served
    }
}
