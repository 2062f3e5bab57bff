/*
 * Holds read-only, nullable display fields for one promotion, including merchant name, address
 * parts and a numeric validity period.
 */
package com.dalnebex.models.entities

data class PromotionDetail(
        val name: String?,
        val description: String?,
        val merchant_name: String?,
        val image: String?,
        val address_1: String?,
        val full_address: String?,
        val address_2: String?,
        val postcode: String?,
        val city: String?,
        val validity_period: Double?
)
