/*
 * Sets up process-wide services when the app process starts: it installs MultiDex, keeps the
 * application context in the static context field, initializes the Audience Network ad SDK, turns
 * on Firebase Analytics collection, caches the SessionPrefs instance in the static appConfig, and
 * starts OneSignal push messaging. Other classes can read context and appConfig statically, but
 * these are set only once onCreate has run.
 */
package com.raltabex.imageeditor;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.multidex.MultiDex;

import com.onesignal.OneSignal;
import app.gallery.prefs.SessionPrefs;

public class PicApplication extends Application {
    public static SessionPrefs appConfig;
    public static Context context;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        context = getApplicationContext();
        this.context = this;
        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = instance;
        instance.setAnalyticsCollectionEnabled(true);
        appConfig = SessionPrefs.getInstance(this);
        OneSignal.Builder builder = OneSignal.startInit(this);
        // Push messages that arrive while the app is in the foreground are shown as regular system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // init() runs only after both options are set, so the started OneSignal session picks them
        // up.
        builder.init();
    }
}
