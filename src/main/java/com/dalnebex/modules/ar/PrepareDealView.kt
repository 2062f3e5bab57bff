/*
 * Loads one promotion's details and fills the AR screen's deal panel with them. The network call
 * runs on the IO dispatcher and is awaited, and all view work afterwards happens on the calling
 * coroutine's dispatcher. An error status sends the user home. A parsed deal fills the text and
 * image, swaps the spinner for the deal panel, and wires the address, redeem and back buttons to
 * their listeners.
 */
package com.dalnebex.modules.ar

import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.BaseResult
import com.dalnebex.models.entities.PromotionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Views are touched after the await, so the scope must run on the main thread.
 */
suspend fun CoroutineScope.prepareDealViewWork(screen: ArScreen) {
    val response = async(Dispatchers.IO) {
        fetchPromotionResponse(screen)
    }.await()
    Log.w("AR promotion->", response.toString())
    // A non-2xx response, or a body that does not parse into a deal, changes nothing, so the
    // spinner stays up.
    if (response.isSuccessful) {
        val adapter = screen.moshi.adapter(PromotionDetail::class.java)
        val baseResult = response.body() as? BaseResult
        // A null body gives a null status, which is not equal to error, so it goes on to parsing.
        if (baseResult?.status.equals("error")) {
            screen.openHomeActivity()
        } else {
            // Moshi maps the already decoded data value onto PromotionDetail.
            val activityDetail = adapter.fromJsonValue((response.body() as? BaseResult)?.data)
            if (activityDetail != null) {
                GlideApp.with(screen.applicationContext)
                    .load(activityDetail.image)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .centerCrop()
                    .into(screen.findViewById<ImageView>(R.id.image))

                val dealNameView = screen.findViewById<TextView>(R.id.dealName)
                dealNameView.text = activityDetail.name

                val dealTextView = screen.findViewById<TextView>(R.id.dealText)
                dealTextView.text = activityDetail.description

                val storeNameView = screen.findViewById<TextView>(R.id.storeName)
                storeNameView.text = activityDetail.merchant_name

                val addressView = screen.findViewById<TextView>(R.id.address)
                addressView.text = activityDetail.full_address

                val loadView = screen.findViewById<ProgressBar>(R.id.loadView)
                loadView.gone()
                val container = screen.findViewById<FrameLayout>(R.id.dealView)
                container.visible()
                val address = screen.findViewById<TextView>(R.id.address)
                address.setOnClickListener(DealAddressClickListener(activityDetail, screen))

                val redeem = screen.findViewById<TextView>(R.id.redeemBtn)
                redeem.setOnClickListener(DealRedeemClickListener(screen))

                val catchTextView = screen.findViewById<TextView>(R.id.catchDealText)
                // The validity period is divided by 3600 to turn seconds into hours: 5400 shows
                // 1.5 hour(s), and a null period prints null.
                catchTextView.text =
                    "Catch this deal in ${activityDetail.validity_period?.toFloat()?.div(
                        3600
                    )}"+" hour(s)"

                val backView = screen.findViewById<ImageView>(R.id.backBtn)
                backView.setOnClickListener(DealBackClickListener(screen))

            }
        }
    }
}

/**
 * The deal's details from the server; blocks, so it runs on the IO dispatcher.
 */
private fun fetchPromotionResponse(screen: ArScreen) = screen.repo.getPromotionDetails(screen.userVoucherId)
