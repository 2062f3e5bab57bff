// Stand-in for the SendBird SyncManager 1.x (not served): receives a channel collection's change events.
package com.sendbird.syncmanager.handler;

import com.sendbird.android.GroupChannel;
import com.sendbird.syncmanager.ChannelCollection;
import com.sendbird.syncmanager.ChannelEventAction;

import java.util.List;

public interface ChannelCollectionHandler {
    void onChannelEvent(ChannelCollection collection, List<GroupChannel> channels, ChannelEventAction action);
}
