/*
 * Singleton request event that carries no data, so all senders share one instance.
 */
package com.dalnebex.modules.login

object PinCodeChecked: RequestEvents()
