// Stand-in for Firebase Auth's GetTokenResult: the ID token that FirebaseUser.getIdToken gives.
package com.google.firebase.auth;

/**
 * Lacks expiration, claims and provider getters.
 */
public class GetTokenResult {

    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
