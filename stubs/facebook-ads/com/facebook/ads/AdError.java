/*
 * Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): why an ad failed. Loads of the stand-in
 * always fill, so nothing in it makes one.
 */
package com.facebook.ads;

public class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
