/*
 * Wraps a single non-null promotion code string with a readable toString.
 */
package com.dalnebex.models.entities

data class CheckPromotionCode(val promotion_code: String){
    override fun toString(): String {
        return "CheckPromotionCode(promotion_code=$promotion_code)"
    }
}
