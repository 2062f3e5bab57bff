/*
 * Event subclass of PromoCodesEvent that carries a success message.
 */
package com.dalnebex.modules.dashboard

data class Success(val message: String) : PromoCodesEvent()
