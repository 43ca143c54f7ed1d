// Stand-in for Firebase Auth's AuthCredential: a provider's token that FirebaseAuth signs in with.
package com.google.firebase.auth;

/**
 * Lacks the library's getProvider method.
 */
public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
