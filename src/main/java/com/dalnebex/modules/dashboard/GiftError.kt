/*
 * Carries the server message for a voucher that failed to apply.
 */
package com.dalnebex.modules.dashboard

data class GiftError(val message: String) : PromoCodesEvent()
