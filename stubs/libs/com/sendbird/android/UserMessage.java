// Stand-in for the SendBird Android SDK 3 (not served): a text message sent by a member of a channel.
package com.sendbird.android;

/** A text message and the member who sent it. */
public class UserMessage extends BaseMessage {

    private String message;
    private final User sender;

    UserMessage(long messageId, long createdAt, String message, User sender) {
        super(messageId, createdAt);
        this.message = message;
        this.sender = sender;
    }

    public String getMessage() {
        synchronized (ChatStore.LOCK) {
            return message;
        }
    }

    /** Caller holds ChatStore.LOCK. */
    void setMessageLocked(String message) {
        this.message = message;
    }

    public User getSender() {
        return sender;
    }
}
