/*
 * A PromoCodesEvent holding a text message, with value-based equality and copy.
 */
package com.dalnebex.modules.dashboard

data class GiftSuccess(val message : String) : PromoCodesEvent()
