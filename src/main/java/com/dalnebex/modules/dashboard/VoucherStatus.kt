/*
 * Promo-code event with a string-resource title and an optional message, given as text or as a
 * resource.
 */
package com.dalnebex.modules.dashboard

import androidx.annotation.StringRes

data class VoucherStatus(
    @StringRes val title: Int,
    val message: String = "",
    @StringRes val messageRes: Int = 0
) : PromoCodesEvent()
