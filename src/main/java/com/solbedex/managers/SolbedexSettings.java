package com.solbedex.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbedex.callbacks.SolbedexServiceCallback;
import com.solbedex.device.PreferencesStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's settings: what SolbeDex.Builder was given (app key, uuid, dev mode, tags, silence
 * hours, callback), the push instance id, the install id the server gave and the GPS priority.
 * Values are kept in PreferencesStore, so they outlive the process; the callback is kept in memory
 * only.
 */
public final class SolbedexSettings {
    private static SolbedexSettings instance;

    private final Context context;
    private SolbedexServiceCallback serviceCallback;

    private SolbedexSettings(Context context) {
        this.context = context;
    }

    /**
     * One instance per process, holding the application context.
     */
    public static synchronized SolbedexSettings getInstance(Context context) {
        if (instance == null) {
            instance = new SolbedexSettings(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * "" until build() stores the key given to the Builder.
     */
    public String getAppKey() {
        return PreferencesStore.getString(context, "appKey");
    }

    public void setAppKey(String appKey) {
        PreferencesStore.putString(context, "appKey", appKey == null ? "" : appKey);
    }

    /**
     * The beacon UUID of this app's fences; "" when none was set.
     */
    public String getUuid() {
        return PreferencesStore.getString(context, "uuid");
    }

    public void setUuid(String uuid) {
        PreferencesStore.putString(context, "uuid", uuid == null ? "" : uuid);
    }

    public boolean isDevMode() {
        return PreferencesStore.getInt(context, "devMode", 0) == 1;
    }

    public void setDevMode(boolean devMode) {
        PreferencesStore.putInt(context, "devMode", devMode ? 1 : 0);
    }

    /**
     * The metadata sent with every observation; empty when none was set.
     */
    public Map<String, String> getTags() {
        String json = PreferencesStore.getString(context, "tags");
        Map<String, String> tags = json.isEmpty() ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return tags != null ? tags : new HashMap<String, String>();
    }

    public void setTags(Map<String, String> tags) {
        PreferencesStore.putString(context, "tags", tags == null ? "" : new Gson().toJson(tags));
    }

    /**
     * Hours of the day (0-23) between which event messages are not delivered; both 0 means none.
     */
    public void setSilenceHours(int start, int stop) {
        PreferencesStore.putInt(context, "silenceStart", start);
        PreferencesStore.putInt(context, "silenceStop", stop);
    }

    public int getSilenceStart() {
        return PreferencesStore.getInt(context, "silenceStart", 0);
    }

    public int getSilenceStop() {
        return PreferencesStore.getInt(context, "silenceStop", 0);
    }

    public SolbedexServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public void setServiceCallback(SolbedexServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    /**
     * The push instance id; "" until updateInstanceId gives one.
     */
    public String getInstanceId() {
        return PreferencesStore.getString(context, "instanceId");
    }

    public void setInstanceId(String instanceId) {
        PreferencesStore.putString(context, "instanceId", instanceId == null ? "" : instanceId);
    }

    /**
     * The id the server gave this install; -1 until the install is registered.
     */
    public long getInstallId() {
        String id = PreferencesStore.getString(context, "installId");
        return id.isEmpty() ? -1L : Long.parseLong(id);
    }

    public void setInstallId(long installId) {
        PreferencesStore.putString(context, "installId", String.valueOf(installId));
    }

    /**
     * 0 low power, 1 balanced, 2 high accuracy.
     */
    public int getGpsPriority() {
        return PreferencesStore.getInt(context, "gpsPriority", 2);
    }

    public void setGpsPriority(int gpsPriority) {
        PreferencesStore.putInt(context, "gpsPriority", gpsPriority);
    }
}
