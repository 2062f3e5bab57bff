/*
 * Shows the user's received gift vouchers and promotions in two lists, and opens popups for their
 * details and their redemption QR codes. The view model is asked for vouchers, keyed by the
 * "user_id" preference, when the view is created, on each resume, on pull-to-refresh, after a
 * promotion redeem succeeds and whenever a QR popup closes. onDataChanged then fills the voucher
 * adapter and copies promoReceived into the promotion adapter. A voucher's redeem button calls
 * sendQRRequest; a success reply becomes a bitmap for showQRCode, which reads the voucher stored
 * in temp_voucher_show_qr. The flag isQRshown lets the qrData observer skip opening a second QR
 * popup while one is already showing.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.PromotionRedeemData
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.utils.PostTimeLabel
import com.dalnebex.utils.SquareImageView
import com.makeramen.roundedimageview.RoundedImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import net.glxn.qrgen.android.QRCode

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.inflate

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Builds on SimpleRecyclerViewFragment, which supplies mRecyclerView for the vouchers and
 * mViewModel from getViewModel. This class adds the promotion list and the popups. It also
 * implements Retriable and OnItemInsertedCallback, which only forward to the view model and to the
 * voucher list.
 */
class NewGiftsFragment : SimpleRecyclerViewFragment<List<Voucher>, NewGiftViewModel>(),
    Retriable, OnItemInsertedCallback {
    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mRecyclerPromotion: RecyclerView
    protected lateinit var swipe_refresh_gifts: SwipeRefreshLayout
    /**
     * Set in onViewCreated. In this class it is only ever hidden, by onDataChanged and by the
     * resolver's message handlers.
     */
    lateinit var progress: ProgressBar
    /**
     * True while a voucher QR popup is open. The qrData observer checks it so only one QR popup
     * opens at a time. Closing the popup in any way sets it back to false.
     */
    var isQRshown = false

    /**
     * Passes the fragment itself as the first argument. The lambda opens the voucher detail popup
     * for the row's voucher.
     */
    private val mAdapter = NewGiftListAdapter(this) { voucher ->
        showDetailVoucher(voucher)
    }

    /**
     * Both callbacks lead to showDetailPromotion, so either click action on a promotion row opens
     * the same popup.
     */
    val mAdapterPromo =
        PromotionRedeemListAdapter({ promotionCover ->
            showDetailPromotion(promotionCover)
        }, { promotionCover ->
            showDetailPromotion(promotionCover)
        }
        )

    /**
     * Runs with each new voucher list. It stops the pull-to-refresh spinner, submits the list,
     * then forces a full rebind with notifyDataSetChanged. It also resubmits the promotions, so
     * promoReceived must already hold a value when vouchers arrive, since the !! throws on null.
     */
    override fun onDataChanged(t: List<Voucher>) {
        swipe_refresh_gifts.isRefreshing = false
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
        progress.visibility = View.GONE

        if (mAdapterPromo != null) {
            mAdapterPromo!!.submitList(mViewModel.promoReceived.value!!)
        }

        if (mAdapterPromo != null) {
            mAdapterPromo!!.notifyDataSetChanged()
        }
    }

    /**
     * Scrolls the voucher list so the newly inserted row comes into view.
     */
    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    companion object {
        private var mInstance: NewGiftsFragment = NewGiftsFragment()

        /**
         * Returns a new fragment on every call. The Synchronized lock only covers that
         * construction.
         */
        @Synchronized
        fun getInstance(): NewGiftsFragment {
            return NewGiftsFragment()
        }
    }

    /**
     * Asks the inject helper for a NewGiftViewModel, passing VIEW_MODEL_FACTORY and this fragment.
     */
    override fun getViewModel(): NewGiftViewModel {
        return inject(VIEW_MODEL_FACTORY, this, NewGiftViewModel::class.java)
    }

    /**
     * Registers NewGiftsFragmentResolver as the only UiResolver in the DefaultResolution.
     */
    override fun getResolution(): Resolution
        = DefaultResolution(
            mutableListOf<UiResolver>(
                NewGiftsFragmentResolver(this)
            )
        )

    /**
     * Inner, so that its handlers can reach the fragment's progress bar, view, mViewModel and
     * preferences.
     */
    inner class NewGiftsFragmentResolver(fragment: Fragment) :
        DefaultUiResolver(
            fragment
        ) {
        // Shows the message as a toast, hides the progress bar and reveals the empty-state label.
        // view!! requires the fragment's view to still exist.
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            progress.visibility = View.GONE
            val tvNoRecord = view!!.findViewById(R.id.tvNoRecord) as TextView
            tvNoRecord.visibility = View.VISIBLE
        }

        // The exact message "redeemPromotion" acts as a signal rather than text. It triggers a
        // voucher reload, and the promotion list is then refreshed through onDataChanged. Any
        // other message is toasted and shows the empty-state label, as on error.
        override fun showSuccess(message: String?) {
            if (message.equals("redeemPromotion")) {
                mViewModel.getNewGiftVouchers(
                    VoucherReceivedData(preferences?.getString("user_id", ""))
                )
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                progress.visibility = View.GONE
                val tvNoRecord = view!!.findViewById(R.id.tvNoRecord) as TextView
                tvNoRecord.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Retriable hook; it delegates entirely to the view model.
     */
    override fun retry() {
        mViewModel.retry()
    }

    /**
     * Attached to the RestAdapter that sendQRRequest builds for each request.
     */
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * Source of "user_id" for every voucher reload and of "access_token" for sendQRRequest. A
     * missing key yields an empty string.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Set by the voucher popup's redeem button. showQRCode reads it with !!, so a voucher must
     * have been stored here before any QR popup opens, whether the popup is reached through
     * sendQRRequest or through the qrData observer.
     */
    var temp_voucher_show_qr: Voucher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds an empty white NestedScrollView with 30-pixel margins to the nestedScroll
        // container. Nothing is placed inside it here. It is skipped when there is no context or
        // no nestedScroll in the layout.
        val scrollView = context?.let { NestedScrollView(it) }
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.setMargins(30, 30, 30, 30)
        scrollView?.layoutParams = params
        scrollView?.setBackgroundColor(Color.WHITE)
        val nestedScroll = view?.findViewById(R.id.nestedScroll) as LinearLayout?

        nestedScroll?.addView(scrollView)

        mRecyclerPromotion = view.findViewById(R.id.base_recycler_promotion) as RecyclerView
        swipe_refresh_gifts = view.findViewById(R.id.swipe_refresh_gifts) as SwipeRefreshLayout
        // This id comes from the com.dalnebex.litt resource class, not from com.dalnebex.R.
        progress = view.findViewById(com.dalnebex.litt.R.id.progressLatest) as ProgressBar

        // Configured the same way as the voucher list in setupRecyclerView. With nested scrolling
        // disabled, both lists move with the outer scrolling container instead of scrolling on
        // their own.
        mRecyclerPromotion.setHasFixedSize(true)
        mRecyclerPromotion.adapter = mAdapterPromo
        mRecyclerPromotion.isNestedScrollingEnabled = false
        mRecyclerPromotion.layoutManager = LinearLayoutManager(mRecyclerPromotion.context)
        mRecyclerPromotion.itemAnimator = DefaultItemAnimator()

        // First voucher load. The result arrives through onDataChanged.
        mViewModel.getNewGiftVouchers(VoucherReceivedData(preferences?.getString("user_id", "")))

        // Encodes data.gift_id into a 500 by 500 QR bitmap on every emission. The popup opens only
        // if none is showing; the bitmap is built even when it is then discarded.
        mViewModel.qrData.observe(this, object : Observer<Data> {
            override fun onChanged(data: Data) {
                var qrBitmap = QRCode.from(data.gift_id).withSize(500, 500).bitmap()
                if (!isQRshown) {
                    showQRCode(qrBitmap)
                }
            }
        })
        // Gives the adapter a context and the preferences before submitting, so rows bound from
        // this list can use them. data!! requires a non-null emission.
        mViewModel.promoReceived.observe(this, object : Observer<List<PromotionResult>> {
            override fun onChanged(data: List<PromotionResult>?) {
                context?.let { mAdapterPromo.assignContext(it) }
                preferences?.let { mAdapterPromo.assignPreference(it) }
                mAdapterPromo.submitList(data!!)
                if (mAdapterPromo != null) {
                    mAdapterPromo!!.notifyDataSetChanged()
                }
            }
        })

        mRecyclerPromotion.isNestedScrollingEnabled = false
        mRecyclerView.isNestedScrollingEnabled = false
        // Starts the spinner straight away. It stops when the first voucher list reaches
        // onDataChanged.
        setRefresh()
    }

    /**
     * Reloads vouchers every time the fragment resumes. observe() with new objects adds one more
     * promotions observer and one more QR observer. onStop removes all observers owned by this
     * fragment.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getNewGiftVouchers(VoucherReceivedData(preferences?.getString("user_id", "")))
        mViewModel.promoReceived.observe(this, object : Observer<List<PromotionResult>> {
            override fun onChanged(data: List<PromotionResult>?) {
                context?.let { mAdapterPromo.assignContext(it) }
                preferences?.let { mAdapterPromo.assignPreference(it) }
                mAdapterPromo.submitList(data!!)
                if (mAdapterPromo != null) {
                    mAdapterPromo!!.notifyDataSetChanged()
                }
            }
        })
        mViewModel.qrData.observe(this, object : Observer<Data> {
            override fun onChanged(data: Data) {
                var qrBitmap = QRCode.from(data.gift_id).withSize(500, 500).bitmap()
                if (!isQRshown) {
                    showQRCode(qrBitmap)
                }
            }
        })
        // Forces both lists to rebind with whatever they currently hold, before the reload started
        // above returns.
        mAdapter.notifyDataSetChanged()

        if (mAdapterPromo != null) {
            mAdapterPromo!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the spinner, tints it and installs the pull-to-refresh listener. Each pull reloads
     * vouchers for the stored user, and onDataChanged turns the spinner off again.
     */
    private fun setRefresh() {
        swipe_refresh_gifts.isRefreshing = true

        swipe_refresh_gifts.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))
        swipe_refresh_gifts.setOnRefreshListener {
            swipe_refresh_gifts.isRefreshing = true
            mViewModel.getNewGiftVouchers(
                VoucherReceivedData(preferences?.getString("user_id", ""))
            )
        }
    }

    override fun doOnRefresh() {
        TODO("not implemented")
    }

    /**
     * removeObservers(this) also drops the observers added in onViewCreated. After the first stop,
     * only the pair that onResume adds each time remains active.
     */
    override fun onStop() {
        super.onStop()
        mViewModel.promoReceived.removeObservers(this)
        mViewModel.qrData.removeObservers(this)

        if (mAdapterPromo != null) {
            mAdapterPromo!!.notifyDataSetChanged()
        }
    }

    /**
     * An empty title.
     */
    override fun getActionBarTitle(): String
        = ""

    /**
     * The layout must contain every view id looked up in onViewCreated and in the resolver.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_received
    }

    /**
     * Voucher list setup, which mirrors the promotion list: fixed size, no nested scrolling,
     * vertical LinearLayoutManager and default item animations.
     */
    override fun setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.itemAnimator = DefaultItemAnimator()

    }

    /**
     * Opens the voucher popup when the view model finds a voucher with this id, and does nothing
     * when none matches. Either way it clears GiftActivity's user_voucher_id, so the host must be
     * a GiftActivity or the cast throws.
     */
    fun showDetailVoucherBaseOnVoucherId(user_voucher_id: String) {
        if (mViewModel.getVoucherBasedID(user_voucher_id) != null) {
            showDetailVoucher(mViewModel.getVoucherBasedID(user_voucher_id)!!)
        }
        (activity as GiftActivity).user_voucher_id = ""
    }

    /**
     * Requires image_url, currency, converted_original_balance and converted_available_balance to
     * be non-null, or the !! throws. delivery_date and expiry_date must match "yyyy-MM-dd
     * HH:mm:ss". A missing or mismatched date skips the popup.
     */
    private fun showDetailVoucher(voucher: Voucher) {
        val dialog: Dialog?
        dialog = Dialog(context!!, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_new_gift_detail, null)
        val detailsLayout = view.findViewById<LinearLayout>(R.id.details_layout)
        // Clips the children to the rounded outline of the layout's background.
        detailsLayout.clipToOutline = true
        Glide.with(context!!).load(voucher.image_url!!).into(view.findViewById<View>(R.id.image) as RoundedImageView)

        val title = view.findViewById<View>(R.id.title) as TextView
        title.text = voucher.name

        val description = view.findViewById<View>(R.id.txt_desc) as TextView
        description.text = voucher.description

        val address = view.findViewById<View>(R.id.tvAddress) as TextView
        address.text = voucher.full_address
        // Currency
        val originalCurrency = view.findViewById<View>(R.id.txt_currency) as TextView
        originalCurrency.text = voucher.currency!!.code
        // Price
        val originalPrice = view.findViewById<View>(R.id.txtPrice) as TextView
        originalPrice.text = voucher.converted_original_balance!!.balance
        // Available Amount
        val txt_avail_amount = view.findViewById<View>(R.id.txt_avail_amount) as TextView
        // The available amount always carries the fixed "AUD " prefix, while the original price
        // uses the voucher's own currency code.
        txt_avail_amount.text = "AUD " + voucher.converted_available_balance!!.balance

        // Opens a maps query for the URI-encoded address, pinned to the maps app component. If
        // that app is missing, it tries the store's market: link, and then the store's web page.
        // context?. means nothing opens once the fragment is detached.
        view.findViewById<TextView>(R.id.tvAddress).setOnClickListener(View.OnClickListener { view ->
            var full_address = voucher.full_address
            try {
                val geoUri = "http://maps.google.com/maps?q=" + Uri.encode(full_address)
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                mapIntent.component = ComponentName(
                    "com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity"
                )
                // Attempt to start an activity that can handle the Intent
                context?.startActivity(mapIntent)
            } catch (anfe: ActivityNotFoundException) {
                try {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.maps")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                        )
                    )
                }

                anfe.printStackTrace()
            }
        })

        /*
        * Dynamiclly arrange image based on sender/merchant,send/merchant name
        * */
        if (voucher.user_buyer != null) {
            Glide.with(context!!).load(voucher.user_buyer!!.user_image)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(
                    view.findViewById<View>(R.id.senderimage) as CircleImageView
                )
            val sendername = view.findViewById<View>(R.id.sendername) as TextView
            sendername.text = voucher.user_buyer!!.username
            // Full Name
            val txt_fullname = view.findViewById<View>(R.id.txt_fullname) as TextView
            txt_fullname.text = voucher.user_buyer!!.name
        } else {
            // With no buyer, the sender block falls back to the merchant, which must then be
            // non-null because of the !!.
            Glide.with(context!!).load(voucher.merchant!!.user_image)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder).into(
                    view.findViewById<View>(R.id.senderimage) as CircleImageView
                )
            val sendername = view.findViewById<View>(R.id.sendername) as TextView
            sendername.text = voucher.merchant!!.username
            // Full Name
            val txt_fullname = view.findViewById<View>(R.id.txt_fullname) as TextView
            txt_fullname.text = voucher.merchant!!.name
        }
        // Date Received
        var locale_date = context!!.resources.configuration.locale
        // Parses with the device's configured locale. Any failure returns before the dialog is
        // shown, and in that case GiftActivity's user_voucher_id is also left unchanged.
        var date_received = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(voucher.delivery_date)
        } catch (e: Exception) {
            return
        }
        // Output uses the default locale, so the "MMM" month abbreviation follows the JVM default
        // rather than locale_date.
        var date_received_formatter = SimpleDateFormat("dd-MMM-yyyy")
        val txt_date_received = view.findViewById<View>(R.id.txt_date_received) as TextView
        txt_date_received.text = date_received_formatter.format(date_received.time)
        // Valid Until
        var valid_until = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(voucher.expiry_date)
        } catch (e: Exception) {
            return
        }
        var valid_until_formatter = SimpleDateFormat("dd-MMM-yyyy")
        val txt_valid_until = view.findViewById<View>(R.id.txt_valid_until) as TextView
        txt_valid_until.text = valid_until_formatter.format(valid_until.time)
        // Requests the redemption QR only when user_voucher_id is present, then closes the popup
        // and remembers the voucher. The request is asynchronous and its callback runs later on
        // the main thread, so temp_voucher_show_qr is already set when showQRCode reads it.
        view.findViewById<TextView>(R.id.btn_redeem).setOnClickListener(View.OnClickListener {
            if (voucher.user_voucher_id != null) {
                sendQRRequest(voucher.user_voucher_id!!)
            }
            dialog.dismiss()
            temp_voucher_show_qr = voucher
        })
        view.findViewById<ImageView>(R.id.btn_close).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        (activity as GiftActivity).user_voucher_id = ""
    }


    /**
     * Shows one promotion with a redeem button and a status line. Redeem closes the popup and
     * calls redeemPromotion with the user_promotion_id; a resulting "redeemPromotion" success
     * message makes the resolver reload vouchers.
     */
    private fun showDetailPromotion(promotionResult: PromotionResult) {
        val dialog: Dialog?
        dialog = Dialog(context!!, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_new_deal_detail, null)

        // With no promotion, the image and text views keep their layout defaults. When a promotion
        // is present, its image_url must be non-null.
        if (promotionResult.promotion != null) {
            Glide.with(context!!).load(promotionResult.promotion!!.image_url!!).into(
                view.findViewById<View>(R.id.image) as RoundedImageView
            )

            val dealName = view.findViewById(R.id.dealName) as TextView
            dealName.text = promotionResult.promotion!!.name

            val dealText = view.findViewById(R.id.dealText) as TextView
            dealText.text = promotionResult.promotion!!.description

            val storeName = view.findViewById(R.id.storeName) as TextView
            storeName.text = promotionResult.promotion!!.merchant?.name

            val address = view.findViewById(R.id.address) as TextView
            address.text = promotionResult.promotion!!.merchant?.address1
        }


        view.findViewById<TextView>(R.id.redeemBtn).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            mViewModel.redeemPromotion(PromotionRedeemData(promotionResult.user_promotion_id))
        })
        view.findViewById<TextView>(R.id.noBnt).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        // Date Received
        var locale_date = context!!.resources.configuration.locale
        // Unlike showDetailVoucher, nothing catches a bad or missing created_at here, so a
        // ParseException reaches the click handler that called this method.
        var date_received = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.created_at)
        var date_received_formatter = SimpleDateFormat("dd-MMM-yyyy")
        val txt_date_received = view.findViewById<View>(R.id.txt_date_received_promo) as TextView
        txt_date_received.text = date_received_formatter.format(date_received.time)

        // Three cases set the status line. A redeemed promotion shows the redeem time in 12-hour
        // form, such as "dd-MMM-yyyy hh:mm aa"; an expired one shows fixed text; otherwise a live
        // countdown runs.
        if (!promotionResult.redeemed_at.isNullOrEmpty()) {

            var redeem_date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.redeemed_at)
            var redeem_date_formatter = SimpleDateFormat("dd-MMM-yyyy hh:mm aa")
            val redeemedTxt = view.findViewById<View>(R.id.catchDealText) as TextView
            redeemedTxt.text = "Redeemed at " + redeem_date_formatter.format(redeem_date.time)

        } else {


            if (promotionResult.isExpired) {
                val catchDealText = view.findViewById<View>(R.id.catchDealText) as TextView
                catchDealText.text = "Catch this deal in next [Expiry]"

            } else {
                // Valid Until
                var expiry_date =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.expiry_date)

                //show count down timer functionality
                val label = PostTimeLabel(context!!, Calendar.getInstance().time, expiry_date)
                // diffMilis becomes the timer's total in milliseconds, with a tick every 1000 ms.
                // For example, 90000 gives about 90 updates and then onFinish.
                val totalSecs = label.diffMilis
                val countDownTimer = object : CountDownTimer(totalSecs, 1000) {
                    override fun onFinish() {
                        val catchDealText = view.findViewById<View>(R.id.catchDealText) as TextView
                        catchDealText.text = "Catch this deal in next [Expiry]"
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        val catchDealText = view.findViewById<View>(R.id.catchDealText) as TextView
                        // Skips the update once the fragment has lost its context, so ticks after
                        // detaching change nothing.
                        val ctx = this@NewGiftsFragment.context ?: return
                        catchDealText.text = "Catch this deal in next [" + label.getDurationString(
                            millisUntilFinished,
                            ctx.resources,
                            ctx
                        ) + "]"
                    }
                }
                countDownTimer.start()
                // Stops the ticks when the popup closes, so the timer does not keep running
                // against a view that is gone.
                dialog.setOnDismissListener { countDownTimer.cancel() }
            }


        }




        view.findViewById<ImageView>(R.id.backBtn).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Builds a new RestAdapter on each call and posts an OpenNotification of type
     * "redemptionLink". The notification carries the given id in user_voucher_id, together with
     * the stored access token. A JSON reply whose status is "success" has its "data" string
     * encoded into a 500 by 500 QR code and shown; any other status toasts the reply's message.
     */
    public fun sendQRRequest(id: String) {

        var notification: OpenNotification
        val data = Data(null)
        data.user_voucher_id = id
        notification = OpenNotification(data, "redemptionLink")
        var endpoint = "https://api.vouchers.example/api/v2"
        var restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint(endpoint)
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        var apiService = restAdapter.create(RetrofitApi::class.java)
        var token_string = preferences?.getString("access_token", "")
        apiService.postQRCode(token_string, notification, object : Callback<Response> {
            override fun success(user: Response?, response: Response) {
                // The reply can arrive after the fragment has been removed. Returning here avoids
                // toasts and popups that need an attached context.
                if (!isAdded) return
                // Reads the raw body as UTF-8, which relies on the body being a TypedByteArray.
                val bodyString = String((response.body as TypedByteArray).bytes, Charsets.UTF_8)
                // JSON errors, and any failure inside showQRCode such as a missing
                // temp_voucher_show_qr, are caught here and only printed.
                try {
                    var jsonObj = JSONObject(bodyString)
                    var status = jsonObj.optString("status")
                    var message = jsonObj.optString("message")

                    if (status == "success") {
                        var qrBitmap = QRCode.from(jsonObj.optString("data")).withSize(500, 500).bitmap()
                        showQRCode(qrBitmap)
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                if (!isAdded) return


                // A NETWORK kind shows the app's internet message. HTTP, conversion and unexpected
                // errors show the error's own message.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, getString(R.string.internet_msg), Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(
                        context,
                        error.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Builds the full promotion popup. The dialog and view stay null when the fragment has no
     * context, and every view step then becomes a no-op. A null promotion throws before anything
     * is shown, and date parsing errors propagate, as the Throws annotation declares.
     */
    @Throws(ParseException::class)
    private fun showPromotionPopUp(promotionResult: PromotionResult) {
        val dialog = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = context?.let { it.inflate(R.layout.popup_new_promotion_detail) }

        if (view != null) {
            view.findViewById<LinearLayout>(R.id.details_layout_promo)?.clipToOutline = true
        }

        if (promotionResult.promotion == null) {
            throw NullPointerException()
        } else {
            // A serial number shows the barcode button and the text, and is drawn as a Code 128
            // barcode at 800 by 600. If encoding fails, the error is printed and the image stays
            // empty.
            if (!promotionResult.promotion!!.serial_number.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.VISIBLE

                view?.findViewById<TextView>(R.id.txt_sn)?.text = promotionResult.promotion!!.serial_number

                try {

                    var barcodeEncoder = BarcodeEncoder()
                    var bitmap = barcodeEncoder.encodeBitmap(
                        promotionResult.promotion!!.serial_number, BarcodeFormat.CODE_128, 800, 600
                    )
                    view?.findViewById<SquareImageView>(R.id.qr_code_detail)?.setImageBitmap(bitmap)

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            } else {
                view?.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.GONE
            }

            // The link row appears only for a non-empty url.
            if (!promotionResult.promotion!!.url.isNullOrEmpty()) {
                view?.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.txt_details_link_promo)?.text = promotionResult.promotion!!.url

            } else {
                view?.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.GONE
            }
            //set image url
            view?.findViewById<ImageView>(R.id.imgPromo)?.let {
                GlideApp.with(this).load(promotionResult.promotion!!.image_url?.get(1))
                    .into(it)
            }
            //promo name on pop up
            view?.findViewById<TextView>(R.id.txt_name_promo)?.text = promotionResult.promotion!!.name
            //promo desc on pop up
            view?.findViewById<TextView>(R.id.txt_desc_promo)?.text = promotionResult.promotion!!.description
            //merchant logo on pop up
            view?.findViewById<CircleImageView>(R.id.senderimage_promo)?.let {
                GlideApp.with(this).load(promotionResult.promotion!!.merchant!!.user_image)
                    .into(it)
            }
            //merchant username on pop up
            view?.findViewById<TextView>(R.id.sendername_promo)?.text = promotionResult.promotion!!.merchant!!.username
            //merchant address on pop up
            view?.findViewById<TextView>(R.id.txt_fullname_promo)?.text = promotionResult.promotion!!.merchant!!.address1
            //merchant full address on pop up button
            view?.findViewById<TextView>(R.id.tvMerchantAddress)?.text = promotionResult.promotion!!.full_address

            // Uses the same three-step fallback as the voucher address, through the fragment's
            // startActivity, which requires the fragment to be attached.
            view?.findViewById<TextView>(R.id.tvMerchantAddress)?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View?) {
                    try {
                        val geoUri =
                            "http://maps.google.com/maps?q=" + promotionResult.promotion!!.full_address

                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                        mapIntent.component = ComponentName(
                            "com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity"
                        )
                        // Attempt to start an activity that can handle the Intent
                        startActivity(mapIntent)
                    } catch (anfe: ActivityNotFoundException) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.apps.maps")
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                                )
                            )
                        }

                        anfe.printStackTrace()
                    }
                }
            })

        }
        // Date Received
        val locale_date = context!!.resources.configuration.locale
        val date_received =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.created_at)
        // "dd-M-yyyy" prints the month as a number without padding, unlike the "dd-MMM-yyyy" used
        // in the other popups.
        val date_received_formatter = SimpleDateFormat("dd-M-yyyy")
        view?.findViewById<TextView>(R.id.txt_date_received_promo)?.text =
            date_received_formatter.format(date_received.time)

        // For a redeemed promotion, the bottom bar and the redeem button are hidden and the
        // redeemed icon is shown. The redeemed string written to the label first is then replaced
        // by the formatted redeem date.
        if (!promotionResult.redeemed_at.isNullOrEmpty()) {
            view?.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = this.getContext()!!.getString(R.string.redeemed)
            view?.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_redeemed)

            val redeem_date =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.redeemed_at)

            val redeem_date_formatter = SimpleDateFormat("dd-M-yyyy")
            view?.findViewById<TextView>(R.id.txt_valid_until_promo)?.text =
                redeem_date_formatter.format(redeem_date.time)
            view?.findViewById<TextView>(R.id.txt_expired_title)?.text = this.getContext()!!.getString(R.string.redeemed_at)
        } else {

            // For an expired promotion, the same views are swapped as for a redeemed one, but with
            // the expired icon and the "valid until" title.
            if (promotionResult.isExpired) {
                view?.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = this.getContext()!!.getString(R.string.expired)
                view?.findViewById<TextView>(R.id.txt_expired_title)?.text = this.getContext()!!.getString(R.string.valid_until)
                view?.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_expired)

            } else {
                view?.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.GONE
                view?.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.GONE

                // set action of redeem button
                view?.findViewById<TextView>(R.id.btn_redeem_promo)
                    ?.setOnClickListener(object :
                        View.OnClickListener {
                        // Sends promotion_id through sendQRRequest, where it travels in the
                        // user_voucher_id field. The QR popup that may follow still reads the
                        // voucher stored in temp_voucher_show_qr.
                        override fun onClick(view: View?) {
                            if (promotionResult.promotion_id != null) {
                                sendQRRequest(promotionResult.promotion_id!!)
                            }
                        }
                    })

                val expire_date =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale_date).parse(promotionResult.expiry_date)
                val expire_date_formatter = SimpleDateFormat("dd-M-yyyy")
                view?.findViewById<TextView>(R.id.txt_valid_until_promo)?.text =
                    expire_date_formatter.format(expire_date.time)
                view?.findViewById<TextView>(R.id.txt_expired_title)?.text = this.getContext()!!.getString(R.string.valid_until)

                //show count down timer functionality
                val label = PostTimeLabel(context!!, Calendar.getInstance().time, expire_date)
                val totalSecs = label.diffMilis
                // Rewrites the redeem button as "redeem now [duration]" each second, and as
                // "expired" at the end. context!! requires the fragment to stay attached while the
                // timer runs.
                val countDownTimer = object : CountDownTimer(totalSecs, 1000) {
                    override fun onFinish() {
                        view?.findViewById<TextView>(R.id.btn_redeem_promo)?.text = this@NewGiftsFragment.context!!.getString(R.string.expired)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        view?.findViewById<TextView>(R.id.btn_redeem_promo)?.text =
                            this@NewGiftsFragment.context!!.getString(R.string.redeem_now) + " [" + label.getDurationString(
                                millisUntilFinished,
                                this@NewGiftsFragment.resources,
                                this@NewGiftsFragment.context!!
                            ) + "]"
                    }
                }
                countDownTimer.start()
            }
        }


        view?.findViewById<ImageView>(R.id.btn_close_promo)
            ?.setOnClickListener(View.OnClickListener {
                dialog?.dismiss()
            })

        // The content is set only when both the dialog and the view could be created.
        if (view != null) {
            if (dialog != null) {
                dialog.setContentView(view)
            }
        }


        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

    }

    /**
     * Sets isQRshown before building anything, so a qrData emission arriving meanwhile is skipped.
     * The popup shows the stored voucher's image, name, currency code and available balance beside
     * the given bitmap. temp_voucher_show_qr and its image_url, currency and available_balance
     * must all be non-null.
     */
    private fun showQRCode(bitmap: Bitmap) {
        isQRshown = true
        val dialog = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_qrcode, null)

        context?.let {
            GlideApp.with(it)
                .load(temp_voucher_show_qr!!.image_url!!)
                .into(view.findViewById<View>(R.id.img_voucher_qr) as ImageView)
        }
        val title = view.findViewById<View>(R.id.txt_name_qr) as TextView
        title.text = temp_voucher_show_qr!!.name

        // Currency
        val originalCurrency = view.findViewById<View>(R.id.txt_currency_qr) as TextView
        originalCurrency.text = temp_voucher_show_qr?.currency!!.code

        // Price
        val originalPrice = view.findViewById<View>(R.id.txt_price_qr) as TextView
        // Always prints two decimals in the default locale, so 12.5 becomes "12.50", or "12,50"
        // where a comma is the decimal separator.
        originalPrice.text = "" + String.format("%.2f", temp_voucher_show_qr!!.available_balance!!)
        val image = view.findViewById<View>(R.id.qr_code) as SquareImageView
        image.setImageBitmap(bitmap)

        view.findViewById<ImageView>(R.id.btn_close_qr).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // Reloads vouchers so that a balance changed by redemption is shown once the popup
                // closes.
                mViewModel.getNewGiftVouchers(VoucherReceivedData(preferences?.getString("user_id", "")))
                dialog?.dismiss()
                isQRshown = false
            }
        })

        // Every dismissal reloads the vouchers and clears isQRshown.
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(p0: DialogInterface?) {
                mViewModel.getNewGiftVouchers(VoucherReceivedData(preferences?.getString("user_id", "")))
                isQRshown = false
            }
        })

        dialog?.setContentView(view)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }


    /**
     * Shows a promotion's serial number as text and as an 800 by 600 Code 128 barcode. promotion
     * must be non-null. The back button closes this popup and reopens the promotion detail popup.
     */
    private fun showQRCodePromotion(promotionResult: PromotionResult) {
        val dialog = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_qrcode_promo, null)
        view.findViewById<TextView>(R.id.txtsn)?.text = "" + promotionResult.promotion!!.serial_number

        view.findViewById<ImageView>(R.id.btn_back_qr_promo).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                dialog?.dismiss()
                showDetailPromotion(promotionResult)
            }
        })

        // Encoding errors are swallowed, leaving the barcode image empty while the serial text
        // still shows.
        try {

            var barcodeEncoder = BarcodeEncoder()
            var bitmap = barcodeEncoder.encodeBitmap(
                promotionResult.promotion!!.serial_number, BarcodeFormat.CODE_128, 800, 600
            )
            view.findViewById<SquareImageView>(R.id.qr_code_promo).setImageBitmap(bitmap)

        } catch (e: Exception) {
        }

        view.findViewById<ImageView>(R.id.btn_close_qr_promo)
            .setOnClickListener(View.OnClickListener {
                dialog?.dismiss()
            })


        dialog?.setContentView(view)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

    }

    /**
     * Only delegates to the base class.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Only delegates to the base class, which inflates the layout from getLayoutId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
