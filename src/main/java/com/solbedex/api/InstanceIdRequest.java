/*
 * Gson payload for an install that already exists: unlike InstallRequest it has no app key, only
 * the new instance id and the device fields, each written under its @SerializedName key.
 */
package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

/**
 * Updates the push instance id (and device details) of an existing install.
 */
public final class InstanceIdRequest {
    /**
     * All six arguments are stored exactly as given; none is checked for null or range.
     */
    public InstanceIdRequest(String instanceId, String manufacturer, String model, long memory, String os, String osVersion) {
        this.instanceId = instanceId;
        this.manufacturer = manufacturer;
        this.model = model;
        this.memory = memory;
        this.os = os;
        this.osVersion = osVersion;
    }

    @SerializedName("instanceId")
    final String instanceId;

    @SerializedName("manufacturer")
    final String manufacturer;

    @SerializedName("model")
    final String model;

    @SerializedName("memory")
    final long memory;

    @SerializedName("os")
    final String os;

    @SerializedName("osVersion")
    final String osVersion;
}
