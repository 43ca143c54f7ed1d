// Stand-in setting shared by the sign-in stand-ins (Firebase Auth, Google Sign-In, Facebook login):
// no library has this class. There is no real account service here; every sign-in signs in this one
// local account. Its name, email, photo and id are settings (system properties "localaccount.*" at
// start, or the static fields, which a test may set), and ID_TOKEN is the token the server
// replacement's api/login accepts.
package com.google.firebase.auth;

import android.content.Intent;

public final class LocalAccount {

    /**
     * The Firebase ID token of the local account (FirebaseUser.getIdToken). The app sends it to
     * api/login, and the server replacement accepts exactly this token.
     */
    public static final String ID_TOKEN = "local-account-firebase-id-token";
    /** The Google ID token the Google sign-in gives the account (GoogleSignInAccount.getIdToken). */
    public static final String GOOGLE_ID_TOKEN = "local-account-google-id-token";
    /** The access token the Facebook login gives the account (AccessToken.getToken). */
    public static final String FACEBOOK_ACCESS_TOKEN = "local-account-facebook-access-token";
    /** Extra that a sign-in result carries when the account signed in; its value is the email. */
    public static final String EXTRA_ACCOUNT = "localAccount";

    /** Numeric, because the app reads the Graph "me" id with getInt. */
    public static String id = System.getProperty("localaccount.id", "1001");
    public static String displayName = System.getProperty("localaccount.displayName", "Local User");
    public static String givenName = System.getProperty("localaccount.givenName", "Local");
    public static String familyName = System.getProperty("localaccount.familyName", "User");
    public static String email = System.getProperty("localaccount.email", "local@localhost");
    public static String photoUrl = System.getProperty("localaccount.photoUrl", "http://localhost/local-user.png");

    private LocalAccount() {
    }

    /**
     * The result data with which the sign-in screen answers a sign-in request (the Google sign-in
     * intent or the Facebook login intent) once the local account has signed in. The host returns it
     * with RESULT_OK; a cancelled sign-in returns RESULT_CANCELED and no data.
     */
    public static Intent answer(Intent request) {
        return new Intent(request).putExtra(EXTRA_ACCOUNT, email);
    }
}
