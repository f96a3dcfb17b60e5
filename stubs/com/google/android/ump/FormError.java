/*
 * Stand-in for the User Messaging Platform's FormError: an error code and a message.
 */
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String errorMessage;

    public FormError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }
}
