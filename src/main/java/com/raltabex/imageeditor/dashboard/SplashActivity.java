/*
 * Shows a full-screen splash for one second, then opens the main screen if a stored login flag is
 * set or the login screen if not, and closes itself. The Handler field is shared: onCreate posts
 * the delayed routing on it and onDestroy clears it.
 */
package com.raltabex.imageeditor.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.utils.StringUtils;

import app.dashboard.handlers.AdBaseActivity;

public class SplashActivity extends AdBaseActivity  {

    /**
     * Created without a Looper, the Handler posts to the thread that builds the activity, so the
     * routing runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which would otherwise throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        applyStatusBarColor();
        // The routing runs after 1000 ms; a login flag that was never stored reads as false and
        // leads to the login screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Go straight to the main screen once logged in, otherwise to the login screen
                if(sessionHelper.preferences.getBoolean(StringUtils.FACEBOOK_LOGIN, false)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                else {
                    startActivity(new Intent(SplashActivity.this, FacebookLoginActivity.class));
                }
                // Finishing keeps the splash off the back stack, so back from the next screen does
                // not return here.
                finish();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        // Back during the delay ends the splash; the pending routing is dropped with it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void applyStatusBarColor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme, getTheme()));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAlfaTheme));
        }
    }
}
