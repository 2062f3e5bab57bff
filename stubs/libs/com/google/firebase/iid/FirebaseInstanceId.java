// Stand-in for Firebase Instance ID (served 20.1.5 needs Play services and a configured FirebaseApp): id and token issued locally, stable per install.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Issues the instance id and messaging token locally: random values created on first use and kept
 * in the app's shared preferences, so they stay the same for the install until the app data is
 * cleared. No push server is contacted.
 */
public class FirebaseInstanceId {

    static final String PREFS = "com.google.firebase.iid.standin";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final char[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    private static FirebaseInstanceId instance;

    private final SecureRandom random = new SecureRandom();
    /** Used only when no application context can be found (values then last for the process). */
    private String memoryId;
    private String memoryToken;

    FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The instance id of this install (22 url-safe characters). */
    public synchronized String getId() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            if (memoryId == null) {
                memoryId = randomString(22);
            }
            return memoryId;
        }
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = randomString(22);
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    /** The messaging token of this install, created on first use. */
    public synchronized String getToken() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            if (memoryToken == null) {
                memoryToken = getId() + ":" + randomString(140);
            }
            return memoryToken;
        }
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = getId() + ":" + randomString(140);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** Completes at once with the token of this install. */
    public Task<InstanceIdResult> getInstanceId() {
        final String token;
        try {
            token = getToken();
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(() -> token);
    }

    private String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(URL_SAFE[random.nextInt(URL_SAFE.length)]);
        }
        return sb.toString();
    }

    private static SharedPreferences prefs() {
        Context context = applicationContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The running application, found the way the platform's own helpers do. */
    static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
