/*
 * Shows a gift purchase summary built from state kept on the hosting GiftActivity: the selected
 * voucher, the selected friend and voucherBuyData. onViewCreated wires the back, pay,
 * edit-recipient and edit-voucher buttons; the last three only invoke callbacks the host assigns.
 * It fills the voucher and recipient views, sets the delivery date to the current moment and
 * writes that date into voucherBuyData; a date picker can overwrite it later. The activity must be
 * a GiftActivity, and voucherBuyData must already be set when the view is created, since it is
 * dereferenced with !! whether or not a voucher is selected.
 */
package com.dalnebex.modules.gift

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bruce.pickerview.popwindow.DatePickerPopWin
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.ui.AbsBaseFragment
import com.dalnebex.utils.DateHelper

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

@Suppress("NAME_SHADOWING")
class PurchaseDetailFragment : AbsBaseFragment() {

    /**
     * Each button tap invokes one of these callbacks; while a callback is null, its tap does
     * nothing.
     */
    var payButton: (() -> Unit)? = null
    var changeRecipientButton: (() -> Unit)? = null
    var changeVoucher: (() -> Unit)? = null
    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * apiDateFormat produces the delivery_date string stored in voucherBuyData, uiDateFormat the
     * label the user sees, and pickDateFormat the strings given to the picker for its preselected
     * and minimum dates; Locale.ENGLISH keeps month names fixed whatever the device locale.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val uiDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    private val pickDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun getActionBarTitle() = ""

    override fun getLayoutId() = R.layout.fragment_gift_purchase_detail
    /**
     * A single resolver is registered, so errors from this screen end up as toasts.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
            mutableListOf<UiResolver>(
                updateUserListUiResolver(this)
            )
        )
    }
    inner class updateUserListUiResolver(fragment: Fragment): DefaultUiResolver(fragment) {
        /**
         * Success messages are dropped; the screen shows nothing for them.
         */
        override fun showSuccess(message: String?) {
        }

