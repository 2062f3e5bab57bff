package com.dalnebex.models.entities

/**
 * Empty payload: get-countries and users/balance take no parameters, so this serialises as {}.
 */
class CountryCodeData
