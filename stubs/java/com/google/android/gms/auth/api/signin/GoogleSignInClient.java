// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in intent names no activity; the host
// (a test) answers it: RESULT_OK with LocalAccount.answer(intent) signs in the local account, and a
// result without the account (e.g. RESULT_CANCELED, no data) is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Offers only getSignInIntent; the library's signOut, silentSignIn and revokeAccess are absent.
 */
public class GoogleSignInClient {

    /** Action of the sign-in intent (the real one opens Google's sign-in screen). */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_EMAIL_REQUESTED = "emailRequested";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(EXTRA_EMAIL_REQUESTED, options.emailRequested);
        return intent;
    }
}
