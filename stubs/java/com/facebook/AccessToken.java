// Stand-in for the Facebook SDK's AccessToken: the token a Facebook login gives (for the local
// account, LocalAccount.FACEBOOK_ACCESS_TOKEN).
package com.facebook;

public final class AccessToken {

    private final String token;

    /**
     * Takes only the token string, while the SDK's constructor also needs the application id and
     * the user id.
     */
    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
