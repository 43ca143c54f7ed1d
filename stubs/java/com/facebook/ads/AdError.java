// Stand-in for Facebook Audience Network's AdError: the reason an ad failed. Never created here,
// since no listener is ever called.
package com.facebook.ads;

public class AdError {

    public final String errorMessage;

    /**
     * Takes only a message, while the SDK's AdError also carries an error code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
