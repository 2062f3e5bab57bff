/*
 * Singleton event with no payload, so every instance is the same object.
 */
package com.dalnebex.modules.login

object RequestActivate : RequestEvents()
