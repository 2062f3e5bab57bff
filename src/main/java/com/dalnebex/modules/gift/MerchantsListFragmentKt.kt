/*
 * Builds and shows a merchant detail popup with image, name, phone, address and opening hours for
 * seven days, inflated into a title-less Dialog with a transparent background. The image and the
 * name both open the merchant's profile through FragmentContainerActivity. The phone opens the
 * dialer, and the address opens the Maps app. Every view is filled before the dialog is shown, and
 * the close button dismisses it.
 */
@file:JvmName("MerchantsListFragmentKt")

package com.dalnebex.modules.gift

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.models.entities.PaymentMerchant
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.profile.ProfileFragment
import com.squareup.moshi.Moshi
import kotlinx.android.synthetic.main.popup_merchant_detail.view.*
import timber.log.Timber

fun showMerchantDetailDialog(merchant: PaymentMerchant, context: Context, layoutInflater: LayoutInflater, moshi: Moshi) {
    val dialog = Dialog(context, android.R.style.Theme_Dialog).apply {
        // Window features must be requested before setContentView, which is called only at the
        // end.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    // There is no parent at inflation time; the Dialog becomes the parent in setContentView.
    @SuppressLint("InflateParams") val contentView = layoutInflater.inflate(R.layout.popup_merchant_detail, null)

    GlideApp.with(contentView.image)
        .load(merchant.user_image)
        .transform(CenterCrop())
        .error(R.drawable.img_placeholder)
        .placeholder(R.drawable.img_placeholder)
        .into(contentView.image)

    val onProfileClick = View.OnClickListener {
        val args = Bundle().apply {
            // Only the username and image are known here; the other profile fields are passed as
            // null.
            putParcelable("userProfileData", UserProfileData(null, merchant.username, merchant.user_image, null, null))
        }
        val intent = FragmentContainerActivity.createIntent(
            context,
            ProfileFragment::class.java,
            args
        )
        context.startActivity(intent)
    }

    contentView.image.setOnClickListener(onProfileClick)
    contentView.txt_merchant.text = merchant.company_name
    contentView.txt_merchant.setOnClickListener(onProfileClick)

    contentView.txt_phone.text = merchant.phone
    // The text is always set, but a click listener is added only when there is a number to dial.
    merchant.phone?.let { phone ->
        contentView.txt_phone.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
        }
    }

    // Example: address1 "1 Main St", a blank address2, city "Springfield", state null and postcode
    // "12345" give "1 Main St, Springfield 12345"; if every part is null, the lone space is
    // trimmed to "".
    val location = (listOfNotNull(
        merchant.billing_address1,
        merchant.billing_address2,
        merchant.city_name,
        merchant.state_name
    ).filter { it.isNotBlank() }.joinToString(", ") + " " + (merchant.billing_postcode ?: "")).trim()
    contentView.tvLocation.text = location
    // A blank address gets no listener, so tapping it does nothing.
    if (location.isNotBlank()) {
        contentView.tvLocation.setOnClickListener {
            val uri = Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(location))
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            // The explicit component targets the Maps app only; if that app is missing,
            // startActivity throws ActivityNotFoundException, which is just logged.
            mapIntent.component = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            try {
                context.startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
                Timber.i(e)
            }
        }
    }

    // Days are numbered 1 (Monday) through 7 (Sunday)
    contentView.tvOpeningHoursMonday.text = merchant.getOpeningHoursDescription(1, moshi)
    contentView.tvOpeningHoursTues.text = merchant.getOpeningHoursDescription(2, moshi)
    contentView.tvOpeningHoursWed.text = merchant.getOpeningHoursDescription(3, moshi)
    contentView.tvOpeningHoursThurs.text = merchant.getOpeningHoursDescription(4, moshi)
    contentView.tvOpeningHoursFrid.text = merchant.getOpeningHoursDescription(5, moshi)
    contentView.tvOpeningHoursSatu.text = merchant.getOpeningHoursDescription(6, moshi)
    contentView.tvOpeningHoursSun.text = merchant.getOpeningHoursDescription(7, moshi)

    contentView.btn_close.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(contentView)
    dialog.show()
}
