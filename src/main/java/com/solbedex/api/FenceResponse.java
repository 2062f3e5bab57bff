package com.solbedex.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One fence near the device, with this install's state (inside, dwelled seconds) and its events.
 * location is WKT; uuid, major, minor and proximity are set only for beacon fences.
 */
public final class FenceResponse {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    /**
     * point, polygon, line or beacon.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("location")
    private String location;

    @SerializedName("radius")
    private float radius;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("major")
    private int major;

    @SerializedName("minor")
    private int minor;

    @SerializedName("proximity")
    private String proximity;

    @SerializedName("inside")
    private boolean inside;

    @SerializedName("dwelledSeconds")
    private int dwelledSeconds;

    /**
     * The fence's app data, kept as it came (text, or the JSON of an object).
     */
    @SerializedName("data")
    private JsonElement data;

    @SerializedName("events")
    private List<EventResponse> events;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLocation() {
        return location;
    }

    public float getRadius() {
        return radius;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximity() {
        return proximity;
    }

    public boolean getInside() {
        return inside;
    }

    public int getDwelledSeconds() {
        return dwelledSeconds;
    }

    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data.isJsonPrimitive() ? data.getAsString() : new Gson().toJson(data);
    }

    public List<EventResponse> getEvents() {
        return events;
    }

    /**
     * One event of the fence: entry, exit, dwell or crossing. cooldownCurrent is -1 while the
     * event is active, otherwise the seconds passed in its cooldown.
     */
    public static final class EventResponse {
        @SerializedName("id")
        private long id;

        @SerializedName("type")
        private String type;

        @SerializedName("dwellWindow")
        private int dwellWindow;

        @SerializedName("cooldownPeriod")
        private int cooldownPeriod;

        @SerializedName("cooldownCurrent")
        private int cooldownCurrent;

        public long getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public int getDwellWindow() {
            return dwellWindow;
        }

        public int getCooldownPeriod() {
            return cooldownPeriod;
        }

        public int getCooldownCurrent() {
            return cooldownCurrent;
        }
    }
}
