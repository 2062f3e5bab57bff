/*
 * Carries a response's status, message, api and PaymentMerchants data.
 */
package com.dalnebex.models.entities

class PaymentMerchantListResponse(
    val status: String?,
    val message: String?,
    val api: String?,
    val data: PaymentMerchants?
)
