// Stand-in for the SendBird Android SDK 3 (not served): the common part of a channel in the in-process chat store.
package com.sendbird.android;

/** A channel: its url, name and creation time. */
public abstract class BaseChannel {

    public interface SendUserMessageHandler {
        void onSent(UserMessage message, SendBirdException e);
    }

    public interface UpdateUserMessageHandler {
        void onUpdated(UserMessage message, SendBirdException e);
    }

    private final String url;
    private final long createdAt;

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

    /** Channels are created from member ids only (createChannelWithUserIds), so none has a name. */
    public String getName() {
        return "";
    }
}
