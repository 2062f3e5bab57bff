/*
 * Activation-failure event; data class, so equal text means equal events.
 */
package com.dalnebex.modules.login

data class RequestActivateFailed(val text: String) : RequestEvents()
