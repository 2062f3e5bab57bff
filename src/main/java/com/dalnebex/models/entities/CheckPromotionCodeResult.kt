/*
 * Holds a non-null message and status string and carries no Json name annotations.
 */
package com.dalnebex.models.entities

data class CheckPromotionCodeResult(val message: String, val status: String){
    override fun toString(): String {
        return "CheckPromotionCodeResult(message=$message, status=$status)"
    }
}
