package com.solbedex.api

/**
 * The name SolbedexService uses for [LocationRequest]; both are the same observation position.
 */
typealias LocationRequest2 = LocationRequest
