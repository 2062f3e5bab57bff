/*
 * Promo-code event that carries an error as an integer string resource.
 */
package com.dalnebex.modules.dashboard

data class ErrorString(val stringRes: Int) : PromoCodesEvent()
