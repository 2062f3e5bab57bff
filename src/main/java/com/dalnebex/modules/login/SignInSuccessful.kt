/*
 * Payload-free singleton event; check it with `is` or `==`.
 */
package com.dalnebex.modules.login

object SignInSuccessful : RequestEvents()
