package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * Registers this device for the app key; the server answers with the install id.
 */
public final class InstallRequest {
    public InstallRequest(String appKey, String instanceId, String manufacturer, String model, long memory, String os, String osVersion) {
        this.appKey = appKey;
        this.instanceId = instanceId;
        this.manufacturer = manufacturer;
        this.model = model;
        this.memory = memory;
        this.os = os;
        this.osVersion = osVersion;
    }

    @SerializedName("appKey")
    final String appKey;

    @SerializedName("instanceId")
    final String instanceId;

    @SerializedName("manufacturer")
    final String manufacturer;

    @SerializedName("model")
    final String model;

    /**
     * Total device memory in bytes.
     */
    @SerializedName("memory")
    final long memory;

    @SerializedName("os")
    final String os;

    @SerializedName("osVersion")
    final String osVersion;
}
