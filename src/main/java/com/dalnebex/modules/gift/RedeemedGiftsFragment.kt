/*
 * Shows the signed-in user's redeemed gift vouchers and redeemed promotions as two stacked lists,
 * and opens a detail dialog when a row is tapped. Vouchers are requested with the stored "user_id"
 * when the view is created and again on each resume. The base class hands the resulting list to
 * onDataChanged, which fills the voucher adapter and also loads the promotion adapter from the
 * view model's getPromoRedeemed value. Both dialogs turn "yyyy-MM-dd HH:mm:ss" strings into
 * day-level labels. For a promotion that is still active, a countdown timer runs until the dialog
 * is dismissed or the view is destroyed.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleRecyclerViewFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.entities.VoucherReceivedData
import com.dalnebex.resolver.FcsUiResolver
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.PostTimeLabel
import com.dalnebex.utils.SquareImageView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class RedeemedGiftsFragment : SimpleRecyclerViewFragment<List<Voucher>, RedeemedGiftViewModel>(), Retriable, OnItemInsertedCallback {


    /**
     * Second list for promotions. It is lateinit and assigned in onViewCreated, so reading it
     * before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var mRecyclerPromotion: RecyclerView

    companion object {

        /**
         * Returns a new instance on each call.
         */
        @Synchronized
        fun getInstance(): RedeemedGiftsFragment = RedeemedGiftsFragment()

    }

    /**
     * Runs with the voucher list and dereferences view with !!, so it must only run while the
     * fragment view exists. The promotion list is read with !!, so getPromoRedeemed must already
     * hold a value; a null there throws.
     */
    override fun onDataChanged(data :List<Voucher>) {

        view!!.findViewById<ProgressBar>(R.id.progressLatest).visibility = View.GONE
        mAdapter.submitList(data)
        // submitList is followed by notifyDataSetChanged, so every row is rebound even when the
        // new list diffs as unchanged.
        mAdapter.notifyDataSetChanged()

        view!!.findViewById<ProgressBar>(R.id.progressLatest).visibility = View.GONE

        // mAdapterPromo is a non-null val, so this block always runs. The context and preferences
        // are handed to the adapter before its list is submitted.
        mAdapterPromo?.let {
            if(context!=null) {
                mAdapterPromo.assignContext(context!!)

            }
            if(preferences!=null){
                mAdapterPromo.assignPreference(preferences)
            }
            mAdapterPromo.submitList(mViewModel.getPromoRedeemed().value!!)
        }

        mAdapterPromo?.notifyDataSetChanged()

    }

    /**
     * Scrolls the voucher list so that a newly inserted row comes into view.
     */
    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    /**
     * Builds the view model through inject with VIEW_MODEL_FACTORY, scoped to this fragment.
     */
    override fun getViewModel(): RedeemedGiftViewModel = inject(VIEW_MODEL_FACTORY, this, RedeemedGiftViewModel::class.java)



    override fun getLayoutId(): Int = R.layout.fragment_gift_received
    override fun getActionBarTitle(): String = ""

    /**
     * Injected store that is read for the "user_id" key. When the key is absent, an empty string
     * is sent as the user id.
     */
    @Inject
    lateinit var preferences : SharedPreferences

    override fun getResolution(): Resolution =
        DefaultResolution(mutableListOf<UiResolver>(FcsUiResolver(this)))

    /**
     * Voucher rows call showDetail for the tapped voucher.
     */
    private val mAdapter = RedeemedGiftListAdapter(this,::showDetail)

    /**
     * Both row callbacks point to showDetailPromotion, so either action on a promotion row opens
     * the same dialog.
     */
    private val mAdapterPromo = PromotionRedeemListAdapter(
        {promotionResult: PromotionResult ->  showDetailPromotion(promotionResult) },
        {promotionResult: PromotionResult ->  showDetailPromotion(promotionResult) }
    )


    override fun retry() {
        mViewModel.retry()
    }
    /**
     * Sets up the promotion list with the same settings setupRecyclerView applies to the voucher
     * list. Nested scrolling is turned off, so the list does not take part in nested scrolling
     * with an enclosing scrolling layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerPromotion = view.findViewById(R.id.base_recycler_promotion)
        mRecyclerPromotion.setHasFixedSize(true)
        mRecyclerPromotion.setAdapter(mAdapterPromo)
        mRecyclerPromotion.setNestedScrollingEnabled(false)
        mRecyclerPromotion.setLayoutManager(LinearLayoutManager(mRecyclerPromotion.getContext()))
        mRecyclerPromotion.setItemAnimator(DefaultItemAnimator())


        // Together with onResume, this means two voucher requests are made when the fragment first
        // appears.
        mViewModel.getReedemedGiftVouchers(VoucherReceivedData(user_id = preferences.getString("user_id","")))

    }

    override fun onResume(){
        super.onResume()
        mViewModel.getReedemedGiftVouchers(VoucherReceivedData(user_id = preferences.getString("user_id","")))
        mAdapterPromo?.let{
            mAdapterPromo.notifyDataSetChanged()
        }

    }
    override fun onStop() {
        super.onStop()

        // Removes every observer this fragment registered on the promotion LiveData. The voucher
        // path through onDataChanged is not touched here.
        mViewModel.getPromoRedeemed().removeObservers(this)

    }

    /**
     * Holds only the most recently started promotion countdown. Opening another promotion dialog
     * replaces the reference, and the older timer is then stopped only when its own dialog is
     * dismissed.
     */
    private var mPromoTimer: CountDownTimer? = null

    override fun onDestroyView() {
        // The timer is cancelled before super, so no further ticks write into dialog views after
        // the fragment view is gone.
        mPromoTimer?.cancel()
        super.onDestroyView()
    }


    override fun setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setAdapter(mAdapter)
        mRecyclerView.setNestedScrollingEnabled(false)
        mRecyclerView.setLayoutManager(LinearLayoutManager(mRecyclerView.getContext()))
        mRecyclerView.setItemAnimator(DefaultItemAnimator())
    }

    override fun doOnRefresh() {
        TODO("not implemented")
    }



    /**
     * Builds and shows a voucher detail dialog. The whole body is inside try, so a null hit by !!
     * or a date that fails to parse only prints a stack trace, and no dialog appears. If context
     * is null, mBulider is null and every mBulider?. call is skipped.
     */
    fun showDetail(voucher: Voucher) {
        try {

            val mBulider: Dialog? = context?.let { Dialog(it,android.R.style.Theme_Dialog) }
            mBulider?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = layoutInflater.inflate(R.layout.popup_voucher_redeem,null)

            val layout = view.findViewById<LinearLayout>(R.id.details_layout)

            layout.clipToOutline = true

            GlideApp.with(this).load(voucher.image_url!!).into(view.findViewById<SquareImageView>(R.id.image))
            view.findViewById<TextView>(R.id.title).text = voucher.name
            view.findViewById<TextView>(R.id.txt_desc).text = voucher.description

            // The sender shown is the buying user when one is present. Otherwise it falls back to
            // the merchant's image and name.
            if(voucher.user_buyer!=null) {
                GlideApp.with(this).load(voucher.user_buyer!!.user_image)
                    .into(view.findViewById<CircleImageView>(R.id.senderimage))
                view.findViewById<TextView>(R.id.sendername).text = voucher.user_buyer!!.username
            } else {
                GlideApp.with(this).load(voucher.merchant!!.user_image)
                    .into(view.findViewById<CircleImageView>(R.id.senderimage))
                view.findViewById<TextView>(R.id.sendername).text = voucher.merchant!!.name
            }


            // The parser uses the configuration locale, while the output format uses the default
            // locale. delivery_date loses its time part and is shown as day, abbreviated month
            // name and year.
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",context!!.resources.configuration.locale)
            val date = simpleDateFormat.parse(voucher.delivery_date)
            val outputFormat = SimpleDateFormat("dd-MMM-yyyy")

            val dateReleaseVal = outputFormat.format(date.getTime())

            view.findViewById<TextView>(R.id.txt_date_received).text= dateReleaseVal

            val simpleDateFormat2 = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",context!!.resources.configuration.locale)
            // updated_at is treated as the redemption date and formatted the same way as
            // delivery_date.
            val date2 = simpleDateFormat2.parse(voucher.updated_at)
            val outputFormat2 = SimpleDateFormat("dd-MMM-yyyy")

            val dateReleaseVal2 = outputFormat2.format(date2.getTime())

            view.findViewById<TextView>(R.id.txt_date_redeem).text= dateReleaseVal2

            // The shown amount is the currency code, one space, and then the converted available
            // balance.
            view.findViewById<TextView>(R.id.txt_amount_redeem).text= voucher.currency!!.code +" "+voucher.converted_available_balance!!.balance
            // This inner try means that a null merchant leaves the link and merchant fields unset
            // while the dialog still opens. The address is set first, so it still appears.
            try {
                view.findViewById<TextView>(R.id.txt_redeem_address).text = voucher.full_address
                view.findViewById<TextView>(R.id.txt_details_link).text = voucher.merchant!!.website_url
                view.findViewById<TextView>(R.id.txt_redeem_merchant).text = voucher.merchant!!.name

            } catch (e:Exception){
                e.printStackTrace()
            }



            view.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
                mBulider?.dismiss()
            }


            mBulider?.setContentView(view)
            // A transparent window background lets the clipped outline of details_layout show at
            // the dialog edges.
            mBulider?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            mBulider?.show()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds a promotion detail dialog. Unlike showDetail, this method has no outer try, so a
     * parse failure or a null hit by !! propagates to the caller.
     */
    private fun showDetailPromotion(item: PromotionResult){
        val mBulider: Dialog? = context?.let { Dialog(it,android.R.style.Theme_Dialog) }
        mBulider?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_new_promotion_detail,null)
        val layout = view.findViewById<LinearLayout>(R.id.details_layout_promo)

        layout.clipToOutline = true

        if(item.promotion!!.serial_number.isNullOrEmpty()){
            view.findViewById<TextView>(R.id.btn_show_barcode).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.btn_show_barcode).visibility = View.GONE
            view.findViewById<TextView>(R.id.txt_sn).text = item.promotion!!.serial_number

            // Encodes the serial number as a CODE_128 barcode bitmap of 800 by 600 pixels. If
            // encoding fails, the image stays empty.
            try{
                val encoder: BarcodeEncoder = BarcodeEncoder()
                val bitmap: Bitmap = encoder.encodeBitmap(item.promotion!!.serial_number,BarcodeFormat.CODE_128,800,600)
                view.findViewById<SquareImageView>(R.id.qr_code_detail).setImageBitmap(bitmap)

            }catch (e:Exception){

            }

        }

        // The link row is shown only when the promotion has a non-empty url.
        if(item.promotion!!.url.isNullOrEmpty()){
            view.findViewById<LinearLayout>(R.id.layoutLink).visibility = View.GONE
        } else {
            view.findViewById<LinearLayout>(R.id.layoutLink).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.txt_details_link_promo).text = item.promotion!!.url
        }

        GlideApp.with(this).load(item.promotion!!.image_url).into(view.findViewById<ImageView>(R.id.imgPromo))
        view.findViewById<TextView>(R.id.txt_name_promo).text = item.promotion!!.name
        view.findViewById<TextView>(R.id.txt_desc_promo).text = item.promotion!!.description

        GlideApp.with(this).load(item.promotion!!.merchant!!.user_image)
            .into(view.findViewById<CircleImageView>(R.id.senderimage_promo))
        view.findViewById<TextView>(R.id.sendername_promo).text = item.promotion!!.merchant!!.username
        view.findViewById<TextView>(R.id.txt_fullname_promo).text = item.promotion!!.merchant!!.address1

        val simpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", context!!.resources.configuration.locale)
        val date = simpleDateFormat.parse(item.created_at)
        // The "dd-M-yyyy" pattern gives a numeric, unpadded month. This differs from the
        // "dd-MMM-yyyy" pattern in the voucher dialog.
        val outputFormat = SimpleDateFormat("dd-M-yyyy")
        val dateReleaseVal = outputFormat.format(date.getTime())

        view.findViewById<TextView>(R.id.txt_date_received_promo).text= dateReleaseVal

        // Chooses one of three states. A non-empty redeemed_at means redeemed. Otherwise isExpired
        // means expired. Otherwise the promotion is active and gets a countdown.
        if(item.redeemed_at.isNullOrEmpty()){
            if(item.isExpired){
                view.findViewById<LinearLayout>(R.id.layoutBottom_promo).visibility = View.GONE
                view.findViewById<TextView>(R.id.btn_redeem_promo).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.layout_expired_promo).visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.txt_valid_until_promo).text = context!!.getString(R.string.expired)
                view.findViewById<TextView>(R.id.txt_expired_title).text = context!!.getString(R.string.valid_until)

                view.findViewById<ImageView>(R.id.img_redeemed).visibility = View.VISIBLE

                view.findViewById<ImageView>(R.id.img_redeemed).setImageResource(R.drawable.ic_gift_expired)

            } else {
                view.findViewById<LinearLayout>(R.id.layoutBottom_promo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.btn_redeem_promo).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.layout_expired_promo).visibility = View.GONE
                view.findViewById<ImageView>(R.id.img_redeemed).visibility = View.GONE

                val simpleDateFormat2 = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", context!!.resources.configuration.locale)
                val date2 = simpleDateFormat2.parse(item.expiry_date)
                val outputFormat2 = SimpleDateFormat("dd-M-yyyy")
                val dateReleaseVal2 = outputFormat2.format(date2.getTime())

                view.findViewById<TextView>(R.id.txt_valid_until_promo).text = dateReleaseVal2
                view.findViewById<TextView>(R.id.txt_expired_title).text = context!!.getString(R.string.valid_until)

                // Counts down the time left until the promotion expires
                var millies = PostTimeLabel(context!!, Calendar.getInstance().time, date2)
                    .diffMilis
                // Starts from the milliseconds between now and expiry_date, as computed by
                // PostTimeLabel.diffMilis, and ticks every 1000 ms. Each tick writes
                // MediaUtil.timeString of the remaining time into txtCountdown.
                val timer = object : CountDownTimer(millies, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        view.findViewById<TextView>(R.id.txtCountdown).setText(
                            MediaUtil.timeString(
                                millisUntilFinished
                            )
                        )
                    }

                    override fun onFinish() {
                        Log.d("Promotion", "onFinish")
                    }
                }

                timer.start()
                mPromoTimer = timer
                // Cancelling on dismiss stops the ticks from updating a dialog view that is no
                // longer shown.
                mBulider?.setOnDismissListener { timer.cancel() }
            }
        } else {
            view.findViewById<LinearLayout>(R.id.layoutBottom_promo).visibility = View.GONE
            view.findViewById<TextView>(R.id.btn_redeem_promo).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.layout_expired_promo).visibility = View.VISIBLE
            // This text is replaced by the formatted redeemed_at date a few lines below, and the
            // redeemed string is then used as the title instead.
            view.findViewById<TextView>(R.id.txt_valid_until_promo).text = context!!.getString(R.string.redeemed)
            view.findViewById<ImageView>(R.id.img_redeemed).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.img_redeemed).setImageResource(R.drawable.ic_gift_redeemed)

            val simpleDateFormat3 = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", context!!.resources.configuration.locale)
            val date3 = simpleDateFormat3.parse(item.redeemed_at)
            val outputFormat3 = SimpleDateFormat("dd-M-yyyy")
            val dateReleaseVal3 = outputFormat3.format(date3.getTime())

            view.findViewById<TextView>(R.id.txt_valid_until_promo).text= dateReleaseVal3
            view.findViewById<TextView>(R.id.txt_expired_title).text = context!!.getString(R.string.redeemed_at)
        }


        view.findViewById<ImageView>(R.id.btn_close_promo).setOnClickListener {
            mBulider?.dismiss()
        }


        // mBulider is null when there is no context, so all of these calls are then skipped and
        // nothing is shown.
        mBulider?.setContentView(view)
        mBulider?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mBulider?.show()

    }


}
