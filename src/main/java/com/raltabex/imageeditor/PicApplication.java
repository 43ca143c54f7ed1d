package com.raltabex.imageeditor;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import g.t.e;

import i.l.t1;
import app.gallery.prefs.SessionPrefs;

public class PicApplication extends Application {
    public static SessionPrefs appConfig;
    public static Context context;
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        e.f(this);
        context = getApplicationContext();
        this.context = this;
        AudienceNetworkAds.initialize(this);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        this.firebaseAnalytics = instance;
        instance.setAnalyticsCollectionEnabled(true);
        appConfig = SessionPrefs.getInstance(this);
        t1.e builder = t1.F(this);
        builder.a(t1.q_2.Notification);
        builder.c(true);
        builder.b();
    }
}
