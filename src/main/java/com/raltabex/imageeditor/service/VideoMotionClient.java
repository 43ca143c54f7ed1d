package com.raltabex.imageeditor.service;

import android.content.Context;

import com.raltabex.imageeditor.PicApplication;

import java.util.concurrent.TimeUnit;

import app.gallery.prefs.SessionPrefs;

import o.c0;
import o.f0;
import o.k0;
import o.p0.h.f_2;
import o.z;

import r.h0;

/**
 * Every factory builds a fresh client and overwrites the shared static retrofit. That field
 * therefore holds whichever client was built last.
 */
public class VideoMotionClient {

    public static String BASE_URL = "https://api.studio.example/api/";
    public static String MAIN_CATEGORY_NAME = "https://api.studio.example/api/v1/";
    public static h0 retrofit;
    public static SessionPrefs accountProvider;

    /**
     * With muscleenabled true this returns null and leaves retrofit untouched, so callers must
     * check for null. With false it targets a fixed host instead of BASE_URL.
     */
    public static h0 getClient(boolean muscleenabled) {
        c0.b builder = new c0.b();
        builder.a(new z() {
            @Override
            public k0 a(z.a chain) {
                // The cast assumes every chain passed in is an f_2. A different chain type fails
                // here with a ClassCastException.
                f_2 realChain = (f_2) chain;
                f0.a ongoing = new f0.a(realChain.e);
                // Passes the rebuilt request on with the chain's own b and c values, so only the
                // request changes.
                return realChain.b(ongoing.a(), realChain.b, realChain.c);
            }
        });
        builder.b(100L, TimeUnit.SECONDS);
        builder.c(100L, TimeUnit.SECONDS);
        c0 okClient = new c0(builder);

        if (muscleenabled) {
            return null;
        } else {
            h0.b retrofitBuilder = new h0.b();
            retrofitBuilder.b("https://api-us.faceplusplus.com/humanbodypp/v2/");
            retrofitBuilder.f(okClient);
            retrofitBuilder.a(r.m0.a.a.c());
            retrofit = retrofitBuilder.d();
        }
        return retrofit;
    }

    public static h0 getStickersClint() {
        c0.b builder = new c0.b();
        builder.a(new z() {
            @Override
            public k0 a(z.a chain) {
                f_2 realChain = (f_2) chain;
                f0.a ongoing = new f0.a(realChain.e);
                // Both header values are fixed strings set on each request. They do not depend on
                // any stored session.
                ongoing.c.a("Authorization", "com.example.photoeditor");
                ongoing.c.a("content-type", "application/json");
                return realChain.b(ongoing.a(), realChain.b, realChain.c);
            }
        });
        builder.b(100L, TimeUnit.SECONDS);
        builder.c(100L, TimeUnit.SECONDS);
        c0 okClient = new c0(builder);

        h0.b retrofitBuilder = new h0.b();
        retrofitBuilder.b(BASE_URL);
        retrofitBuilder.f(okClient);
        retrofitBuilder.a(r.m0.a.a.c());
        retrofit = retrofitBuilder.d();

        return retrofit;
    }

    public static h0 getBGImage() {
        c0.b builder = new c0.b();
        builder.a(new z() {
            @Override
            public k0 a(z.a chain) {
                f_2 realChain = (f_2) chain;
                f0.a ongoing = new f0.a(realChain.e);
                ongoing.c.a("Authorization", "com.example.photoeditor");
                ongoing.c.a("content-type", "application/json");
                return realChain.b(ongoing.a(), realChain.b, realChain.c);
            }
        });
        builder.b(100L, TimeUnit.SECONDS);
        builder.c(100L, TimeUnit.SECONDS);
        c0 okClient = new c0(builder);

        h0.b retrofitBuilder = new h0.b();
        retrofitBuilder.b(BASE_URL);
        retrofitBuilder.f(okClient);
        retrofitBuilder.a(r.m0.a.a.c());
        retrofit = retrofitBuilder.d();

        return retrofit;
    }

    public static h0 getGoogleLoginToken() {

        c0.b builder = new c0.b();
        builder.a(new z() {
            @Override
            public k0 a(z.a chain) {
                f_2 realChain = (f_2) chain;
                f0.a ongoing = new f0.a(realChain.e);
                ongoing.c.a("Authorization", "Bearer {{token}}");
                ongoing.c.a("content-type", "application/json");
                ongoing.c.a("X-Requested-With", "XMLHttpRequest");
                return realChain.b(ongoing.a(), realChain.b, realChain.c);
            }
        });

        // 420 here, where every other factory uses 100.
        builder.b(420L, TimeUnit.SECONDS);
        builder.c(420L, TimeUnit.SECONDS);
        c0 okClient = new c0(builder);

        h0.b retrofitBuilder = new h0.b();
        retrofitBuilder.b("https://api.studio.example/");
        retrofitBuilder.f(okClient);
        retrofitBuilder.a(r.m0.a.a.c());
        retrofit = retrofitBuilder.d();

        return retrofit;
    }

    public static h0 getMainCategoryName() {
        // Must run before the interceptor below first fires, because the interceptor reads
        // accountProvider when each request is made.
        accountProvider = SessionPrefs.getInstance(getContext());

        c0.b builder = new c0.b();
        builder.a(new z() {
            @Override
            public k0 a(z.a chain) {
                // Read on every request, so a token saved after this client was built is still
                // picked up. Because accountProvider is static, a later call to this method also
                // swaps the instance used by clients built earlier.
                String bearer_access_token = VideoMotionClient.accountProvider.getToken();
                // With no stored token, the header value stays empty instead of becoming "Bearer
                // null".
                String authToken = "";
                if (bearer_access_token != null) {
                    authToken = "Bearer " + bearer_access_token;
                }
                f_2 realChain = (f_2) chain;
                f0.a ongoing = new f0.a(realChain.e);
                ongoing.c.a("Authorization", authToken);
                ongoing.c.a("content-type", "application/json");
                ongoing.c.a("X-Requested-With", "XMLHttpRequest");
                return realChain.b(ongoing.a(), realChain.b, realChain.c);
            }
        });

        builder.b(100L, TimeUnit.SECONDS);
        builder.c(100L, TimeUnit.SECONDS);
        c0 okClient = new c0(builder);

        h0.b retrofitBuilder = new h0.b();
        retrofitBuilder.b(MAIN_CATEGORY_NAME);
        retrofitBuilder.f(okClient);
        retrofitBuilder.a(r.m0.a.a.c());
        retrofit = retrofitBuilder.d();
        return retrofit;
    }

    /**
     * Returns whatever PicApplication.context holds when called. getMainCategoryName uses it, so
     * that field must be set first.
     */
    public static Context getContext() {
        return PicApplication.context;
    }

}
