package com.solbedex.managers

/**
 * The name several SDK parts use for [SolbedexSettings]; both are the one settings store.
 */
typealias SolbedexSettingsManager = SolbedexSettings
