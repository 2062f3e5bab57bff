/*
 * A RequestEvents case holding one text value, compared by that value.
 */
package com.dalnebex.modules.login

data class UserNameTaken(val text: String): RequestEvents()
