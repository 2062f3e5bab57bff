// Stand-in for the SendBird Android SDK 3 (not served): a chat user kept in the in-process chat store.
package com.sendbird.android;

import java.util.HashMap;
import java.util.Map;

/**
 * A chat user. Nickname, profile url and meta data live in the in-process store, so every
 * reference to the same user id sees the same values.
 */
public class User {

    /** Receives the user's whole meta data after an update. */
    public interface MetaDataHandler {
        void onResult(Map<String, String> metaData, SendBirdException e);
    }

    private final String userId;
    private String nickname = "";
    private String profileUrl = "";
    private final Map<String, String> metaData = new HashMap<>();

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        synchronized (ChatStore.LOCK) {
            return nickname;
        }
    }

    public String getProfileUrl() {
        synchronized (ChatStore.LOCK) {
            return profileUrl;
        }
    }

    /** A copy of the user's meta data. */
    public Map<String, String> getMetaData() {
        synchronized (ChatStore.LOCK) {
            return new HashMap<>(metaData);
        }
    }

    /**
     * Adds or replaces the given keys; keys not named keep their values. The handler gets the whole
     * resulting map on the main thread.
     */
    public void updateMetaData(Map<String, String> data, final MetaDataHandler handler) {
        final Map<String, String> result;
        synchronized (ChatStore.LOCK) {
            if (data != null) {
                metaData.putAll(data);
            }
            result = new HashMap<>(metaData);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(result, null));
        }
    }

    void setInfo(String nickname, String profileUrl) {
        if (nickname != null) {
            this.nickname = nickname;
        }
        if (profileUrl != null) {
            this.profileUrl = profileUrl;
        }
    }
}
