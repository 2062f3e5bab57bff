/*
 * Sealed root of these events, so `when` over it can be exhaustive.
 */
package com.dalnebex.modules.login

sealed class RequestEvents
