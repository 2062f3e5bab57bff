// Stand-in for the SendBird Android SDK 3 (not served): the common part of a channel in the in-process chat store.
package com.sendbird.android;

/** A channel: its url, name, cover and creation time, and sending text messages into it. */
public abstract class BaseChannel {

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface UpdateUserMessageHandler {
        void onUpdated(UserMessage message, SendBirdException e);
    }

    private final String url;
    private final long createdAt;
    private String name = "";
    private String coverUrl = "";

    BaseChannel(String url, long createdAt) {
        this.url = url;
        this.createdAt = createdAt;
    }

    public String getUrl() {
        return url;
    }

    /** Creation time in epoch milliseconds. */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getName() {
        synchronized (ChatStore.LOCK) {
            return name;
        }
    }

    public String getCoverUrl() {
        synchronized (ChatStore.LOCK) {
            return coverUrl;
        }
    }

    void setNameLocked(String name) {
        this.name = name == null ? "" : name;
    }

    void setCoverUrlLocked(String coverUrl) {
        this.coverUrl = coverUrl == null ? "" : coverUrl;
    }

    public abstract UserMessage sendUserMessage(String message, SendUserMessageHandler handler);

    public abstract void updateUserMessage(long messageId, String message, UpdateUserMessageHandler handler);

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseChannel && ((BaseChannel) o).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
