/*
 * Wraps the data in a "get-countries" JellyRequest, sends it through loginWS, and lets
 * CountryCodeCallback handle the reply.
 */
package com.dalnebex.models.repositories

import com.dalnebex.models.entities.CountryCodeData
import com.dalnebex.models.entities.JellyRequest

fun ProfileRepository.countryCodeCoroutine(it: CountryCodeData) {
    loginWS.countryCodeApi(JellyRequest("get-countries", it))
        .enqueue(CountryCodeCallback(this))

}
