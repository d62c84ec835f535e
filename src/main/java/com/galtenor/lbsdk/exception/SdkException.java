/*
 * Thrown where the app's setup lacks something that the update SDK needs.
 */
package com.galtenor.lbsdk.exception;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
