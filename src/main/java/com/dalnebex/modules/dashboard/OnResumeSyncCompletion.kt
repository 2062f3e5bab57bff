package com.dalnebex.modules.dashboard

import com.dalnebex.App
import com.dalnebex.modules.chat.ConnectionSendBirdManager
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.handler.CompletionHandler

/**
 * Runs when the chat cache is set up on the feed's resume: the channel list is loaded now when not
 * connected, and again each time the chat connection opens, so the unread badge follows it. A
 * completion that arrives after the fragment has left its activity does nothing.
 */
class OnResumeSyncCompletion(
    private val fragment: PostsFragment,
    private val userId: String?
) : CompletionHandler {
    override fun onCompleted(e: SendBirdException?) {
        val activity = fragment.activity ?: return
        App.instance.isSyncManagerSetup = true
        activity.runOnUiThread {
            if (SendBird.getConnectionState() !== SendBird.ConnectionState.OPEN) {
                fragment.refreshChannelList(CHANNEL_LIST_LIMIT)
            }
            ConnectionSendBirdManager.addConnectionManagementHandler(
                PostsFragment.CONNECTION_HANDLER_ID,
                object : ConnectionSendBirdManager.ConnectionManagementHandler {
                    override fun onConnected(reconnect: Boolean) {
                        fragment.refreshChannelList(CHANNEL_LIST_LIMIT)
                    }
                },
                userId
            )
        }
    }

    companion object {
        private const val CHANNEL_LIST_LIMIT = 15
    }
}
