/*
 * Pairs a gift id with a user id; neither may be null.
 */
package com.dalnebex.models.entities

data class CheckGift(val gift_id: String, val user_id: String) {
    override fun toString(): String {
        return "CheckGift(gift_id=$gift_id, user_id=$user_id)"
    }
}
