/*
 * Models a merchant record with nullable contact, address, location and category fields, plus an
 * hours string holding JSON. getBusinessHours parses that JSON with a caller-supplied Moshi into a
 * BusinessHours of seven DayBusinessHours, which getOpeningHoursDescription and
 * BusinessHours.isOpen then read per weekday. Nothing is cached, so each call parses the string
 * again. The record moves between Android components as a Parcelable, where writeToParcel and the
 * Creator must keep the same field order.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

data class PaymentMerchant(
    val username: String?,
    val company_name: String?,
    val city_name: String?,
    val state_name: String?,
    val state_code: String?,
    val billing_postcode: String?,
    val billing_address1: String?,
    val billing_address2: String?,
    val latitude: Double?,
    val longitude: Double?,
    val distance: Double?,
    val phone: String?,
    val category_name: String?,
    val user_image: String?,
    val hours: String?
) : Parcelable {

    /**
     * Returns null when hours is null, malformed, or the JSON literal null. Otherwise each weekday
     * is read from the key with its English day name, and a missing key leaves that day null.
     */
    fun getBusinessHours(moshi: Moshi): BusinessHours? {
        return hours?.let { hours ->

            val jsonAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            )

            try {
                jsonAdapter.fromJson(hours)?.let { map ->
                    BusinessHours(
                        getDayBusinessHours(map["Monday"]),
                        getDayBusinessHours(map["Tuesday"]),
                        getDayBusinessHours(map["Wednesday"]),
                        getDayBusinessHours(map["Thursday"]),
                        getDayBusinessHours(map["Friday"]),
                        getDayBusinessHours(map["Saturday"]),
                        getDayBusinessHours(map["Sunday"])
                    )
                }
            } catch (e: IOException) {
                // Malformed JSON surfaces from fromJson as an IOException and is treated as no
                // hours rather than failing the caller.
                null
            }

        }
    }

    // A day is either a plain description or an object holding startTime and endTime.
    private fun getDayBusinessHours(value: Any?): DayBusinessHours? {
        // For example {"Monday": "Closed"} yields a description of Closed with no times.
        return if (value is String) {
            DayBusinessHours(value, null)
        } else if (value is Map<*,*>) {
            val startString = value["startTime"] as? String
            startString?.let { startString ->
                val endString = value["endTime"] as? String
                endString?.let { endString ->
                    try {

                        // An unparseable time throws IllegalArgumentException, caught below, so
                        // one bad value makes the whole day null.
                        val startTime = LocalTime(startString)

                        val endTime = LocalTime(endString)

                        DayBusinessHours(
                            null,
                            startTime to endTime
                        )
                    } catch (e: IllegalArgumentException) {
                        null
                    }

                }
            }
        } else {
            // Any other JSON kind, such as a number, gives no hours for that day.
            null
        }
    }

    /**
     * dayOfWeek uses Joda numbering, 1 for Monday to 7 for Sunday. A description wins over times,
     * which are shown as HH:mm, e.g. 09:00 - 17:30. Returns an empty string when hours are missing
     * or unparseable, the day number is unknown, or the day has neither form.
     */
    fun getOpeningHoursDescription(dayOfWeek: Int, moshi: Moshi): String {
        getBusinessHours(moshi)?.let { businessHours ->

            val dayBusinessHours: DayBusinessHours? = when (dayOfWeek) {
                DateTimeConstants.MONDAY -> businessHours.monday
                DateTimeConstants.TUESDAY -> businessHours.tuesday
                DateTimeConstants.WEDNESDAY -> businessHours.wednesday
                DateTimeConstants.THURSDAY -> businessHours.thursday
                DateTimeConstants.FRIDAY -> businessHours.friday
                DateTimeConstants.SATURDAY -> businessHours.saturday
                DateTimeConstants.SUNDAY -> businessHours.sunday
                else -> null
            }

            dayBusinessHours?.let { dayBusinessHours ->
                return dayBusinessHours.description
                    ?: dayBusinessHours.startEndTimes?.let { startEndTimes ->
                        "${startEndTimes.first.toString("HH:mm")} - ${startEndTimes.second.toString("HH:mm")}".trim()
                    }
                    ?: ""
            }

        }

        return ""
    }

    data class BusinessHours(
        val monday: DayBusinessHours?,
        val tuesday: DayBusinessHours?,
        val wednesday: DayBusinessHours?,
        val thursday: DayBusinessHours?,
        val friday: DayBusinessHours?,
        val saturday: DayBusinessHours?,
        val sunday: DayBusinessHours?
    ) {

        /**
         * Only days with start and end times can be open; a description-only or missing day
         * returns false. Both bounds are inclusive: with 09:00 to 17:00, 17:00 counts as open but
         * 17:01 does not.
         */
        fun isOpen(dateTime: LocalDateTime): Boolean {

            val dayBusinessHours: DayBusinessHours? = when (dateTime.dayOfWeek) {
                DateTimeConstants.MONDAY -> monday
                DateTimeConstants.TUESDAY -> tuesday
                DateTimeConstants.WEDNESDAY -> wednesday
                DateTimeConstants.THURSDAY -> thursday
                DateTimeConstants.FRIDAY -> friday
                DateTimeConstants.SATURDAY -> saturday
                DateTimeConstants.SUNDAY -> sunday
                else -> null
            }

            return (dayBusinessHours?.startEndTimes?.let { startEndTimes ->
                val startTime = startEndTimes.first
                val endTime = startEndTimes.second
                val time = dateTime.toLocalTime()
                time >= startTime && time <= endTime
            } ?: false)
        }
    }

    /**
     * When built by getDayBusinessHours, exactly one field is set: description for a plain string,
     * startEndTimes for a start/end object.
     */
    data class DayBusinessHours(
        val description: String?,
        val startEndTimes: Pair<LocalTime, LocalTime>?
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Double is preceded by an int marker, 1 followed by the value or 0 alone, since
     * a primitive double has no null form. This order must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.username)
        parcel.writeString(this.company_name)
        parcel.writeString(this.city_name)
        parcel.writeString(this.state_name)
        parcel.writeString(this.state_code)
        parcel.writeString(this.billing_postcode)
        parcel.writeString(this.billing_address1)
        parcel.writeString(this.billing_address2)
        if (this.latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.latitude)
        } else {
            parcel.writeInt(0)
        }

        if (this.longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.longitude)
        } else {
            parcel.writeInt(0)
        }

        if (this.distance != null) {
            parcel.writeInt(1)
            parcel.writeDouble(this.distance)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.phone)
        parcel.writeString(this.category_name)
        parcel.writeString(this.user_image)
        parcel.writeString(this.hours)
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a 0 marker yields null without reading a
     * double, and any misalignment would shift every later field.
     */
    class Creator : Parcelable.Creator<PaymentMerchant> {
        override fun createFromParcel(source: Parcel): PaymentMerchant {
            val username: String? = source.readString()
            val company_name: String? = source.readString()
            val city_name: String? = source.readString()
            val state_name: String? = source.readString()
            val state_code: String? = source.readString()
            val billing_postcode: String? = source.readString()
            val billing_address1: String? = source.readString()
            val billing_address2: String? = source.readString()
            val latitude = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val longitude = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val distance = if (source.readInt() == 0) {
                null
            } else {
                source.readDouble()
            }
            val phone: String? = source.readString()
            val category_name: String? = source.readString()
            val user_image: String? = source.readString()
            val hours: String? = source.readString()

            val paymentMerchant = PaymentMerchant(
                username,
                company_name,
                city_name,
                state_name,
                state_code,
                billing_postcode,
                billing_address1,
                billing_address2,
                latitude,
                longitude,
                distance,
                phone,
                category_name,
                user_image,
                hours
            )

            return paymentMerchant
        }

        override fun newArray(size: Int): Array<PaymentMerchant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMerchant> = Creator()
    }
}
