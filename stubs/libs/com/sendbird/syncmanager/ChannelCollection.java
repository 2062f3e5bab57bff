// Stand-in for the SendBird SyncManager 1.x (not served): a live, ordered view of the current user's channels.
package com.sendbird.syncmanager;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.User;
import com.sendbird.syncmanager.handler.ChannelCollectionHandler;
import com.sendbird.syncmanager.handler.CompletionHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Channels of a {@link GroupChannelListQuery}, fetched page by page with {@link #fetch}, and kept
 * up to date afterwards: channel changes in the chat store reach the collection handler as
 * INSERT / UPDATE / MOVE / REMOVE events until {@link #remove()} is called. Events are delivered
 * on the main looper.
 */
public class ChannelCollection {

    private static int counter;

    private final GroupChannelListQuery query;
    private final String handlerId;
    private final List<GroupChannel> channels = new ArrayList<>();
    private ChannelCollectionHandler collectionHandler;
    private boolean removed;
    /** Live updates apply once the first fetch has started. */
    private boolean fetched;

    public ChannelCollection(GroupChannelListQuery query) {
        this.query = query;
        synchronized (ChannelCollection.class) {
            counter++;
            handlerId = "SYNC_MANAGER_CHANNEL_COLLECTION_" + counter;
        }
        SendBird.addChannelHandler(handlerId, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel channel, BaseMessage message) {
                // onChannelChanged follows for the same channel.
            }

            @Override
            public void onChannelChanged(BaseChannel channel) {
                if (channel instanceof GroupChannel) {
                    channelChanged((GroupChannel) channel);
                }
            }

            @Override
            public void onChannelHidden(GroupChannel channel) {
                channelChanged(channel);
            }

            @Override
            public void onUserLeft(GroupChannel channel, User user) {
                channelChanged(channel);
            }
        });
    }

    public GroupChannelListQuery getQuery() {
        return query;
    }

    public synchronized void setCollectionHandler(ChannelCollectionHandler handler) {
        this.collectionHandler = handler;
    }

    /**
     * Loads the query's next page; new channels reach the handler as one INSERT event before the
     * completion handler runs. With no further page it completes at once.
     */
    public void fetch(final CompletionHandler completionHandler) {
        if (isRemoved() || !query.hasNext()) {
            if (completionHandler != null) {
                SendBirdSyncManager.post(() -> completionHandler.onCompleted(null));
            }
            return;
        }
        synchronized (this) {
            fetched = true;
        }
        query.next((list, e) -> {
            if (e == null && list != null) {
                List<GroupChannel> added = new ArrayList<>();
                synchronized (ChannelCollection.this) {
                    for (GroupChannel c : list) {
                        if (!channels.contains(c)) {
                            channels.add(c);
                            added.add(c);
                        }
                    }
                    query.sort(channels);
                }
                if (!added.isEmpty()) {
                    deliver(added, ChannelEventAction.INSERT);
                }
            }
            if (completionHandler != null) {
                completionHandler.onCompleted(e);
            }
        });
    }

    /** Stops the live updates; the collection delivers no further events. */
    public void remove() {
        synchronized (this) {
            removed = true;
        }
        SendBird.removeChannelHandler(handlerId);
    }

    private synchronized boolean isRemoved() {
        return removed;
    }

    private void channelChanged(GroupChannel channel) {
        boolean belongs = query.belongsToQuery(channel);
        ChannelEventAction action = null;
        synchronized (this) {
            if (removed || !fetched) {
                return;
            }
            int before = channels.indexOf(channel);
            if (before < 0 && belongs) {
                channels.add(channel);
                query.sort(channels);
                action = ChannelEventAction.INSERT;
            } else if (before >= 0 && !belongs) {
                channels.remove(before);
                action = ChannelEventAction.REMOVE;
            } else if (before >= 0) {
                query.sort(channels);
                action = channels.indexOf(channel) == before ? ChannelEventAction.UPDATE : ChannelEventAction.MOVE;
            }
        }
        if (action != null) {
            deliver(Collections.singletonList(channel), action);
        }
    }

    private void deliver(final List<GroupChannel> list, final ChannelEventAction action) {
        final ChannelCollectionHandler h;
        synchronized (this) {
            h = removed ? null : collectionHandler;
        }
        if (h != null) {
            h.onChannelEvent(this, new ArrayList<>(list), action);
        }
    }
}
