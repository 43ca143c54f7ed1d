// Stand-in for Google Sign-In's GoogleSignIn: plain; no Google service. The sign-in result that the
// host returns for the client's sign-in intent gives the local account (LocalAccount), or, when it
// carries no account (cancelled), a failed task with ApiException SIGN_IN_CANCELLED. Tasks are the
// served play-services-tasks ones. The last account lives in this process only.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.LocalAccount;

public final class GoogleSignIn {

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /**
     * The activity is ignored, and the client keeps only the options.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !LocalAccount.email.equals(data.getStringExtra(LocalAccount.EXTRA_ACCOUNT))) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        boolean idTokenRequested = data.getStringExtra(GoogleSignInClient.EXTRA_SERVER_CLIENT_ID) != null;
        boolean emailRequested = data.getBooleanExtra(GoogleSignInClient.EXTRA_EMAIL_REQUESTED, false);
        GoogleSignInAccount account = new GoogleSignInAccount(
                idTokenRequested ? LocalAccount.GOOGLE_ID_TOKEN : null,
                emailRequested ? LocalAccount.email : null,
                LocalAccount.displayName, LocalAccount.familyName,
                LocalAccount.photoUrl == null ? null : Uri.parse(LocalAccount.photoUrl));
        lastSignedInAccount = account;
        return Tasks.forResult(account);
    }

    /**
     * The context is ignored: this gives only the account signed in during this process, and null
     * before that, unlike the library, which reads the account saved on the device.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
