/*
 * Builds Retrofit instances for the app's HTTP services. Each factory creates a fresh OkHttpClient
 * whose interceptor adds that service's headers and sets its timeouts. It then wraps that client
 * in a Retrofit with a base URL, a main-thread callback executor and a Gson converter. Every
 * factory that builds an instance also stores it in the shared static retrofit field, so that
 * field holds whichever instance was built most recently. getMainCategoryName first sets the
 * static accountProvider from the application context, and its interceptor reads the token from it
 * on each request.
 */
package com.raltabex.imageeditor.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.raltabex.imageeditor.PicApplication;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.gallery.prefs.SessionPrefs;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoMotionClient {

    /**
     * Retrofit requires each base URL to end in a slash; relative paths such as photo-frame-list
     * are appended after it.
     */
    public static String BASE_URL = "https://api.studio.example/api/";
    public static String MAIN_CATEGORY_NAME = "https://api.studio.example/api/v1/";
    public static String SEGMENT_URL = "https://api-us.faceplusplus.com/humanbodypp/v2/";
    public static String LOGIN_URL = "https://api.studio.example/";
    /**
     * Overwritten by each factory that builds an instance, so rely on the returned value, since a
     * later factory call replaces this one.
     */
    public static Retrofit retrofit;
    /**
     * Static, so when getMainCategoryName reassigns it, every client it built earlier starts
     * reading tokens from the new instance.
     */
    public static SessionPrefs accountProvider;
    /**
     * On a device Retrofit answers enqueued calls on the main thread; its platform check does not
     * see this host as Android, so the factories name that same executor themselves.
     */
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each task is posted to the main looper through a new Handler, so callbacks of
            // enqueued calls run on the UI thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static Retrofit getClient(boolean muscleenabled) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // This interceptor adds no headers, and the request is rebuilt with its contents
                // unchanged.
                Request.Builder ongoing = chain.request().newBuilder();
                // Passes the rebuilt request on through the same chain, so only the
                // request changes.
                return chain.proceed(ongoing.build());
            }
        });
        // Connect and read limits are 100 seconds each, well above OkHttp's 10-second defaults.
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        builder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient okClient = builder.build();

        // When the flag is true, nothing is built and null is returned, leaving the shared
        // retrofit field as it was.
        if (muscleenabled) {
            return null;
        } else {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // getRemoveBgImage's relative path segment resolves under this base.
            retrofitBuilder.baseUrl(SEGMENT_URL);
            retrofitBuilder.client(okClient);
            retrofitBuilder.callbackExecutor(MAIN_THREAD);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            // Stored in the shared field and also returned.
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

    /**
     * Builds the same configuration as getBGImage: BASE_URL, the same two headers and the same
     * timeouts.
     */
    public static Retrofit getStickersClint() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder ongoing = chain.request().newBuilder();
                // The Authorization value is a fixed string, identical on every request; addHeader
                // appends rather than replacing an existing header.
                ongoing.addHeader("Authorization", "com.example.photoeditor");
                ongoing.addHeader("content-type", "application/json");
                return chain.proceed(ongoing.build());
            }
        });
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        builder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient okClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BASE_URL);
        retrofitBuilder.client(okClient);
        retrofitBuilder.callbackExecutor(MAIN_THREAD);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();

        return retrofit;
    }

    /**
     * Same configuration as getStickersClint, as a separate factory with its own OkHttpClient.
     */
    public static Retrofit getBGImage() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder ongoing = chain.request().newBuilder();
                ongoing.addHeader("Authorization", "com.example.photoeditor");
                ongoing.addHeader("content-type", "application/json");
                return chain.proceed(ongoing.build());
            }
        });
        builder.connectTimeout(100L, TimeUnit.SECONDS);
        builder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient okClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(BASE_URL);
        retrofitBuilder.client(okClient);
        retrofitBuilder.callbackExecutor(MAIN_THREAD);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();

        return retrofit;
    }

    /**
     * Uses the host-root LOGIN_URL, so EchoService's api/login path supplies the api segment
     * itself.
     */
    public static Retrofit getGoogleLoginToken() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder ongoing = chain.request().newBuilder();
                ongoing.addHeader("Authorization", "Bearer {{token}}");
                ongoing.addHeader("content-type", "application/json");
                // Adds the same X-Requested-With header that getMainCategoryName's interceptor
                // sends.
                ongoing.addHeader("X-Requested-With", "XMLHttpRequest");
                return chain.proceed(ongoing.build());
            }
        });

        // At 420 seconds, these are the longest timeouts in this class, against 100 elsewhere.
        builder.connectTimeout(420L, TimeUnit.SECONDS);
        builder.readTimeout(420L, TimeUnit.SECONDS);
        OkHttpClient okClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(LOGIN_URL);
        retrofitBuilder.client(okClient);
        retrofitBuilder.callbackExecutor(MAIN_THREAD);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();

        return retrofit;
    }

    public static Retrofit getMainCategoryName() {
        // Must run before the client is built, because the interceptor below dereferences this
        // static field on every request.
        accountProvider = SessionPrefs.getInstance(getContext());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The token is read per request, so a login after the client was built still takes
                // effect.
                String bearer_access_token = VideoMotionClient.accountProvider.getToken();
                String authToken = "";
                // With no stored token, authToken stays empty and an Authorization header with an
                // empty value is still sent.
                if (bearer_access_token != null) {
                    authToken = "Bearer " + bearer_access_token;
                }
                Request.Builder ongoing = chain.request().newBuilder();
                ongoing.addHeader("Authorization", authToken);
                ongoing.addHeader("content-type", "application/json");
                ongoing.addHeader("X-Requested-With", "XMLHttpRequest");
                return chain.proceed(ongoing.build());
            }
        });

        builder.connectTimeout(100L, TimeUnit.SECONDS);
        builder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient okClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The v1/ base means relative paths resolve one level below BASE_URL.
        retrofitBuilder.baseUrl(MAIN_CATEGORY_NAME);
        retrofitBuilder.client(okClient);
        retrofitBuilder.callbackExecutor(MAIN_THREAD);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofit = retrofitBuilder.build();
        return retrofit;
    }

    public static Context getContext() {
        // Read without a null check, so the application must have set this context before
        // getMainCategoryName runs.
        return PicApplication.context;
    }

}
