/*
 * Suspending helper that applies one visibility value to the selectors in list order, 40 ms apart,
 * so it must run inside a coroutine.
 */
package com.dalnebex.modules.profile

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.delay

/**
 * Four selectors take about 160 ms, because a pause follows each one, including the last.
 */
internal suspend fun toggleSelectorsVisibility(selectors: List<CircleImageView>, visibility: Int) {
    for (selector in selectors) {
        selector.visibility = visibility
        delay(40)
    }
}
