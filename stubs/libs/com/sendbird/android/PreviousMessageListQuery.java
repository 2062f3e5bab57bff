// Stand-in for the SendBird Android SDK 3 (not served): pages backwards through a channel's messages in the in-process chat store.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a channel's messages from the newest backwards. Each load returns up to limit messages
 * older than those already loaded; reverse=true gives them newest first, otherwise oldest first.
 */
public class PreviousMessageListQuery {

    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final GroupChannel channel;
    /** Id of the oldest message handed out so far; Long.MAX_VALUE before the first load. */
    private long oldestLoadedId = Long.MAX_VALUE;
    private boolean hasMore = true;

    PreviousMessageListQuery(GroupChannel channel) {
        this.channel = channel;
    }

    public synchronized boolean hasMore() {
        return hasMore;
    }

    public void load(int limit, boolean reverse, final MessageListQueryResult handler) {
        List<BaseMessage> page = new ArrayList<>();
        SendBirdException error = null;
        synchronized (ChatStore.LOCK) {
            User me = ChatStore.currentUser;
            if (me == null) {
                error = ChatStore.notConnected();
            } else if (!channel.hasMemberLocked(me.getUserId())) {
                error = new SendBirdException("Not a member of " + channel.getUrl(), SendBirdException.ERR_NOT_A_MEMBER);
            } else {
                List<BaseMessage> older = new ArrayList<>();
                synchronized (this) {
                    for (BaseMessage m : channel.messagesForLocked(me.getUserId())) {
                        if (m.getMessageId() < oldestLoadedId) {
                            older.add(m);
                        }
                    }
                    int from = Math.max(0, older.size() - Math.max(limit, 1));
                    page.addAll(older.subList(from, older.size()));
                    if (!page.isEmpty()) {
                        oldestLoadedId = page.get(0).getMessageId();
                    }
                    hasMore = from > 0;
                }
                if (reverse) {
                    Collections.reverse(page);
                }
            }
        }
        final SendBirdException e = error;
        if (handler != null) {
            ChatStore.post(() -> handler.onResult(e == null ? page : null, e));
        }
    }
}
