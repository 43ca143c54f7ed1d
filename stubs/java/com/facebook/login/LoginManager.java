// Stand-in for the Facebook SDK's LoginManager: no Facebook service. The login starts an intent that
// names no activity, for result under CallbackManagerImpl.LOGIN_REQUEST_CODE; the host (a test)
// answers it. RESULT_OK with LocalAccount.answer(intent) logs in the local account and reaches the
// registered callback's onSuccess; RESULT_CANCELED reaches onCancel; any other answer onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;
import com.google.firebase.auth.LocalAccount;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    /** Action of the login intent (the real one opens Facebook's login screen). */
    static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    static final String EXTRA_PERMISSIONS = "permissions";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * A CallbackManager that is not a CallbackManagerImpl fails the cast below with a
     * ClassCastException, while the SDK checks it and throws a FacebookException.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        onLoginResult(resultCode, data, callback);
                        return true;
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    private static void onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null
                && LocalAccount.email.equals(data.getStringExtra(LocalAccount.EXTRA_ACCOUNT))) {
            // Only the profile is made current and no current access token is stored, though the
            // SDK's login sets one as well.
            Profile.setCurrentProfile(new Profile(LocalAccount.id));
            callback.onSuccess(new LoginResult(new AccessToken(LocalAccount.FACEBOOK_ACCESS_TOKEN)));
        } else {
            callback.onError(new FacebookException("The login result carries no account"));
        }
    }
}
