package com.dalnebex.modules.dashboard

import android.widget.ImageButton
import com.dalnebex.R
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.syncmanager.ChannelCollection
import com.sendbird.syncmanager.ChannelEventAction
import com.sendbird.syncmanager.handler.ChannelCollectionHandler

/**
 * Any change in the user's channels (a new message, a read, a channel added or removed) recounts
 * the unread messages and switches the feed's chat button between the unread and normal icons.
 */
class ChannelListHandler(private val fragment: PostsFragment) : ChannelCollectionHandler {
    override fun onChannelEvent(collection: ChannelCollection, channels: List<GroupChannel>, action: ChannelEventAction) {
        SendBird.getTotalUnreadMessageCount { count, e ->
            if (e != null) {
                e.printStackTrace()
                return@getTotalUnreadMessageCount
            }
            val chatButton = fragment.view?.findViewById<ImageButton>(R.id.btn_chat) ?: return@getTotalUnreadMessageCount
            chatButton.setImageResource(if (count > 0) R.drawable.ic_chat_unread else R.drawable.ic_chat)
        }
    }
}
