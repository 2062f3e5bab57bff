package com.dalnebex.modules.gift

import android.location.Location
import com.dalnebex.models.entities.PaymentMerchant
import com.squareup.moshi.Moshi
import org.joda.time.LocalDateTime
import java.util.Locale

/**
 * A blank query matches every merchant; otherwise every space-separated word must appear, ignoring
 * case, in some non-null field.
 */
fun PaymentMerchant.matches(searchQuery: String) = with(searchQuery) {
        if (isBlank()) true
        else {
                val keywords = searchQuery.lowercase(Locale.getDefault()).split(" ").filterNot { it.isBlank() }
                // Joined with line breaks so a keyword cannot match across two fields.
                val text = listOfNotNull(
                        company_name,
                        category_name,
                        billing_address1,
                        billing_address2,
                        billing_postcode,
                        city_name
                ).joinToString("\n").lowercase(Locale.getDefault())

                keywords.all { text.contains(it) }
        }
}

/**
 * Missing location or coordinates count as nearby; distance is in metres.
 */
fun PaymentMerchant.isNearby(location: Location?, radiusInMetres: Double) = location == null || latitude == null || longitude == null || kotlin.run {
        val distanceResults = FloatArray(1)
        Location.distanceBetween(latitude!!, longitude!!, location.latitude, location.longitude, distanceResults)
        distanceResults[0] <= radiusInMetres
}

/**
 * Unknown business hours count as closed.
 */
fun PaymentMerchant.isOpen(time: LocalDateTime, moshi: Moshi) = getBusinessHours(moshi)?.isOpen(time) == true
