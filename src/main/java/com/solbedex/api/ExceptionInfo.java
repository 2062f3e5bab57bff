package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * The message, stack frames (top first) and extra details of a reported exception.
 */
public final class ExceptionInfo {
    public ExceptionInfo(String message, String[] stackTrace, KeyValue[] details) {
        this.message = message;
        this.stackTrace = stackTrace;
        this.details = details;
    }

    @SerializedName("message")
    final String message;

    @SerializedName("stackTrace")
    final String[] stackTrace;

    @SerializedName("details")
    final KeyValue[] details;
}
