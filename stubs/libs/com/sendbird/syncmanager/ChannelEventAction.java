// Stand-in for the SendBird SyncManager 1.x (not served): what happened to the channels of a collection event.
package com.sendbird.syncmanager;

public enum ChannelEventAction {
    /** Channels were added to the collection. */
    INSERT,
    /** Channels changed and kept their place in the order. */
    UPDATE,
    /** Channels changed and their place in the order changed. */
    MOVE,
    /** Channels left the collection (hidden, left). */
    REMOVE,
    /** The collection was emptied. */
    CLEAR
}
