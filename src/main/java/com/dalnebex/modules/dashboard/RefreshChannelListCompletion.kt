package com.dalnebex.modules.dashboard

import com.sendbird.android.SendBirdException
import com.sendbird.syncmanager.handler.CompletionHandler

object RefreshChannelListCompletion : CompletionHandler {
    /**
     * A non-null error is ignored, so nothing reacts to failed refreshes.
     */
    override fun onCompleted(error: SendBirdException?) { }
}
