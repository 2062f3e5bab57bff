/*
 * Holds one non-null promotion_id string, with no Moshi or parcel mapping.
 */
package com.dalnebex.models.entities

data class GetPromotionDetails(
    val promotion_id: String
)
