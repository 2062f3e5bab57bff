// Stand-in for the SendBird Android SDK 3 (not served): the error type every SendBird handler receives.
package com.sendbird.android;

/**
 * Error reported to SendBird handlers. The codes are this stand-in's own; callers only show
 * {@link #getCode()} and {@link #getMessage()}.
 */
public class SendBirdException extends Exception {

    /** The call needs a connected user (SendBird.connect first). */
    public static final int ERR_CONNECTION_REQUIRED = 800101;
    /** A required argument was null or empty. */
    public static final int ERR_INVALID_PARAMETER = 800110;
    /** No channel with the given url exists. */
    public static final int ERR_CHANNEL_NOT_FOUND = 400201;
    /** The current user is not a member of the channel. */
    public static final int ERR_NOT_A_MEMBER = 400108;

    private final int code;

    public SendBirdException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
