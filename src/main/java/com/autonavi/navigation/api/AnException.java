package com.autonavi.navigation.api;

/**
 * An SDK call failed; errorCode says why.
 */
public class AnException extends Exception {
    private static final long serialVersionUID = 1L;

    public final int errorCode;

    public AnException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
