/*
 * Immutable pairing of an error kind and a message, with no setters after construction.
 */
package com.solbedex.classes;

public class SolbedexError {

    private ErrorCode code;
    private String message;

    /**
     * Neither argument is checked, so the code or the message may be null.
     */
    public SolbedexError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The kind of failure passed to SolbedexServiceCallback.onError.
     */
    public enum ErrorCode {
        INTERNET_ERROR,
        GPS_ERROR,
        BLE_ERROR
    }
}
