/*
 * Models a voucher record as a Parcelable so it can pass between Android components. writeToParcel
 * writes every constructor property in declaration order. CREATOR.createFromParcel reads them back
 * in that same order straight into the constructor, so the two must stay in step field by field.
 * Strings are written as they are, while nullable numbers, the flag, the converted-balance list
 * and nested objects each carry an int presence flag ahead of their value. Nested
 * ConvertedBalanceOptions, Merchant, Currency and User values are handed to their own
 * writeToParcel and CREATOR.
 */
package com.dalnebex.models.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a mutable nullable var, and only isExpired, merchant, user_receiver and
 * user_buyer have defaults, so createFromParcel passes all of them by position.
 */
class Voucher(

    var id: String?,

    var voucher_id: String?,

    var merchant_id: String?,

    var image_id: String?,

    var voucher_category_id: String?,

    var country_id: Int?,

    var city_id: Long?,

    var name: String?,

    var description: String?,

    var balance_options: String?,

    var status: String?,

    var validity_period: Int?,

    var url: String?,

    var created_at: String?,

    var updated_at: String?,

    var category_name: String?,

    var category_id: String?,

    var imageURL: String?,

    var country_name: String?,

    var city_name: String?,

    var original_balance: Double?,

    var available_balance: Double?,

    var expiry_date: String?,

    var full_address: String?,

    var delivery_date: String?,

    var purchase_date: String?,

    var payment_type: String?,

    var image_url: String?,

    var user_voucher_id: String?,

    var isExpired: Boolean = false,

    var converted_balance_options: List<ConvertedBalanceOptions?>?,

    var converted_original_balance: ConvertedBalanceOptions?,

    var converted_available_balance: ConvertedBalanceOptions?,

    var merchant: Merchant? = null,

    var currency: Currency?,

    var user_receiver: User? = null,

    var user_buyer: User? = null

) : Parcelable {
    /**
     * Zero declares no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 1 if the value follows, 0 if it is null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so string fields need no presence
        // flag.
        dest.writeString(this.id)
        dest.writeString(this.voucher_id)
        dest.writeString(this.merchant_id)
        dest.writeString(this.image_id)
        dest.writeString(this.voucher_category_id)
        // For example, a country_id of 44 writes the ints 1 then 44, while null writes only 0, so
        // the reader must check the flag before reading a value.
        if (this.country_id != null) {
            dest.writeInt(1)
            dest.writeInt(this.country_id!!)
        } else {
            dest.writeInt(0)
        }
        if (this.city_id != null) {
            dest.writeInt(1)
            dest.writeLong(this.city_id!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.name)
        dest.writeString(this.description)
        dest.writeString(this.balance_options)
        dest.writeString(this.status)
        if (this.validity_period != null) {
            dest.writeInt(1)
            dest.writeInt(this.validity_period!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.url)
        dest.writeString(this.created_at)
        dest.writeString(this.updated_at)
        dest.writeString(this.category_name)
        dest.writeString(this.category_id)
        dest.writeString(this.imageURL)
        dest.writeString(this.country_name)
        dest.writeString(this.city_name)
        // These raw balances are doubles with their own flags, separate from the converted
        // ConvertedBalanceOptions values written later.
        if (this.original_balance != null) {
            dest.writeInt(1)
            dest.writeDouble(this.original_balance!!)
        } else {
            dest.writeInt(0)
        }
        if (this.available_balance != null) {
            dest.writeInt(1)
            dest.writeDouble(this.available_balance!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.expiry_date)
        dest.writeString(this.full_address)
        dest.writeString(this.delivery_date)
        dest.writeString(this.purchase_date)
        dest.writeString(this.payment_type)
        dest.writeString(this.image_url)
        dest.writeString(this.user_voucher_id)
        // The boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (this.isExpired) 1 else 0)
        // The layout is a presence flag, then the size, then a flag and value for each entry. A
        // list of [a, null] writes 1, 2, 1, a's fields, 0, so null entries survive the round trip
        // in place.
        if (this.converted_balance_options != null) {
            dest.writeInt(1)
            dest.writeInt(this.converted_balance_options!!.size)
            for (entry in this.converted_balance_options!!) {
                if (entry != null) {
                    dest.writeInt(1)
                    // Nested writes pass flags 0 rather than forwarding the caller's flags.
                    entry.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        if (this.converted_original_balance != null) {
            dest.writeInt(1)
            this.converted_original_balance!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.converted_available_balance != null) {
            dest.writeInt(1)
            this.converted_available_balance!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // Nested objects are written in the same order createFromParcel rebuilds them: original
        // and available converted balances, then merchant, currency, receiver and buyer.
        if (this.merchant != null) {
            dest.writeInt(1)
            this.merchant!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.currency != null) {
            dest.writeInt(1)
            this.currency!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.user_receiver != null) {
            dest.writeInt(1)
            this.user_receiver!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (this.user_buyer != null) {
            dest.writeInt(1)
            this.user_buyer!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework needs in order
         * to find a Parcelable class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {


            // Arguments are evaluated left to right, so each readX call takes the next value in
            // exactly the order writeToParcel wrote it. Reordering arguments or constructor
            // parameters shifts every later read.
            override fun createFromParcel(`in`: Parcel): Voucher {
                return Voucher(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString() ,
                    `in`.readString(),
                    `in`.readString(),
                    if ('\u0000'.toInt() != `in`.readInt())
                        `in`.readInt()
                    else
                        null ,
                    if ('\u0000'.toInt() != `in`.readInt())
                        `in`.readLong()
                    else
                        null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if ('\u0000'.toInt() != `in`.readInt())
                        `in`.readInt()
                    else
                        null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if ('\u0000'.toInt() != `in`.readInt())
                        `in`.readDouble()
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        `in`.readDouble()
                    else
                        null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    '\u0000'.toInt() != `in`.readInt(),
                    if ('\u0000'.toInt() != `in`.readInt()) {
                        // The size read here sets the ArrayList's capacity up front, and each of
                        // the readInt entries then has its own presence flag.
                        val readInt = `in`.readInt()
                        val arrayList = ArrayList<ConvertedBalanceOptions?>(readInt)
                        var i = 0
                        while (i < readInt) {
                            var decorator: ConvertedBalanceOptions? = null
                            // A 0 flag leaves decorator null, and the null is still added, so the
                            // rebuilt list keeps the written length and positions.
                            if ('\u0000'.toInt() != `in`.readInt()) {
                                decorator = ConvertedBalanceOptions.CREATOR.createFromParcel(`in`)
                            }
                            arrayList.add(decorator)
                            i++
                        }
                        arrayList
                    } else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        ConvertedBalanceOptions.CREATOR.createFromParcel(`in`) as ConvertedBalanceOptions
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        ConvertedBalanceOptions.CREATOR.createFromParcel(`in`) as ConvertedBalanceOptions
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        Merchant.CREATOR.createFromParcel(`in`) as Merchant
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        (Currency::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(`in`) as Currency
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        User.CREATOR.createFromParcel(`in`) as User
                    else
                        null,
                    if ('\u0000'.toInt() != `in`.readInt())
                        User.CREATOR.createFromParcel(`in`) as User
                    else
                        null

                    ) as Voucher
            }


            // Returns a Voucher array of the given size filled with nulls, as Parcelable.Creator
            // requires for unparcelling arrays.
            override fun newArray(size: Int): Array<Voucher?> {
                return arrayOfNulls(size)

            }
        }
    }

}
