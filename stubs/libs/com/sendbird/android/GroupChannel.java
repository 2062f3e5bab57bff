// Stand-in for the SendBird Android SDK 3 (not served): group channels, their members, messages and unread counts, kept in process.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A group channel of the in-process chat store. Unread counts are kept per member: a message
 * counts as unread for every member except its sender until that member calls markAsRead().
 */
public class GroupChannel extends BaseChannel {

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    public interface GroupChannelSetPushPreferenceHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelLeaveHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelHideHandler {
        void onResult(SendBirdException e);
    }

    private final boolean distinct;
    private final Map<String, User> members = new LinkedHashMap<>();
    private final List<BaseMessage> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> pushDisabled = new HashSet<>();
    /** Members that hid the channel, mapped to whether a new message shows it again. */
    private final Map<String, Boolean> hiddenBy = new HashMap<>();
    /** Per member: messages created at or before this time are no longer listed for them. */
    private final Map<String, Long> messageOffset = new HashMap<>();

    GroupChannel(String url, long createdAt, boolean distinct) {
        super(url, createdAt);
        this.distinct = distinct;
    }

    // ---- creating and finding channels ----

    /**
     * Creates a channel of the current user and the given users. With distinct set, an existing
     * distinct channel with exactly the same members is returned instead (and shown again to the
     * current user if hidden).
     */
    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct,
                                                final GroupChannelCreateHandler handler) {
        GroupChannel result = null;
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else {
                Set<String> ids = new HashSet<>();
                ids.add(me.getUserId());
                if (userIds != null) {
                    for (String id : userIds) {
                        if (id != null && !id.isEmpty()) {
                            ids.add(id);
                        }
                    }
                }
                if (isDistinct) {
                    for (GroupChannel c : ChatStore.CHANNELS.values()) {
                        if (c.distinct && c.members.keySet().equals(ids)) {
                            result = c;
                            break;
                        }
                    }
                }
                if (result != null) {
                    result.hiddenBy.remove(me.getUserId());
                } else {
                    result = new GroupChannel(ChatStore.nextChannelUrl(), ChatStore.now(), isDistinct);
                    // The creator comes first, the others in the order given.
                    result.members.put(me.getUserId(), me);
                    if (userIds != null) {
                        for (String id : userIds) {
                            if (id != null && !id.isEmpty() && !result.members.containsKey(id)) {
                                result.members.put(id, ChatStore.userFor(id));
                            }
                        }
                    }
                    ChatStore.CHANNELS.put(result.getUrl(), result);
                }
            }
        }
        final GroupChannel channel = result;
        final SendBirdException e = error;
        if (channel != null) {
            ChatStore.notifyChannelChanged(channel);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(channel, e));
        }
    }

    public static void getChannel(String channelUrl, final GroupChannelGetHandler handler) {
        GroupChannel result = null;
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            if (ChatStore.currentUser == null) {
                error = ChatStore.notConnected();
            } else {
                result = channelUrl == null ? null : ChatStore.CHANNELS.get(channelUrl);
                if (result == null) {
                    error = new SendBirdException("Channel not found: " + channelUrl,
                            SendBirdException.ERR_CHANNEL_NOT_FOUND);
                }
            }
        }
        final GroupChannel channel = result;
        final SendBirdException e = error;
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(channel, e));
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    // ---- reading ----

    public List<User> getMembers() {
        synchronized (ChatStore.LOCK) {
            return new ArrayList<>(members.values());
        }
    }

    /** The newest message of the channel, or null when none was sent yet. */
    public BaseMessage getLastMessage() {
        synchronized (ChatStore.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Unread messages of the current user in this channel (0 when not connected). */
    public int getUnreadMessageCount() {
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            return me == null ? 0 : unreadCountLocked(me.getUserId());
        }
    }

    /** Whether the current user gets pushes for this channel (on until turned off). */
    public boolean isPushEnabled() {
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            return me == null || !pushDisabled.contains(me.getUserId());
        }
    }

    /** Whether the current user hid this channel. */
    public boolean isHidden() {
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            return me != null && hiddenBy.containsKey(me.getUserId());
        }
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() {
        return new PreviousMessageListQuery(this);
    }

    // ---- changing ----

    /** Marks every message of this channel read for the current user. */
    public void markAsRead() {
        boolean changed = false;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me != null && members.containsKey(me.getUserId())) {
                changed = unreadCountLocked(me.getUserId()) != 0;
                unread.put(me.getUserId(), 0);
            }
        }
        if (changed) {
            ChatStore.notifyChannelChanged(this);
        }
    }

    /** Sends a text message as the current user. The returned message is the stored one. */
    public UserMessage sendUserMessage(String message, final SendUserMessageHandler handler) {
        UserMessage sent = null;
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (!members.containsKey(me.getUserId())) {
                error = new SendBirdException("Not a member of " + getUrl(), SendBirdException.ERR_NOT_A_MEMBER);
            } else if (message == null || message.isEmpty()) {
                error = new SendBirdException("Message is empty.", SendBirdException.ERR_INVALID_PARAMETER);
            } else {
                sent = appendLocked(me, message);
            }
        }
        final UserMessage m = sent;
        final SendBirdException e = error;
        if (m != null) {
            ChatStore.notifyChannelChanged(this);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onSent(m, e));
        }
        return m;
    }

    /** Replaces the text of a message the current user sent in this channel. */
    public void updateUserMessage(long messageId, String message, final UpdateUserMessageHandler handler) {
        UserMessage updated = null;
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (message == null || message.isEmpty()) {
                error = new SendBirdException("Message is empty.", SendBirdException.ERR_INVALID_PARAMETER);
            } else {
                for (BaseMessage m : messages) {
                    if (m.getMessageId() == messageId && m instanceof UserMessage
                            && ((UserMessage) m).getSender().getUserId().equals(me.getUserId())) {
                        updated = (UserMessage) m;
                    }
                }
                if (updated == null) {
                    error = new SendBirdException("No message " + messageId + " of the current user in " + getUrl(),
                            SendBirdException.ERR_INVALID_PARAMETER);
                } else {
                    updated.setMessageLocked(message);
                }
            }
        }
        final UserMessage m = updated;
        final SendBirdException e = error;
        if (m != null) {
            ChatStore.notifyChannelChanged(this);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onUpdated(m, e));
        }
    }

    /**
     * Stand-in only: stores a text message sent by another member of this channel, as the chat
     * server would deliver it, and tells the channel handlers (onMessageReceived). A run uses this
     * to play the other side of a conversation. Returns null if senderUserId is not a member.
     */
    public UserMessage deliverUserMessageFrom(String senderUserId, String message) {
        UserMessage received = null;
        synchronized (ChatStore.LOCK) {
            User sender = senderUserId == null ? null : members.get(senderUserId);
            if (sender != null && message != null && !message.isEmpty()) {
                received = appendLocked(sender, message);
            }
        }
        if (received != null) {
            ChatStore.notifyMessageReceived(this, received);
        }
        return received;
    }

    public void setPushPreference(boolean pushOn, final GroupChannelSetPushPreferenceHandler handler) {
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (!members.containsKey(me.getUserId())) {
                error = new SendBirdException("Not a member of " + getUrl(), SendBirdException.ERR_NOT_A_MEMBER);
            } else if (pushOn) {
                pushDisabled.remove(me.getUserId());
            } else {
                pushDisabled.add(me.getUserId());
            }
        }
        final SendBirdException e = error;
        if (e == null) {
            ChatStore.notifyChannelChanged(this);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e));
        }
    }

    /**
     * Hides the channel from the current user's channel lists. With hidePreviousMessages the
     * messages sent so far are no longer listed for the user and the unread count is cleared; with
     * allowAutoUnhide a new message shows the channel again.
     */
    public void hide(boolean hidePreviousMessages, boolean allowAutoUnhide, final GroupChannelHideHandler handler) {
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (!members.containsKey(me.getUserId())) {
                error = new SendBirdException("Not a member of " + getUrl(), SendBirdException.ERR_NOT_A_MEMBER);
            } else {
                hiddenBy.put(me.getUserId(), allowAutoUnhide);
                if (hidePreviousMessages) {
                    BaseMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
                    messageOffset.put(me.getUserId(), last == null ? ChatStore.now() : last.getCreatedAt());
                    unread.put(me.getUserId(), 0);
                }
            }
        }
        final SendBirdException e = error;
        if (e == null) {
            ChatStore.notifyChannelHidden(this);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e));
        }
    }

    /** The current user leaves; a channel left by its last member is deleted. */
    public void leave(final GroupChannelLeaveHandler handler) {
        SendBirdException error = null;
        User left = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (!members.containsKey(me.getUserId())) {
                error = new SendBirdException("Not a member of " + getUrl(), SendBirdException.ERR_NOT_A_MEMBER);
            } else {
                String id = me.getUserId();
                members.remove(id);
                unread.remove(id);
                pushDisabled.remove(id);
                hiddenBy.remove(id);
                messageOffset.remove(id);
                if (members.isEmpty()) {
                    ChatStore.CHANNELS.remove(getUrl());
                }
                left = me;
            }
        }
        final SendBirdException e = error;
        if (left != null) {
            ChatStore.notifyUserLeft(this, left);
        }
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e));
        }
    }

    // ---- store internals (caller holds ChatStore.LOCK) ----

    boolean hasMemberLocked(String userId) {
        return members.containsKey(userId);
    }

    boolean isVisibleToLocked(String userId) {
        return members.containsKey(userId) && !hiddenBy.containsKey(userId);
    }

    int unreadCountLocked(String userId) {
        Integer n = unread.get(userId);
        return n == null ? 0 : n;
    }

    /** Messages listed for the user, oldest first. */
    List<BaseMessage> messagesForLocked(String userId) {
        Long offset = messageOffset.get(userId);
        if (offset == null) {
            return new ArrayList<>(messages);
        }
        List<BaseMessage> out = new ArrayList<>();
        for (BaseMessage m : messages) {
            if (m.getCreatedAt() > offset) {
                out.add(m);
            }
        }
        return out;
    }

    long lastActivityLocked() {
        return messages.isEmpty() ? getCreatedAt() : messages.get(messages.size() - 1).getCreatedAt();
    }

    boolean isEmptyLocked() {
        return messages.isEmpty();
    }

    private UserMessage appendLocked(User sender, String text) {
        UserMessage m = new UserMessage(ChatStore.nextMessageId(), ChatStore.now(), text, sender);
        messages.add(m);
        for (String id : members.keySet()) {
            if (id.equals(sender.getUserId())) {
                // Sending reads the channel for the sender.
                unread.put(id, 0);
            } else {
                unread.put(id, unreadCountLocked(id) + 1);
            }
            Boolean autoUnhide = hiddenBy.get(id);
            if (autoUnhide != null && autoUnhide) {
                hiddenBy.remove(id);
            }
        }
        return m;
    }
}
