/*
 * Shows the checkout summary for buying a gift voucher for a friend and submits the purchase. It
 * reads the chosen voucher, recipient, card, wallet flag and the shared voucherBuyData from the
 * hosting GiftActivity, fills the views from them, and writes the picked delivery date back into
 * voucherBuyData. When the pay button is tapped, the ids and delivery flag are copied into
 * voucherBuyData and passed to the view model's buyVoucher. The inner resolver then shows a
 * success overlay and calls paySuccess two seconds later, or shows a toast on error. The host must
 * be a GiftActivity, and it should set the callbacks before the view is created.
 */
package com.dalnebex.modules.gift

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.bruce.pickerview.popwindow.DatePickerPopWin
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.User
import com.dalnebex.utils.DateHelper
import com.dalnebex.utils.DateUtils
import com.dalnebex.utils.setUser

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseConfirmFragment : SimpleFragment<AllGiftViewModel>() {

    /**
     * Time in elapsedRealtime of the last pay tap that got past the guard. It starts at 0, so the
     * first tap is measured against device boot time and passes.
     */
    var mLastClickTime: Long = 0

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Hooks set by whoever shows the fragment. A null hook makes its button do nothing, and a null
     * changePaymentMethod also hides the edit-payment button.
     */
    var paySuccess: (() -> Unit)? = null
    var changeVoucher: (() -> Unit)? = null
    var changeRecipientButton: (() -> Unit)? = null
    var changePaymentMethod: (() -> Unit)? = null
    /**
     * Copied from the activity in onViewCreated, and read later by the resolver when building the
     * success text.
     */
    var friend: User? = null
    /**
     * The pattern used when storing delivery_date in voucherBuyData; uiDateFormat is for the label
     * and pickDateFormat for the picker's date strings.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
    private val uiDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    private val pickDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    companion object {
        // Created once when the companion loads; the getter is synchronized and the setter
        // private, so outside code can only read it.
        @get:Synchronized
        var instance = PurchaseConfirmFragment()
            private set
    }


    override fun getViewModel(): AllGiftViewModel {
        return inject(VIEW_MODEL_FACTORY, this, AllGiftViewModel::class.java)
    }


    /**
     * Supplies the view model result handling with this fragment's inner resolver as the only UI
     * resolver.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
            mutableListOf(
                updateUserListUiResolver(this)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.layout_paysuccess).visibility = View.GONE

        val voucher = (activity as GiftActivity).selectedVoucher
        friend = (activity as GiftActivity).selectedFriend
        val creditCard = (activity as GiftActivity).selectedCC
        val useWallet = (activity as GiftActivity).use_wallet
        // Captured once at view creation, so later picks made in the date picker do not change
        // this local.
        val deliveryDate = (activity as GiftActivity).voucherBuyData.delivery_date


        view.findViewById<TextView>(R.id.btn_back).setOnClickListener {
            // Asks for confirmation first. Yes clears the activity's friend, voucher and card
            // selections and then goes back, while Cancel only dismisses the dialog.
            MaterialDialog.Builder(context!!)
                    .title(resources.getString(R.string.cancel_purchase))
                    .content(resources.getString(R.string.cancel_purchase_desc))
                    .positiveText(resources.getString(R.string.yes))
                    .onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                        (activity as GiftActivity).selectedFriend = null
                        (activity as GiftActivity).selectedVoucher = null
                        (activity as GiftActivity).selectedCC = null
                        activity!!.onBackPressed()

                    })
                    .negativeText(resources.getString(R.string.cancel))
                    .onNegative(MaterialDialog.SingleButtonCallback { dialog, which -> dialog.dismiss() })
                    .show()


        }

        view.findViewById<LinearLayout>(R.id.btn_pay).setOnClickListener {
            // Ignore repeated taps within three seconds
            if ((SystemClock.elapsedRealtime() - mLastClickTime < 3000)) {
                return@setOnClickListener
            }


            // A tap that fails these checks sends nothing, but it still updates mLastClickTime
            // below, so the next three seconds of taps are ignored as well.
            if (voucher != null && friend != null) {
                // Payment needs either a card or a wallet flag of exactly 1.
                if (creditCard != null || (useWallet!=null && useWallet == 1)) {

                    val voucherBuyData = (activity as GiftActivity).voucherBuyData
                    voucherBuyData.voucher_id = (activity as GiftActivity).selectedVoucher!!.voucher_id!!
                    voucherBuyData.receiver_id = (activity as GiftActivity).selectedFriend!!.user_id!!
                    // With wallet-only payment, payment_method_id is left as voucherBuyData
                    // already holds it.
                    if (creditCard != null) {
                        voucherBuyData.payment_method_id = (activity as GiftActivity).selectedCC!!.credit_card_id!!
                    }
                    voucherBuyData.use_wallet=useWallet
                    // Whether delivery is immediate follows delivery_date, which is set to the
                    // current time when the view is created without a stored date, unless a date is picked.
                    if (DateUtils.isToday(voucherBuyData.delivery_date))
                        // set_delivery_now gets 1 when DateUtils.isToday accepts the stored
                        // delivery_date, and 0 otherwise.
                        voucherBuyData.set_delivery_now(1)
                    else
                        voucherBuyData.set_delivery_now(0)

                    mViewModel.buyVoucher(voucherBuyData)

                }
            }

            mLastClickTime = SystemClock.elapsedRealtime()
        }

        view.findViewById<Button>(R.id.btn_edit_gifttitle).setOnClickListener {
            changeVoucher?.invoke()
        }

        view.findViewById<Button>(R.id.btn_edit_giftreipient).setOnClickListener {
            changeRecipientButton?.invoke()
        }

        if (voucher != null) {
            //Voucher detail
            GlideApp.with(this)
                    .load(voucher.image_url)
                    .into(view.findViewById(R.id.img_header))

            view.findViewById<TextView>(R.id.edt_gifttitle).text = voucher.name
            view.findViewById<TextView>(R.id.txt_merchant).text = voucher.merchant!!.name
            // The !! calls here throw if the voucher has no merchant or no validity period.
            view.findViewById<TextView>(R.id.txt_valid_until).text = DateHelper.getInstance().getValidDate(voucher.validity_period!!)
            view.findViewById<TextView>(R.id.txt_voucher_value).text = (activity as GiftActivity).voucherBuyData.original_code_symbol + " " + (activity as GiftActivity).voucherBuyData.original_balance
            // The unit price shows no currency symbol. For example, an original_balance of "25.5"
            // displays as "25.50", while the grand total below shows the symbol first, as in "$
            // 25.50".
            view.findViewById<TextView>(R.id.txt_item_unit_price).text = "" + String.format("%.2f", (activity as GiftActivity).voucherBuyData.original_balance.toDouble())

            // toFloat throws on a balance that is not numeric after trimming.
            val amount = (activity as GiftActivity).voucherBuyData.original_balance.trim().toFloat()

            view.findViewById<TextView>(R.id.txt_grand_total).text = "" + (activity as GiftActivity).voucherBuyData.original_code_symbol + " " + String.format("%.2f", amount)


            // This is a string comparison, so the conversion row is shown whenever the two texts
            // differ, for example "10" against "10.00".
            if ((activity as GiftActivity).voucherBuyData.original_balance != (activity as GiftActivity).voucherBuyData.converted_balance) {
                val conv = (activity as GiftActivity).voucherBuyData.converted_balance.trim().toFloat()

                view.findViewById<TextView>(R.id.txt_extimated_conv).text =
                        "" + (activity as GiftActivity).voucherBuyData.converted_code_symbol!! + " " + String.format("%.2f", conv)
                view.findViewById<LinearLayout>(R.id.layout_conv).visibility = View.VISIBLE
            } else
                view.findViewById<LinearLayout>(R.id.layout_conv).visibility = View.GONE

        }


        if (friend != null) {

            //receiver_detail


            view.findViewById<CircleImageView>(R.id.profile_photo).setUser(friend!!)

            view.findViewById<TextView>(R.id.txt_recipientnickname).text = friend!!.username
            view.findViewById<TextView>(R.id.txt_recipientname).text = friend!!.name
        }

        if (creditCard != null) {
            view.findViewById<TextView>(R.id.txt_card_type).text = creditCard.type
            // Any card type other than exactly "Visa" gets the mastercard icon.
            if (creditCard.type.equals("Visa")) {
                view.findViewById<ImageView>(R.id.img_card).setImageResource(R.drawable.ic_visa)
            } else {
                view.findViewById<ImageView>(R.id.img_card).setImageResource(R.drawable.ic_mastercard)
            }
            view.findViewById<TextView>(R.id.txt_number_cc).text = "**** **** **** " + creditCard.last_4_digits
        } else if (useWallet != null&& useWallet == 1) {
            view.findViewById<TextView>(R.id.txt_card_type).text = getString(R.string.wallet)
            view.findViewById<ImageView>(R.id.img_card).setImageResource(R.drawable.ic_select_wallet)
            // The wallet balance comes from preferences, falling back to "$" and "00.00" when
            // those keys are missing.
            view.findViewById<TextView>(R.id.txt_number_cc).text = preferences.getString("currency_symbol", "$") + " " + preferences.getString("wallet_balance", "00.00")

        }


        if (this.friend != null) {
            view.findViewById<TextView>(R.id.label_gift_date).text = getString(R.string.receive_gift_on, this.friend!!.username)
        }

        // Reformats a stored delivery date into the "dd MMM yyyy" label. If parsing fails, the
        // stack trace is printed and the label keeps its layout text.
        if (deliveryDate != null) {

            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
            val newFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

            try {
                val date = sdf.parse(deliveryDate)
                view.findViewById<TextView>(R.id.edt_gift_date).text = newFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        //Set Date
        val myCalendar = Calendar.getInstance()
        // Today's date at view creation, used below as the earliest date the picker allows.
        val calendar = Calendar.getInstance()


        // This runs after the delivery-date block above; when no delivery date is stored yet, the
        // label shows today and delivery_date is set to now.
        if (deliveryDate.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.edt_gift_date).text = uiDateFormat.format(myCalendar.time) + " (now)"
            (activity as GiftActivity).voucherBuyData.delivery_date = apiDateFormat.format(myCalendar.time)
        }
        // The picker's year range runs from the current year to ten years later.
        val minYear = myCalendar.get(Calendar.YEAR)

        val pickerPopWin: DatePickerPopWin

        val builder = DatePickerPopWin.Builder(activity, object : DatePickerPopWin.OnDatePickedListener {
            // The picker reports month as 1-based while Calendar.MONTH is 0-based, so February
            // arrives as 2 and is stored as 1. Only the date fields change, so delivery_date keeps
            // the time of day captured when the view was created.
            override fun onDatePickCompleted(year: Int, month: Int, dayOfMonth: Int, dateDesc: String) {
                val calendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month - 1)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                view.findViewById<TextView>(R.id.edt_gift_date).text = uiDateFormat.format(myCalendar.time)
                (activity as GiftActivity).voucherBuyData.delivery_date = apiDateFormat.format(myCalendar.time)
            }
        })
                .textConfirm("CONFIRM") //text of confirm button
                .textCancel("CANCEL") //text of cancel button
                .btnTextSize(16) // button text size
                .viewTextSize(25) // pick view text size
                .colorCancel(ContextCompat.getColor(context!!, R.color.dark_gray)) //color of cancel button
                .colorConfirm(ContextCompat.getColor(context!!, R.color.navy_blue))//color of confirm button
                .minYear(minYear) //min year in loop
                .maxYear(minYear + 10) // max year in loop
                .showDayMonthYear(true) // shows like dd mm yyyy
                .showMonthName(true)
                .dateChose(pickDateFormat.format(myCalendar.time))

                .minDate(pickDateFormat.format(calendar.time))
        // The popup is built once and reused on every tap of the edit-date button.
        pickerPopWin = builder.build()



        view.findViewById<Button>(R.id.btn_edit_gift_dat).setOnClickListener {
            pickerPopWin.showPopWin(activity)
        }


        view.findViewById<Button>(R.id.btn_edit_payment).visibility = if (changePaymentMethod != null) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.btn_edit_payment).setOnClickListener {
            changePaymentMethod?.invoke()
        }

        setupTermsAndPoliciesClickableSpan()

    }

    // --------------------------------------------------------------------------------------------
    // private functions
    // --------------------------------------------------------------------------------------------



    private fun setupTermsAndPoliciesClickableSpan() {
        // Turns two substrings of the terms sentence into links. Each is located with indexOf, and
        // when a substring is not found (-1) that link is skipped.
        val number_to_click = getString(R.string.checkout_terms_policies)
        val spanStringCustomTerms = SpannableString(number_to_click)

        // Add URL span on terms of services
        val clickableTermsOfServices = getString(R.string.checkout_terms_clickable)
        val start = number_to_click.indexOf(clickableTermsOfServices)
        if (start >= 0) {
            // The span covers [start, start + length); EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge out of the link.
            spanStringCustomTerms.setSpan(createUrlSpan("https://www.vouchers.example/terms-of-use"), start, start + clickableTermsOfServices.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Add URL span on privacy policy
        val clickablePrivacyPolicy = getString(R.string.checkout_policies_clickable)
        val start2 = number_to_click.indexOf(clickablePrivacyPolicy)
        if (start2 >= 0) {
            spanStringCustomTerms.setSpan(createUrlSpan("https://www.vouchers.example/privacy-policy"), start2, start2 + clickablePrivacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view!!.findViewById<TextView>(R.id.checkout_terms_policies).text = spanStringCustomTerms
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        view!!.findViewById<TextView>(R.id.checkout_terms_policies).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The returned span opens the given url on click and is drawn in colorAccent on top of the
     * default link styling.
     */
    private fun createUrlSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                openWebsite(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
            }
        }
    }

    /**
     * Opens the url with an ACTION_VIEW intent, returning early if Uri.parse gives null.
     */
    private fun openWebsite(url: String) {
        val webpage = Uri.parse(url) ?: return
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_checkout
    }


    inner class updateUserListUiResolver constructor(fragment: Fragment) : DefaultUiResolver(fragment) {

        /**
         * Fills the success text with "username (name)" and shows the overlay that onViewCreated
         * hid, then calls paySuccess on the main thread after 2000 ms. The code assumes friend is
         * non-null at that point.
         */
        override fun showSuccess(message: String?) {

            view!!.findViewById<TextView>(R.id.desc_pay_success).text =
                    resources.getString(R.string.payment_success_desc, friend!!.username + " (" + friend!!.name + ")")

            view!!.findViewById<View>(R.id.layout_paysuccess).visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.Main) {
                delay(2000)
                paySuccess?.invoke()
            }


        }

        /**
         * Shows errors only as a short toast; retryOption is not used.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

    }

}
