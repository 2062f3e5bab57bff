package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * The install id the server keeps for this device.
 */
public final class InstallIdResponse {
    @SerializedName("id")
    private long id;

    public long getId() {
        return id;
    }
}
