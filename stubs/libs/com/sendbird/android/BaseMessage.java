// Stand-in for the SendBird Android SDK 3 (not served): a message stored in a channel of the in-process chat store.
package com.sendbird.android;

/** A message in a channel. Ids grow with every message sent in the process. */
public abstract class BaseMessage {

    private final long messageId;
    private final long createdAt;

    BaseMessage(long messageId, long createdAt) {
        this.messageId = messageId;
        this.createdAt = createdAt;
    }

    public long getMessageId() {
        return messageId;
    }

    /** Creation time in epoch milliseconds. */
    public long getCreatedAt() {
        return createdAt;
    }
}
