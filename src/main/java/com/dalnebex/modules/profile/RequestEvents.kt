/*
 * The outcomes that linkProfile posts are a network failure, or a link error or success that
 * carries the server's status and message.
 */
package com.dalnebex.modules.profile

sealed class RequestEvents

object NetworkError : RequestEvents()
class LinkProfileError(val status: String, val message: String) : RequestEvents()
class LinkProfileSuccess(val status: String, val message: String) : RequestEvents()
