// Stand-in for the SendBird Android SDK 3 (not served): pages through the current user's group channels in the in-process chat store.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the group channels with messages that the current user is a member of and has not
 * hidden, page by page, newest activity first. Each next() call returns the following limit
 * channels.
 */
public class GroupChannelListQuery {

    public enum Order {
        /** Channels with the newest message (or newest creation, when empty) first. */
        LATEST_LAST_MESSAGE,
        /** Newest channels first. */
        CHRONOLOGICAL,
        /** By channel name, A to Z. */
        CHANNEL_NAME_ALPHABETICAL
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private int limit = 20;
    private int offset = 0;
    private boolean hasNext = true;

    GroupChannelListQuery() {
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Order getOrder() {
        return Order.LATEST_LAST_MESSAGE;
    }

    public synchronized boolean hasNext() {
        return hasNext;
    }

    public void next(final GroupChannelListQueryResultHandler handler) {
        List<GroupChannel> page = new ArrayList<>();
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else {
                List<GroupChannel> all = matchingLocked(me.getUserId());
                synchronized (this) {
                    int from = Math.min(offset, all.size());
                    int to = Math.min(from + Math.max(limit, 1), all.size());
                    page.addAll(all.subList(from, to));
                    offset = to;
                    hasNext = to < all.size();
                }
            }
        }
        final SendBirdException e = error;
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e == null ? page : null, e));
        }
    }

    /** Whether the channel belongs in this query's result for the current user. */
    public boolean belongsToQuery(GroupChannel channel) {
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            return me != null && matchesLocked(channel, me.getUserId());
        }
    }

    /**
     * Sorts channels in this query's order. Used by the sync manager to keep a collection in the
     * same order as the query.
     */
    public void sort(List<GroupChannel> channels) {
        synchronized (ChatStore.LOCK) {
            Collections.sort(channels, comparatorLocked());
        }
    }

    private boolean matchesLocked(GroupChannel c, String userId) {
        return ChatStore.CHANNELS.containsKey(c.getUrl()) && c.isVisibleToLocked(userId) && !c.isEmptyLocked();
    }

    private List<GroupChannel> matchingLocked(String userId) {
        List<GroupChannel> out = new ArrayList<>();
        for (GroupChannel c : ChatStore.CHANNELS.values()) {
            if (matchesLocked(c, userId)) {
                out.add(c);
            }
        }
        Collections.sort(out, comparatorLocked());
        return out;
    }

    /** Newest message (or newest creation, when empty) first. */
    private Comparator<GroupChannel> comparatorLocked() {
        return (a, b) -> Long.compare(b.lastActivityLocked(), a.lastActivityLocked());
    }
}
