// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in local account (LocalAccount);
// the ID token and email are there only when the sign-in options asked for them.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Lacks the library's getId, getGivenName and getAccount methods.
 */
public class GoogleSignInAccount {

    private final String idToken;
    private final String email;
    private final String displayName;
    private final String familyName;
    private final Uri photoUrl;

    GoogleSignInAccount(String idToken, String email, String displayName, String familyName,
            Uri photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
