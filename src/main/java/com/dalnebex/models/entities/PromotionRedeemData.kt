/*
 * Holds the possibly null user promotion id as a mutable data value.
 */
package com.dalnebex.models.entities

data class PromotionRedeemData (
        var user_promotion_id: String?
)
