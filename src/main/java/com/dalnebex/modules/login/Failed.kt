/*
 * Request event that carries a failure message as plain text.
 */
package com.dalnebex.modules.login

data class Failed(val text: String): RequestEvents()
