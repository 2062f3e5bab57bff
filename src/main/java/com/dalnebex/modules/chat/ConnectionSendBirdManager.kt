package com.dalnebex.modules.chat

import com.sendbird.android.SendBird

/**
 * Connects the signed-in user to SendBird and tells screens when the connection is (again) open.
 * Each screen registers one ConnectionManagementHandler under its own id while it is shown.
 */
object ConnectionSendBirdManager {

    interface ConnectionManagementHandler {
        /**
         * The connection is open: reconnect is true after SendBird reconnected by itself, false
         * when it was open already or has just been opened for this handler.
         */
        fun onConnected(reconnect: Boolean)
    }

    private var loggingIn = false
    private val waitingForLogin = mutableMapOf<String, ConnectionManagementHandler>()

    fun login(userId: String, handler: SendBird.ConnectHandler?) {
        loggingIn = true
        SendBird.connect(userId) { user, e ->
            loggingIn = false
            val waiting = waitingForLogin.values.toList()
            waitingForLogin.clear()
            if (e == null) waiting.forEach { it.onConnected(false) }
            handler?.onConnected(user, e)
        }
    }

    /**
     * Registers handler under handlerId (replacing an earlier one with that id). If the connection
     * is open, handler hears onConnected(false) at once; if it is closed, userId is logged in first
     * and handler hears onConnected(false) when that succeeds.
     */
    fun addConnectionManagementHandler(handlerId: String, handler: ConnectionManagementHandler?, userId: String?) {
        SendBird.addConnectionHandler(handlerId, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {}

            override fun onReconnectSucceeded() {
                handler?.onConnected(true)
            }

            override fun onReconnectFailed() {}
        })

        when (SendBird.getConnectionState()) {
            SendBird.ConnectionState.OPEN -> handler?.onConnected(false)
            SendBird.ConnectionState.CLOSED -> {
                if (userId.isNullOrEmpty()) return
                login(userId, SendBird.ConnectHandler { _, e ->
                    if (e == null) handler?.onConnected(false)
                })
            }
            else -> {
                // Connecting: a login in progress reports the outcome; otherwise the reconnect callback above does.
                if (loggingIn && handler != null) waitingForLogin[handlerId] = handler
            }
        }
    }

    fun removeConnectionManagementHandler(handlerId: String) {
        waitingForLogin.remove(handlerId)
        SendBird.removeConnectionHandler(handlerId)
    }
}
