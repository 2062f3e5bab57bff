/*
 * Groups a status, a Follows value and a non-null is_follow_24hour integer.
 */
package com.dalnebex.models.entities

data class Data(
    var status: Int?,
    var follows: Follows?,
    var is_follow_24hour: Int
)
