// Stand-in for the Audience Network ad service: why an ad failed to load.
package com.facebook.ads;

/**
 * Holds only a message; the SDK's AdError also carries a numeric code, read through getErrorCode.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
