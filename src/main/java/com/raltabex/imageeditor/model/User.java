/*
 * Carries the session token from the login answer; it stays null until filled from outside.
 */
package com.raltabex.imageeditor.model;

/**
 * The account api/login answers with. token is the server session token that later requests send
 * as "Bearer &lt;token&gt;".
 */
public class User {

    public String token;

    public String getToken() {
        return token;
    }
}
