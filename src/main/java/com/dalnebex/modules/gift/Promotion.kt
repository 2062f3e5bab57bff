/*
 * Wraps a promotion detail as one kind of promotion event.
 */
package com.dalnebex.modules.gift

import com.dalnebex.models.entities.PromotionDetail

data class Promotion(val promotion: PromotionDetail) : PromotionEvents()
