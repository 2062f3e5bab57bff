/*
 * Promo-code event that carries an error as message text.
 */
package com.dalnebex.modules.dashboard

data class Error(val message: String) : PromoCodesEvent()
