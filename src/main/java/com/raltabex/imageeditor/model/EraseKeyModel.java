/*
 * Read-only holder for an API key and its secret; the fields are public and have getters but no
 * setters.
 */
package com.raltabex.imageeditor.model;

public class EraseKeyModel {


    public String api_key;
    public String api_secret_key;

    public String getApi_key() {
        return api_key;
    }

    public String getApi_secret_key() {
        return api_secret_key;
    }
}