        /**
         * retryOption is ignored; every error is shown as a short toast with the message
         * unchanged.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(this@PurchaseDetailFragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * getInstance returns a new fragment on each call; the host sets its callbacks when it
         * attaches.
         */
        @Synchronized
        fun getInstance(): PurchaseDetailFragment {
            return PurchaseDetailFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.btn_back).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(view: View?) {
                (activity as GiftActivity).selectedFriend = null
                (activity as GiftActivity).selectedVoucher = null
                activity!!.onBackPressed()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.btn_pay).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                payButton?.invoke()
            }
        })

        requireView().findViewById<ImageView>(R.id.btn_edit_giftrecipient).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                changeRecipientButton?.invoke()
            }
        })

        requireView().findViewById<ImageView>(R.id.btn_edit_gifttitle).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                changeVoucher?.invoke()
            }
        })

        // Both values are read once, so the views reflect the selections at view creation and are
        // not refreshed if the activity's fields change later.
        val selectedVoucher = (activity as GiftActivity).selectedVoucher
        val selectedFriend = (activity as GiftActivity).selectedFriend
        if(selectedVoucher != null){
            GlideApp.with(this).load(selectedVoucher!!.image_url).into(requireView().findViewById<ImageView>(R.id.img_header))
            requireView().findViewById<TextView>(R.id.edt_gifttitle).text = selectedVoucher.name
            requireView().findViewById<TextView>(R.id.txt_merchant).text = selectedVoucher.merchant!!.name
            requireView().findViewById<TextView>(R.id.txt_valid_until).text = DateHelper.getInstance().getValidDate(selectedVoucher.validity_period!!)
            requireView().findViewById<TextView>(R.id.txt_voucher_value).text = ""+ (activity as GiftActivity).voucherBuyData!!.original_code_symbol + " " + (activity as GiftActivity).voucherBuyData!!.original_balance
            // Unit price shows original_balance exactly as stored, while the grand total trims and
            // parses it, so " 25" becomes "25.00" after the currency symbol.
            requireView().findViewById<TextView>(R.id.txt_item_unit_price).text = (activity as GiftActivity).voucherBuyData!!.original_balance
            val amount = (activity as GiftActivity).voucherBuyData!!.original_balance!!.trim().toFloat()
            requireView().findViewById<TextView>(R.id.txt_grand_total).text = ""+ (activity as GiftActivity).voucherBuyData!!.original_code_symbol!! + " " +  String.format("%.2f", amount)
            // The comparison is on strings, so "25" and "25.00" count as different and the
            // conversion row is shown; only identical text hides it.
            if ((activity as GiftActivity).voucherBuyData!!.original_balance != (activity as GiftActivity).voucherBuyData!!.converted_balance) {
                val convAmount = (activity as GiftActivity).voucherBuyData!!.converted_balance!!.trim().toFloat()
                requireView().findViewById<TextView>(R.id.txt_extimated_conv).text = ""+ (activity as GiftActivity).voucherBuyData!!.converted_code_symbol!! + " " +  String.format("%.2f", convAmount)
                requireView().findViewById<LinearLayout>(R.id.layout_conv).visibility = View.VISIBLE
            }
            else
                requireView().findViewById<LinearLayout>(R.id.layout_conv).visibility = View.GONE
        }
        if(selectedFriend != null) {
            GlideApp.with(this).load(selectedFriend!!.user_image).into(requireView().findViewById<CircleImageView>(R.id.profile_photo))
            requireView().findViewById<TextView>(R.id.txt_recipientnickname).text = selectedFriend.username
            requireView().findViewById<TextView>(R.id.txt_recipientname).text = selectedFriend.name
        }
        // The label fills the receive_gift_on resource with the stored username, or an empty
        // string when preferences hold none.
        requireView().findViewById<TextView>(R.id.label_gift_date).text = getString(R.string.receive_gift_on,preferences.getString("username", ""))
        // myCalendar holds the chosen delivery date and is changed by the picker; calendar keeps
        // the moment of view creation and sets the earliest date the picker allows.
        val myCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        // The default delivery is now: the label gets day, short month and year, while
        // voucherBuyData gets the full timestamp including the current time of day.
        requireView().findViewById<TextView>(R.id.edt_gift_date).text = uiDateFormat.format(myCalendar.time)
        (activity as GiftActivity).voucherBuyData!!.delivery_date = apiDateFormat.format(myCalendar.time)
        val pickerPopWin = DatePickerPopWin.Builder(activity, object : DatePickerPopWin.OnDatePickedListener {
            override fun onDatePickCompleted(
                year: Int,
                month: Int,
                day: Int,
                dateDesc: String
            ) {
                // This local calendar shadows the outer one and is never read, which is the
                // shadowing the class-level suppression covers.
                val calendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, year)
                // The picker reports months from 1 and Calendar counts from 0, so a picked month 3
                // is stored as index 2; hour, minute and second stay at their values from view
                // creation, so the stored delivery_date pairs the picked day with that time.
                myCalendar.set(Calendar.MONTH, month - 1)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                requireView().findViewById<TextView>(R.id.edt_gift_date).text = uiDateFormat.format(myCalendar.time)
                (activity as GiftActivity).voucherBuyData!!.delivery_date = apiDateFormat.format(myCalendar.time)
            }
        }).textConfirm("CONFIRM") //text of confirm button
            .textCancel("CANCEL") //text of cancel button
            .btnTextSize(16) // button text size
            .viewTextSize(25) // pick view text size
            .colorCancel(ContextCompat.getColor(context!!, R.color.dark_gray)) //color of cancel button
            .colorConfirm(ContextCompat.getColor(context!!, R.color.navy_blue)) //color of confirm button
            .minYear(myCalendar.get(Calendar.YEAR)) //min year in loop
            .maxYear(myCalendar.get(Calendar.YEAR)+10) // max year in loop
            .showDayMonthYear(true) // shows like dd mm yyyy
            .showMonthName(true)
            .dateChose(pickDateFormat.format(myCalendar.time))
            .minDate(pickDateFormat.format(calendar.time))
            .build()

        requireView().findViewById<ImageView>(R.id.btn_edit_gift_date).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // The same popup instance, built once above, is shown on every tap.
                pickerPopWin.showPopWin(activity)
            }
        })
    }

    }
