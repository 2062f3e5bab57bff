/*
 * Shows the signed-in user's purchased vouchers as a list and opens a detail popup when a row is
 * tapped. onViewCreated asks the view model for the vouchers of the user id stored in preferences.
 * Results arrive in onDataChanged, which hands them to the single adapter. A tap caught by the
 * touch listener from setupRecyclerView looks up that row's voucher and passes it to showDetail.
 * goToProfileUser and setCurrent can push a GiftProfileFragment into the history container.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.addFragment
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherPurchasedData
import com.dalnebex.modules.profile.GiftProfileFragment
import com.dalnebex.resolver.FcsUiResolver
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener
import com.dalnebex.utils.setUser
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import javax.inject.Inject

class HistoryGiftsFragment : SimpleRecyclerViewFragment<List<Voucher>, HistoryGiftViewModel>(), Retriable, OnItemInsertedCallback {
    companion object {
        /**
         * getInstance returns a new fragment on each call.
         */
        @Synchronized
        fun getInstance(): HistoryGiftsFragment {
            return HistoryGiftsFragment()
        }
    }

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Built once per fragment instance, so the same adapter is reattached whenever
     * setupRecyclerView runs again.
     */
    private val mAdapter = HistoryGiftListAdapter(this)

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun doOnRefresh() {
        TODO("not implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_history
    }

    override fun getViewModel(): HistoryGiftViewModel? {
        return inject(VIEW_MODEL_FACTORY, this, HistoryGiftViewModel::class.java)
    }

    /**
     * Calling notifyDataSetChanged right after submitting rebinds every row, whether or not its
     * item changed.
     */
    override fun onDataChanged(t: List<Voucher>) {
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }

    override fun getResolution(): Resolution? {
        // A new resolution is built on each call, holding one FcsUiResolver bound to this
        // fragment.
        return DefaultResolution(mutableListOf<UiResolver>(FcsUiResolver(this)))
    }

    /**
     * The cast relies on mViewModel being the HistoryGiftViewModel returned by getViewModel; any
     * other type throws here.
     */
    override fun retry() {
        (mViewModel as HistoryGiftViewModel).retry()
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * The request always goes out: a missing "user_id" preference becomes an empty string rather
     * than skipping the call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is detached when the back button is tapped.
        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            activity!!.onBackPressed()
        }
        (mViewModel as HistoryGiftViewModel).getPurchasedVouchers(
            VoucherPurchasedData(preferences.getString("user_id", ""))
        )
    }

    override fun setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setAdapter(mAdapter)
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mRecyclerView.context))
        mRecyclerView.setItemAnimator(DefaultItemAnimator())
        // Rows react only to a single tap, resolved by position; long presses are ignored.
        mRecyclerView.addOnItemTouchListener(
            RecyclerTouchListener(
                mRecyclerView.context,
                mRecyclerView,
                object : ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The position indexes the adapter's current list, so it matches the last
                        // list passed to onDataChanged.
                        showDetail(mAdapter.getItem(position))
                    }

                    override fun onLongClick(view: View, position: Int) {
                    }
                })
        )
    }

    fun showDetail(voucher: Voucher) {
        // With no context, mDialog stays null and every later mDialog?. call is skipped.
        val mDialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        mDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = layoutInflater.inflate(R.layout.popup_voucher_history, null)
        GlideApp.with(this)
            .load(
                voucher.image_url!!
            )
            .into(view.findViewById(R.id.image) as CircleImageView)
        (view.findViewById<View>(R.id.title) as TextView).text =
            voucher.name
        (view.findViewById<View>(R.id.txt_desc) as TextView).text =
            voucher.description
        (view.findViewById<View>(R.id.name_payment) as TextView).text =
            voucher.payment_type

        // "Visa" must match exactly; other types are checked by substring for the wallet label,
        // and anything left over gets the Mastercard icon.
        if (voucher.payment_type.equals("Visa")) {
            view.findViewById<ImageView>(R.id.image_payment).setImageResource(R.drawable.visa)
        } else if (voucher.payment_type!!.contains("Litt Wallet")) {
            view.findViewById<ImageView>(R.id.image_payment)
                .setImageResource(R.drawable.wallet_op)
        } else {
            view.findViewById<ImageView>(R.id.image_payment)
                .setImageResource(R.drawable.ic_mastercard)
        }

        (view.findViewById<View>(R.id.status_gift) as TextView).text =
            voucher.status

        view.findViewById<LinearLayout>(R.id.lyoutRecepient).setOnClickListener {
        }
        // The receiver avatar and name are filled only when the voucher has a receiver; otherwise
        // the layout's defaults stay visible.
        val userReceiver = voucher.user_receiver
        if (userReceiver != null) {
            val userCircleImageView = view.findViewById<CircleImageView>(R.id.senderimage)
            userCircleImageView.setUser(userReceiver, 2)
            (view.findViewById<View>(R.id.sendername) as TextView).text = userReceiver.name
        }

        (view.findViewById<View>(R.id.txt_giift_value) as TextView).text =
            "" + voucher.currency!!.code + " " + String.format("%.2f", voucher.original_balance)
        (view.findViewById<View>(R.id.txt_purchaseid) as TextView).text =
            "" + voucher.user_voucher_id

        // By this point the gift value reads as the currency code, a space and the balance to two
        // decimals, so code USD with 25.5 shows "USD 25.50".
        var current_locale = context!!.resources.configuration.locale
        // The delivery date must use the pattern year-month-day hours:minutes:seconds, parsed with
        // the device's configured locale.
        var input_Date_Format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", current_locale)
        // If parsing fails, showDetail returns here and the dialog is never shown for that
        // voucher.
        var myDate = try {
            input_Date_Format.parse(voucher.delivery_date)
        } catch (e: Exception) {
            return
        }
        // This pattern pads the day to two digits but not the month, so the fourth month prints as
        // 4.
        var output_Date_Format = SimpleDateFormat("dd/M/yyyy")

        (view.findViewById<View>(R.id.txt_date_purchase) as TextView).text =
            output_Date_Format.format(myDate.time)

        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            mDialog?.dismiss()
        }

        mDialog?.setContentView(view)
        // The transparent window background lets only the inflated popup layout show; window!!
        // throws if the dialog has no window.
        mDialog?.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        mDialog?.show()
    }

    /**
     * Packs the profile under the key "userProfileData" in a fresh GiftProfileFragment and shows
     * it through setCurrent.
     */
    fun goToProfileUser(
        userProfilData: UserProfileData,
        mDialog: Dialog
    ) {
        val bundle = Bundle()
        val fragment =
            GiftProfileFragment()
        bundle.putParcelable("userProfileData", userProfilData)
        fragment.arguments = bundle
        val activity = this.context as GiftActivity
        setCurrent(fragment, "jhj", true)
    }

    /**
     * Places the fragment in R.id.frame_historygift and, by default, adds it to the back stack so
     * back returns to the history list.
     */
    fun setCurrent(fragment: Fragment, tag: String, shouldAddToBackStack: Boolean = true) {
        addFragment(fragment, R.id.frame_historygift, tag, shouldAddToBackStack)
    }

}
