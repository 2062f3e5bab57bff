package com.solbedex;

import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.solbedex.callbacks.SolbedexServiceCallback;
import com.solbedex.managers.SolbedexSettings;
import com.solbedex.services.SolbedexService;

import java.util.Map;

/**
 * Use the Solbedex class to update the callback, your APP key,
 * dev mode, UUID, meta data and silence hours.
 *
 * Then, you can call SolbeDex.start() to start the geofence update and monitoring process.
 * You can also call SolbeDex.stop() at any moment to stop that process.
 */
public class SolbeDex {
    /**
     * Shared by every static method below; while it is null, setTags, start, stop and updateFences
     * do nothing, and updateInstanceId only keeps the id in memory.
     */
    private static Context appContext = null;
    private static boolean created = false;
    private static String instanceId = "";

    private SolbeDex() {
        // Clears the stored context; the Builder sets it again
        appContext = null;
    }

    /**
     * build() writes a setting only when hasChanged() reports a new reference, so settings never
     * given to the Builder stay as they were.
     */
    private ValueHolder<String> apiKey = new ValueHolder<>();
    private ValueHolder<String> uuid = new ValueHolder<>();
    private ValueHolder<Boolean> devMode = new ValueHolder<>();
    private ValueHolder<Map<String, String>> tags = new ValueHolder<>();
    private ValueHolder<Integer> silenceStart = new ValueHolder<>();
    private ValueHolder<Integer> silenceEnd = new ValueHolder<>();
    private ValueHolder<SolbedexServiceCallback> callback = new ValueHolder<>();

    /**
     * Returns if there is a solbedex instance created
     */
    public static boolean isCreated() {
        return created;
    }

    /**
     * Sets the solbedex metadata
     * @param tags the new metadata
     */
    public static void setTags(Map<String, String> tags) {
        if (appContext != null ) {
            SolbedexSettings.getInstance(appContext).setTags(tags);
        }
    }

    /**
     * Starts the monitor geofence background service
     */
    public static void start() {
        if (appContext != null ) {
            // REPLACE means a second start() cancels any pending run and queues a fresh one.
            // stop() cancels by the same unique name, so the two names must stay equal.
            androidx.work.OneTimeWorkRequest myWorker = new androidx.work.OneTimeWorkRequest.Builder(SolbedexService.class).addTag(SolbedexService.class.getName()).build();
            androidx.work.WorkManager.getInstance(appContext).enqueueUniqueWork("solbedex_worker", ExistingWorkPolicy.REPLACE, myWorker);
        }
    }

    /**
     * Stops the geofence updater and service
     */
    public static void stop() {
        if (appContext != null) {
            WorkManager.getInstance(appContext).cancelUniqueWork("solbedex_worker");
        }
    }

    /**
     * Updates the solbedex fences
     */
    public static void updateFences() {
        if (appContext != null) {
            // The broadcast carries only an action, with no component or package set.
            Intent intent = new Intent();
            intent.setAction("SOLBEDEX_UPDATE_FENCES");
            appContext.sendBroadcast(intent);
        }
    }

    public static void updateInstanceId(String instanceId) {
        // Kept in a static even without a context, so a later build() can still write it to the
        // settings.
        SolbeDex.instanceId = instanceId;
        if (appContext != null) {
            SolbedexSettings.getInstance(appContext).setInstanceId(SolbeDex.instanceId);

            Intent intent = new Intent();
            intent.setAction("SOLBEDEX_NEW_INSTANCE_ID");
            appContext.sendBroadcast(intent);
        }
    }

    public static class Builder {
        private SolbeDex solbeDex;

        /**
         * Each new Builder replaces the static context, even after build() has already run.
         */
        public Builder(Context context, String apiKey, SolbedexServiceCallback callback) {
            solbeDex = new SolbeDex();
            solbeDex.apiKey.setValue(apiKey);
            solbeDex.callback.setValue(callback);
            SolbeDex.appContext = context;
        }

        /**
         * Build the SolbeDex class
         */
        public void build() {
            // Only the first build() in a process writes settings. created turns true even when
            // the context was null, and then nothing is written.
            if (!created) {
                if (appContext != null) {
                    if (solbeDex.apiKey.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setAppKey(solbeDex.apiKey.getValue());
                    }

                    if (solbeDex.uuid.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setUuid(solbeDex.uuid.getValue());
                    }

                    if (solbeDex.devMode.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setDevMode(solbeDex.devMode.getValue());
                    }

                    if (solbeDex.tags.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setTags(solbeDex.tags.getValue());
                    }

                    // Silence hours are written only when both ends were set; setSilenceWindow
                    // always sets both.
                    if (solbeDex.silenceStart.hasChanged() && solbeDex.silenceEnd.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setSilenceHours(solbeDex.silenceStart.getValue(), solbeDex.silenceEnd.getValue());
                    }

                    if (solbeDex.callback.hasChanged()) {
                        SolbedexSettings.getInstance(appContext).setServiceCallback(solbeDex.callback.getValue());
                    }

                    // An empty string means updateInstanceId was never called with a value.
                    if (!SolbeDex.instanceId.equals("")) {
                        SolbedexSettings.getInstance(appContext).setInstanceId(SolbeDex.instanceId);
                    }
                }

                created = true;
            }
        }

        /**
         * Sets the solbedex dev mode on/off
         */
        public Builder setDevMode(boolean devMode) {
            solbeDex.devMode.setValue(devMode);
            return this;
        }

        /**
         * Sets the start and end of the solbedex silence window
         * @param silenceStart the start of the silence window
         * @param silenceEnd the end of the silence window
         */
        public Builder setSilenceWindow(int silenceStart, int silenceEnd) {
            solbeDex.silenceStart.setValue(silenceStart);
            solbeDex.silenceEnd.setValue(silenceEnd);
            return this;
        }

        /**
         * Sets the metadata for solbedex
         */
        public Builder setTags(Map<String, String> tags) {
            solbeDex.tags.setValue(tags);
            return this;
        }


        /**
         * Sets the solbeDex UUID
         * @param uuid the uuid to use
         */
        public Builder setUUID(String uuid) {
            solbeDex.uuid.setValue(uuid);
            return this;
        }
    }

    /**
     * The name of the geofence ENTER event
     */
    public static final String SolbedexEventEnter = "SolbedexEventEnter";

    /**
     * The name of the geofence EXIT event
     */
    public static final String SolbedexEventExit = "SolbedexEventExit";

    /**
     * The name of the geofence DWELL event
     */
    public static final String SolbedexEventDwell = "SolbedexEventDwell";

    /**
     * The name of the geofence CROSS event
     */
    public static final String SolbedexEventCross = "SolbedexEventCross";

    /**
     * The key for the geofence's name
     */
    public static final String SolbedexLocationName = "SolbedexLocationName";

    /**
     * The key for the geofence's basic action
     */
    public static final String SolbedexActionBasic = "SolbedexActionBasic";

    /**
     * The key for the geofence's basic action content
     */
    public static final String SolbedexActionBasicContent = "SolbedexActionBasicContent";

    /**
     * The key for the geofence's data action
     */
    public static final String SolbedexActionData = "SolbedexActionData";

    /**
     * The key for the geofence's data action content
     */
    public static final String SolbedexActionDataContent = "SolbedexActionDataContent";
}
