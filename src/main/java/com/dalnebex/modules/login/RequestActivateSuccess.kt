/*
 * Activation-success event holding a text message, compared by value.
 */
package com.dalnebex.modules.login

data class RequestActivateSuccess(val text: String) : RequestEvents()
