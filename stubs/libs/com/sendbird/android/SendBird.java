// Stand-in for the SendBird Android SDK 3 (not served): connection, current user, push tokens and handlers, kept in process.
package com.sendbird.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the chat SDK. There is no chat server: connecting makes the given user id the
 * current user of an in-process store that holds users, group channels, messages and unread
 * counts. Every handler is called on the main looper.
 */
public final class SendBird {

    public enum ConnectionState {
        OPEN, CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS, PENDING, ERROR
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    public interface UnregisterPushTokenHandler {
        void onUnregistered(SendBirdException e);
    }

    /** Told about reconnections. This in-process store never drops a connection. */
    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    /** Receives channel events of the connected user. */
    public abstract static class ChannelHandler {
        /** A message sent by another member arrived in one of the current user's channels. */
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        /** A channel's members, last message, unread count or push setting changed. */
        public void onChannelChanged(BaseChannel channel) {
        }

        /** The current user hid the channel. */
        public void onChannelHidden(GroupChannel channel) {
        }

        /** A member left the channel. */
        public void onUserLeft(GroupChannel channel, User user) {
        }
    }

    private static String appId;

    private SendBird() {
    }

    public static boolean init(String applicationId, Context context) {
        synchronized (ChatStore.LOCK) {
            appId = applicationId;
        }
        return true;
    }

    public static String getApplicationId() {
        synchronized (ChatStore.LOCK) {
            return appId;
        }
    }

    /**
     * Makes userId the current user; the user is created in the store the first time. A push token
     * handed in while disconnected is registered for this user now.
     */
    public static void connect(final String userId, final ConnectHandler handler) {
        final User user;
        final SendBirdException error;
        synchronized (ChatStore.LOCK) {
            if (userId == null || userId.trim().isEmpty()) {
                user = null;
                error = new SendBirdException("User id is empty.", SendBirdException.ERR_INVALID_PARAMETER);
            } else {
                user = ChatStore.userFor(userId);
                ChatStore.currentUser = user;
                ChatStore.connectionState = ConnectionState.OPEN;
                if (ChatStore.pendingPushToken != null) {
                    addToken(userId, ChatStore.pendingPushToken);
                    ChatStore.pendingPushToken = null;
                }
                error = null;
            }
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onConnected(user, error));
        }
    }

    public static void disconnect(final DisconnectHandler handler) {
        synchronized (ChatStore.LOCK) {
            ChatStore.currentUser = null;
            ChatStore.connectionState = ConnectionState.CLOSED;
        }
        if (handler != null) {
            ChatStore.post(handler::onDisconnected);
        }
    }

    public static ConnectionState getConnectionState() {
        synchronized (ChatStore.LOCK) {
            return ChatStore.connectionState;
        }
    }

    public static User getCurrentUser() {
        synchronized (ChatStore.LOCK) {
            return ChatStore.currentUser;
        }
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, final UserInfoUpdateHandler handler) {
        final SendBirdException error;
        synchronized (ChatStore.LOCK) {
            if (ChatStore.currentUser == null) {
                error = ChatStore.notConnected();
            } else {
                ChatStore.currentUser.setInfo(nickname, profileUrl);
                error = null;
            }
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onUpdated(error));
        }
    }

    /**
     * Registers the token for the current user (SUCCESS). With no user connected it is kept and
     * registered at the next connect (PENDING).
     */
    public static void registerPushTokenForCurrentUser(String token, final RegisterPushTokenWithStatusHandler handler) {
        final PushTokenRegistrationStatus status;
        final SendBirdException error;
        synchronized (ChatStore.LOCK) {
            if (token == null || token.isEmpty()) {
                status = PushTokenRegistrationStatus.ERROR;
                error = new SendBirdException("Push token is empty.", SendBirdException.ERR_INVALID_PARAMETER);
            } else if (ChatStore.currentUser == null) {
                ChatStore.pendingPushToken = token;
                status = PushTokenRegistrationStatus.PENDING;
                error = null;
            } else {
                addToken(ChatStore.currentUser.getUserId(), token);
                status = PushTokenRegistrationStatus.SUCCESS;
                error = null;
            }
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onRegistered(status, error));
        }
    }

    /** Removes every push token of the current user. */
    public static void unregisterPushTokenAllForCurrentUser(final UnregisterPushTokenHandler handler) {
        final SendBirdException error;
        synchronized (ChatStore.LOCK) {
            if (ChatStore.currentUser == null) {
                error = ChatStore.notConnected();
            } else {
                ChatStore.PUSH_TOKENS.remove(ChatStore.currentUser.getUserId());
                error = null;
            }
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onUnregistered(error));
        }
    }

    /** The push tokens registered for the current user (empty when none or not connected). */
    public static List<String> getPushTokensForCurrentUser() {
        synchronized (ChatStore.LOCK) {
            if (ChatStore.currentUser == null) {
                return new ArrayList<>();
            }
            List<String> tokens = ChatStore.PUSH_TOKENS.get(ChatStore.currentUser.getUserId());
            return tokens == null ? new ArrayList<>() : new ArrayList<>(tokens);
        }
    }

    /** Sum of the current user's unread messages over all channels the user is a member of. */
    public static void getTotalUnreadMessageCount(final GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        int total = 0;
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else {
                for (GroupChannel channel : ChatStore.CHANNELS.values()) {
                    if (channel.hasMemberLocked(me.getUserId())) {
                        total += channel.unreadCountLocked(me.getUserId());
                    }
                }
            }
        }
        final int count = total;
        final SendBirdException e = error;
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e == null ? count : 0, e));
        }
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        if (identifier == null || handler == null) {
            return;
        }
        synchronized (ChatStore.LOCK) {
            ChatStore.CHANNEL_HANDLERS.put(identifier, handler);
        }
    }

    public static ChannelHandler removeChannelHandler(String identifier) {
        synchronized (ChatStore.LOCK) {
            return ChatStore.CHANNEL_HANDLERS.remove(identifier);
        }
    }

    public static void addConnectionHandler(String identifier, ConnectionHandler handler) {
        if (identifier == null || handler == null) {
            return;
        }
        synchronized (ChatStore.LOCK) {
            ChatStore.CONNECTION_HANDLERS.put(identifier, handler);
        }
    }

    public static ConnectionHandler removeConnectionHandler(String identifier) {
        synchronized (ChatStore.LOCK) {
            return ChatStore.CONNECTION_HANDLERS.remove(identifier);
        }
    }

    /** Caller holds LOCK. */
    private static void addToken(String userId, String token) {
        List<String> tokens = ChatStore.PUSH_TOKENS.get(userId);
        if (tokens == null) {
            tokens = new ArrayList<>();
            ChatStore.PUSH_TOKENS.put(userId, tokens);
        }
        if (!tokens.contains(token)) {
            tokens.add(token);
        }
    }
}
