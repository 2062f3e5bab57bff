package com.dalnebex.core.utils

/**
 * A screen that can run its last failed request again, for example from a "retry" action that a
 * UiResolver offers.
 */
fun interface Retriable {
    fun retry()
}
