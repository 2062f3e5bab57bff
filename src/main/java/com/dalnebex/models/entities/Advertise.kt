/*
 * Parcelable holder of one advertisement's location, spend and budget figures, minimum image view
 * seconds, voucher, link and type, all nullable.
 */
package com.dalnebex.models.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Advertise(
    var v_location: String?,
    var i_total_spend: String?,
    var advt_remain_budget_perc: String?,
    var i_min_img_adv_view_sec: Int?,
    var spending_options: String?,
    var voucher_id: String?,
    var voucher_name: String?,
    var link: String?,
    var advert_type: String?
) : Parcelable
