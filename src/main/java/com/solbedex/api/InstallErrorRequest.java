/*
 * Gson payload that pairs an install id with an ExceptionInfo and the SDK version string, so the
 * server can tie each reported error to its install.
 */
package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * An SDK error report for one install.
 */
public final class InstallErrorRequest {
    public InstallErrorRequest(long installId, ExceptionInfo exception, String sdkVersion) {
        this.installId = installId;
        this.exception = exception;
        this.sdkVersion = sdkVersion;
    }

    @SerializedName("installId")
    final long installId;

    @SerializedName("exception")
    final ExceptionInfo exception;

    @SerializedName("sdkVersion")
    final String sdkVersion;
}
