package com.solbedex.classes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The app-defined data of a fence event (every key but the gm:msg:* message keys), broadcast to
 * the app.
 */
public class SolbedexActionData implements Serializable {
    private final HashMap<String, String> data;

    public SolbedexActionData(Map<String, String> data) {
        this.data = data == null ? new HashMap<String, String>() : new HashMap<>(data);
    }

    /**
     * The value for key, or null when the event has none.
     */
    public String getValue(String key) {
        return data.get(key);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
