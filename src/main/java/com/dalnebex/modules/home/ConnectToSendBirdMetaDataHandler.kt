/*
 * Implements SendBird's user metadata callback and keeps an exception given at construction, which
 * onResult checks for null.
 */
package com.dalnebex.modules.home

import com.sendbird.android.SendBirdException
import com.sendbird.android.User

internal class ConnectToSendBirdMetaDataHandler(private val sendBirdException: SendBirdException?) : User.MetaDataHandler {
    override fun onResult(metaData: MutableMap<String, String>?, exception: SendBirdException?) {
        if (null != sendBirdException) {

        }
    }
}
