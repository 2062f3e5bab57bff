package com.dalnebex.modules.dashboard

/**
 * Outcome of a promo code, voucher or gift request, posted on FeedViewModel.promoCodeListener.
 */
sealed class PromoCodesEvent
