/*
 * A string key and its value, serialized by Gson; ExceptionInfo sends an array of these as its
 * details.
 */
package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

public final class KeyValue {
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @SerializedName("key")
    final String key;

    @SerializedName("value")
    final String value;
}
