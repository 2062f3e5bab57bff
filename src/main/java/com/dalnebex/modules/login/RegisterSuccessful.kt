/*
 * Event carrying the signup data, API token and user id after registration.
 */
package com.dalnebex.modules.login

import com.dalnebex.models.entities.SignUpData

data class RegisterSuccessful(var loginData: SignUpData, val apiToken: String, val userId: String) :
    RequestEvents()
