// Stand-in for Facebook Audience Network's AdSettings: plain; test devices are accepted and have no
// effect, because no ad is ever served.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
