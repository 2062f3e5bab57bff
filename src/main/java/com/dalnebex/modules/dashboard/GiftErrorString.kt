/*
 * A PromoCodesEvent holding an Int string resource identifier, compared by value.
 */
package com.dalnebex.modules.dashboard

data class GiftErrorString(val stringRes:Int) : PromoCodesEvent()
