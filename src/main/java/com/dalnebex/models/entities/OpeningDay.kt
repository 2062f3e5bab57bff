package com.dalnebex.models.entities

/**
 * One row of a merchant's opening hours.
 */
data class OpeningDay(
    var dayName: String?
)
