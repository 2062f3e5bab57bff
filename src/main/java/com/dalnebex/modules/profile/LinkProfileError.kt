/*
 * Carries a title and a message as a RequestEvents subtype that is compared by value.
 */
package com.dalnebex.modules.profile

data class LinkProfileError(val title: String, val message: String) : RequestEvents()
