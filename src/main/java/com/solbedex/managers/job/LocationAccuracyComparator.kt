package com.solbedex.managers.job

import android.location.Location

/**
 * This object created to sort locations by accuracy.
 */
internal object LocationAccuracyComparator : Comparator<Location> {
    /**
     * A smaller radius sorts first; equal radii compare as 0.
     */
    override fun compare(o1: Location, o2: Location): Int {
        when {
            o1.accuracy > o2.accuracy -> return 1
            o1.accuracy < o2.accuracy -> return -1
            else -> return 0
        }
    }
}
