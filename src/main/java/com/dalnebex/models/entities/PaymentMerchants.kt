/*
 * Wraps a possibly null list of payment merchants in one value holder.
 */
package com.dalnebex.models.entities

data class PaymentMerchants(val merchants: List<PaymentMerchant>?)
