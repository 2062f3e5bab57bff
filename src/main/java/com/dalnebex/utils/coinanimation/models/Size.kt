package com.dalnebex.utils.coinanimation.models

/**
 * A coin size: its diameter in dp and its mass, which sets how strongly gravity pulls it (a heavier
 * coin falls faster).
 */
data class Size(val sizeInDp: Int, val mass: Float = 5f) {
    init {
        require(mass > 0f) { "mass must be positive" }
    }
}
