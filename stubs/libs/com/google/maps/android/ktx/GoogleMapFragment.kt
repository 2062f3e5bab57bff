// Stand-in for maps-ktx 2.1.1 (built on play-services-maps, whose map needs Google Play services, absent here): awaitMap.
package com.google.maps.android.ktx

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Suspends until the fragment's map is ready and returns it. */
suspend inline fun SupportMapFragment.awaitMap(): GoogleMap =
    suspendCoroutine { continuation ->
        getMapAsync { continuation.resume(it) }
    }
