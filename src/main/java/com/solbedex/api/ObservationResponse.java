package com.solbedex.api;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * The server's answer to an observation: the events it triggered.
 */
public final class ObservationResponse {
    @SerializedName("id")
    private long id;

    @SerializedName("events")
    private List<Event> events;

    public long getId() {
        return id;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * A triggered event: id is the fence id, eventType entry, exit, dwell or crossing, proximity
     * only for beacon fences, data the fence's app data (with the gm:msg:* message keys).
     */
    public static final class Event {
        @SerializedName("id")
        private long id;

        @SerializedName("eventType")
        private String eventType;

        @SerializedName("proximity")
        private String proximity;

        @SerializedName("data")
        private HashMap<String, String> data;

        public long getId() {
            return id;
        }

        public String getEventType() {
            return eventType;
        }

        public String getProximity() {
            return proximity;
        }

        public HashMap<String, String> getData() {
            return data;
        }
    }
}
