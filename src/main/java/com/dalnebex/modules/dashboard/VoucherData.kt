/*
 * Promo-code event carrying a promotion's details together with its id.
 */
package com.dalnebex.modules.dashboard

import com.dalnebex.models.entities.PromotionDetail

data class VoucherData(
    val promotion: PromotionDetail,
    val promotionId: String
) : PromoCodesEvent()
