/*
 * Holds a single integer country_id, compared by value as a data class.
 */
package com.dalnebex.models.entities

data class PaymentMerchantRequest(val country_id: Int)
