/*
 * Stateless SendBird handler that only prints the stack trace when push-token unregistration
 * reports an exception.
 */
package com.dalnebex.models.repositories

import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

object DisconnectSendBirdHandler: SendBird.UnregisterPushTokenHandler {
    override fun onUnregistered(e: SendBirdException?) {
        e?.printStackTrace()
    }

}
