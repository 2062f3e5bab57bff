package com.dalnebex.models.entities

/**
 * One reward-points offer from users/balance, parsed with Gson: points is the text sent back to
 * redeem it, amount the wallet credit it gives.
 */
data class Reward_point_conversion_options(
    var points: String,
    var amount: Double
)
