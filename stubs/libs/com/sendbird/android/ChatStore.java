// Stand-in for the SendBird Android SDK 3 (not served): the in-process store that plays the chat server.
package com.sendbird.android;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users, channels, messages, unread counts and registered handlers for the whole process. All
 * state is guarded by {@link #LOCK}; callbacks are posted to the main looper.
 */
final class ChatStore {

    static final Object LOCK = new Object();

    static final Map<String, User> USERS = new LinkedHashMap<>();
    static final Map<String, GroupChannel> CHANNELS = new LinkedHashMap<>();
    static final Map<String, SendBird.ChannelHandler> CHANNEL_HANDLERS = new LinkedHashMap<>();
    static final Map<String, SendBird.ConnectionHandler> CONNECTION_HANDLERS = new LinkedHashMap<>();
    /** Push tokens registered per user id. */
    static final Map<String, List<String>> PUSH_TOKENS = new LinkedHashMap<>();

    static User currentUser;
    static SendBird.ConnectionState connectionState = SendBird.ConnectionState.CLOSED;
    /** A token handed in while no user was connected; registered at the next connect. */
    static String pendingPushToken;

    private static long lastMessageId;
    private static long lastTimestamp;
    private static int channelCounter;
    private static Handler mainHandler;

    private ChatStore() {
    }

    static void post(Runnable r) {
        Handler h;
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            h = mainHandler;
        }
        h.post(r);
    }

    /** Caller holds LOCK. */
    static User userFor(String userId) {
        User u = USERS.get(userId);
        if (u == null) {
            u = new User(userId);
            USERS.put(userId, u);
        }
        return u;
    }

    /** Caller holds LOCK. Strictly increasing epoch milliseconds, so ordering is stable. */
    static long now() {
        long t = System.currentTimeMillis();
        if (t <= lastTimestamp) {
            t = lastTimestamp + 1;
        }
        lastTimestamp = t;
        return t;
    }

    /** Caller holds LOCK. */
    static long nextMessageId() {
        return ++lastMessageId;
    }

    /** Caller holds LOCK. */
    static String nextChannelUrl() {
        channelCounter++;
        return "sendbird_group_channel_" + channelCounter + "_"
                + Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8);
    }

    static SendBirdException notConnected() {
        return new SendBirdException("Connection must be made before this call.",
                SendBirdException.ERR_CONNECTION_REQUIRED);
    }

    private static List<SendBird.ChannelHandler> channelHandlers() {
        synchronized (LOCK) {
            return new ArrayList<>(CHANNEL_HANDLERS.values());
        }
    }

    static void notifyChannelChanged(final GroupChannel channel) {
        for (final SendBird.ChannelHandler h : channelHandlers()) {
            post(() -> h.onChannelChanged(channel));
        }
    }

    static void notifyMessageReceived(final GroupChannel channel, final BaseMessage message) {
        for (final SendBird.ChannelHandler h : channelHandlers()) {
            post(() -> {
                h.onMessageReceived(channel, message);
                h.onChannelChanged(channel);
            });
        }
    }

    static void notifyChannelHidden(final GroupChannel channel) {
        for (final SendBird.ChannelHandler h : channelHandlers()) {
            post(() -> h.onChannelHidden(channel));
        }
    }

    static void notifyUserLeft(final GroupChannel channel, final User user) {
        for (final SendBird.ChannelHandler h : channelHandlers()) {
            post(() -> h.onUserLeft(channel, user));
        }
    }
}
