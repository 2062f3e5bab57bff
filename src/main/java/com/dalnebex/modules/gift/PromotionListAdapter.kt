/*
 * Shows a list of promotions in a RecyclerView and opens a detail dialog for the tapped one. Lists
 * go through ListDiffer, which compares rows with DIFF_ITEM_CALLBACK and sends the resulting
 * updates to this adapter through ItemInsertedAwareCallback, so the fragment also hears about
 * insertions. Each row is filled by GiftListViewHolder.bindTo, which runs a per-row countdown to
 * expiry. Tapping a row builds the dialog in showPromotionPopUp; an active promotion gets a redeem
 * button that calls sendRedeemRquest. Callers must call assignContext before any view holder is
 * created and assignPreference before a redeem request is sent.
 */
package com.dalnebex.modules.gift

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DiffUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.ui.ItemInsertedAwareCallback
import com.dalnebex.core.ui.ListDiffer
import com.dalnebex.core.utils.inflate
import com.dalnebex.injections.UserAgentRequestInterceptor
import com.dalnebex.models.entities.PromotionResult
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.utils.MediaUtil
import com.dalnebex.utils.PostTimeLabel
import com.dalnebex.utils.SquareImageView

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.inflate

import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * The fragment is passed to ItemInsertedAwareCallback to be told about insertions, and
 * showPromoDetailClickListener is handed to every bindTo call.
 */
class PromotionListAdapter(private val onItemInsertedCallback: NewGiftsFragment,val showPromoDetailClickListener: (PromotionResult) -> Unit, function:(PromotionResult) -> Unit) : androidx.recyclerview.widget.RecyclerView.Adapter<PromotionListAdapter.GiftListViewHolder>() {




    /**
     * Display flag that starts true; it is read and written through the getter and setter below.
     */
    var isGridVoucher = true

    fun getisGridVoucher(): Boolean {
        return isGridVoucher

    }
    fun setIsGridVoucher(isGridBrag: Boolean)
    {
        isGridVoucher = isGridBrag
    }

    companion object {
        /**
         * Two rows are the same item when their user_promotion_id values are equal. Because
         * Kotlin's equals on a nullable String accepts null, two rows that both lack an id also
         * count as the same item. Contents are compared with ==. So a row whose redeemed_at
         * changes keeps its identity but is reported as changed.
         */
        val DIFF_ITEM_CALLBACK: DiffUtil.ItemCallback<PromotionResult> = object : DiffUtil.ItemCallback<PromotionResult>() {
            override fun areItemsTheSame(oldItem: PromotionResult, newItem: PromotionResult): Boolean {
                return oldItem.user_promotion_id.equals(newItem.user_promotion_id)
            }

            override fun areContentsTheSame(oldItem: PromotionResult, newItem: PromotionResult): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * AdapterListUpdateCallback turns diff results into notify calls on this adapter. The wrapper
     * adds the insertion callback to the fragment, and the differ owns the current list.
     */
    private val itemInsertedCallback = ItemInsertedAwareCallback(androidx.recyclerview.widget.AdapterListUpdateCallback(this), onItemInsertedCallback)
    private val listDiffer = ListDiffer(itemInsertedCallback, DIFF_ITEM_CALLBACK)

    /**
     * Hands the new list to the differ and returns the Boolean it produces; rows change through
     * the callbacks above.
     */
    fun submitList(list: List<PromotionResult>): Boolean {
        return this.listDiffer.submitList(list)

    }

    /**
     * Both fields are lateinit. Reading context before assignContext, for example when creating a
     * holder, throws UninitializedPropertyAccessException, and the same happens to preferences if
     * a redeem request runs before assignPreference.
     */
    lateinit var context: Context
    lateinit var preferences: SharedPreferences


    fun assignContext(context: Context) {
        this.context = context
    }
    fun assignPreference(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /**
     * Positions refer to the differ's current list, so they are valid only within 0 until
     * getItemCount().
     */
    fun getItem(position: Int): PromotionResult {
        return this.listDiffer.getItem(position)
    }

    override fun getItemCount(): Int {
        return this.listDiffer.itemCount
    }

    /**
     * Holders are built with the assigned context rather than parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionListAdapter.GiftListViewHolder {
        val v = parent.inflate(R.layout.item_gift_promotion)
        return GiftListViewHolder(context, v)
    }


    /**
     * The row listener is set again on every bind and replaces the previous one. The popup
     * receives the item read at click time, not the one captured here.
     */
    override fun onBindViewHolder(holder: PromotionListAdapter.GiftListViewHolder, position: Int) {
        holder.bindTo(getItem(position), showPromoDetailClickListener)

        holder.lyoutRoot1.setOnClickListener({
            // The item is looked up at click time using the holder's current position.
            val pos = holder.adapterPosition
            // A holder whose row is being removed or has not been laid out yet reports
            // NO_POSITION, and the tap is ignored.
            if (pos != androidx.recyclerview.widget.RecyclerView.NO_POSITION) showPromotionPopUp(preferences, context, getItem(pos))
        })

    }

    /**
     * A full rebind happens only when there are no payloads. A partial update with payloads leaves
     * the row as it was bound.
     */
    override fun onBindViewHolder(holder:  PromotionListAdapter.GiftListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }

    }

    /**
     * Builds a new untitled dialog on every tap and fills it from promotionResult. It requires
     * promotion to be non-null, and merchant whenever its fields are read; otherwise the !!
     * operators throw. Visibility is then set for one of three states: redeemed, expired or
     * active.
     */
    private fun showPromotionPopUp(preferences: SharedPreferences, context: Context, promotionResult: PromotionResult) {
        val mDialog = Dialog(context, android.R.style.Theme_Dialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mView = context.inflate(R.layout.popup_new_promotion_detail)
        // Clips the child views to the outline of the details layout.
        mView.findViewById<LinearLayout>(R.id.details_layout_promo)?.clipToOutline=true


        var qrCode: ImageView?
        var txtSerialNumber: TextView?
        if (promotionResult.promotion!!.serial_number.isNullOrEmpty()) {
            mView.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.GONE
        } else {
            mView.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.VISIBLE
            // get qr code and serial number views
            txtSerialNumber = mView.findViewById<TextView>(R.id.txt_sn)
            txtSerialNumber?.text = promotionResult.promotion!!.serial_number
            try {
                val barcodeEncoder = BarcodeEncoder()
                val widthImage = 800
                val hieghtImage = 600
                // Encodes the serial as a CODE_128 bitmap of 800 by 600 pixels. If encoding fails,
                // the error is printed and the image view stays empty while the serial text
                // remains.
                val bitmap = barcodeEncoder.encodeBitmap(promotionResult!!.promotion!!.serial_number, BarcodeFormat.CODE_128, widthImage, hieghtImage)
                qrCode = mView.findViewById<SquareImageView>(R.id.qr_code_detail)
                qrCode?.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The link row appears only for a non-empty url.
        if (promotionResult.promotion!!.url.isNullOrEmpty()) {
            mView.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.GONE
        } else {
            mView.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.VISIBLE
          mView.findViewById<TextView>(R.id.txt_details_link_promo)?.text = promotionResult.promotion!!.url
        }

        mView.findViewById<ImageView>(R.id.imgPromo)?.let {
            // Loads the second entry of image_url, so the list needs at least two elements. A null
            // list makes Glide load null, which shows the fallback image.
            GlideApp.with(context).load(promotionResult.promotion!!.image_url?.get(1)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(it)
        }
        mView.findViewById<TextView>(R.id.txt_name_promo)?.text = promotionResult.promotion!!.name
        mView.findViewById<TextView>(R.id.txt_desc_promo)?.text = promotionResult.promotion!!.description
        mView.findViewById<CircleImageView>(R.id.senderimage_promo)?.let {
            GlideApp.with(context).load(promotionResult.promotion!!.merchant!!.user_image).into(it)
        }
        mView.findViewById<TextView>(R.id.sendername_promo)?.text = promotionResult.promotion!!.merchant!!.username
        mView.findViewById<TextView>(R.id.txt_fullname_promo)?.text = promotionResult.promotion!!.merchant!!.address1

        val config = context.resources.configuration
        val locale = config.locale
        // created_at must match yyyy-MM-dd HH:mm:ss, or parse throws. The output pattern dd-M-yyyy
        // prints single-digit months without a leading zero.
        var date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",locale).parse(promotionResult.created_at)
        var formatter = SimpleDateFormat("dd-M-yyyy")
        mView.findViewById<TextView>(R.id.tvMerchantAddress)?.text = promotionResult.promotion!!.full_address
        mView.findViewById<TextView>(R.id.tvMerchantAddress)?.setOnClickListener {
            try {
                // The full address is appended to the maps query unencoded. The intent names the
                // maps app's component explicitly.
                val uri = Uri.parse("http://maps.google.com/maps?q=" + promotionResult.promotion!!.full_address)
                val mapIntent  = Intent(Intent.ACTION_VIEW, uri)
                // If the maps app is missing, startActivity throws ActivityNotFoundException. The
                // fallback then tries the store app through the market scheme, and after that the
                // store's web page.
                ;mapIntent.setComponent( ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"));
                context.startActivity(mapIntent)
            } catch ( ex: ActivityNotFoundException) {
                try {
                    val uri = Uri.parse("market://details?id=com.google.android.apps.maps")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                ex.printStackTrace()
            }

        }
        // Shows the received date parsed above. date and formatter are reassigned in the branches
        // below.
        mView.findViewById<TextView>(R.id.txt_date_received_promo)?.text = formatter.format(date.time)

        // A non-empty redeemed_at wins over isExpired. Both of these states hide the redeem
        // controls and show a status icon instead.
        if (!promotionResult.redeemed_at.isNullOrEmpty()) {
            mView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
            mView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text =context.getString(R.string.redeemed)
            mView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE;
            mView.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_redeemed)
            // Replaces the "redeemed" label set a few lines above with the formatted redemption
            // date.
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",locale).parse(promotionResult.redeemed_at)
            formatter = SimpleDateFormat("dd-M-yyyy")
            mView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = formatter.format(date.time)
            mView.findViewById<TextView>(R.id.txt_expired_title)?.text = context.getString(R.string.redeemed_at)
        } else {
            // Expired but not redeemed shows the expired text under the valid-until title and
            // shows no date.
            if (promotionResult.isExpired) {
                mView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
                mView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
                mView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = context.getString(R.string.expired)
                mView.findViewById<TextView>(R.id.txt_expired_title)?.text = context.getString(R.string.valid_until)
                mView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE;
                mView.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_expired)
            } else {
                mView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.VISIBLE
                mView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.GONE
                mView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.GONE;
                // Only a null url keeps the layout's default label. An empty url hides the link
                // row but still produces the "Book now" label.
                if (promotionResult.promotion!!.url!=null){
                    mView.findViewById<TextView>(R.id.btn_redeem_promo).text="Book now"
                }
                // The request is sent only when the item has an id. The dialog closes on every tap
                // either way.
                mView.findViewById<TextView>(R.id.btn_redeem_promo)?.setOnClickListener(View.OnClickListener { v: View? ->
                    if (promotionResult.user_promotion_id != null) sendRedeemRquest("", promotionResult.user_promotion_id!!)
                    mDialog.dismiss()
                })

                // expiry_date is shown as the valid-until date and is also the countdown target.
                date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",locale).parse(promotionResult.expiry_date)
                formatter = SimpleDateFormat("dd-M-yyyy")
                mView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = formatter.format(date.time)
                mView.findViewById<TextView>(R.id.txt_expired_title)?.text = context.getString(R.string.valid_until)

                val now: Calendar
                val d: Date
                val afterSplit: Date
                now = Calendar.getInstance()
                d = now.time
                afterSplit = date
                // The countdown length comes from PostTimeLabel.diffMilis for the current time and
                // the expiry.
                val lb = PostTimeLabel(context, d, afterSplit)
                val countTime = lb.diffMilis
                // Ticks every 1000 ms, writing MediaUtil.timeString of the remaining time. When
                // the count ends, the dialog closes.
                val countDownTimer = object : CountDownTimer(countTime, 1000) {
                    override fun onTick(l: Long) {
                        val time = MediaUtil.timeString(l)
                        mView.findViewById<TextView>(R.id.txtCountdown)?.text = time
                    }

                    override fun onFinish() {
                        mDialog.dismiss()
                        Log.d("Promotion", "onFinish")

                    }
                }.start()
                // Cancelling on dismiss stops ticks on a closed dialog. Without it, a later
                // onFinish would dismiss the dialog again.
                mDialog.setOnDismissListener { countDownTimer.cancel() }
            }
        }


        mView.findViewById<ImageView>(R.id.btn_close_promo)?.setOnClickListener(View.OnClickListener {
            mDialog.dismiss()
        })

        // The content is set only after every view is configured. The transparent window
        // background lets the layout's own shape show through.
        mDialog.setContentView(mView)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.show()

    }
    /**
     * Sends one redeem request for giftId. A progress dialog shows while it runs and is dismissed
     * on every path of both callbacks. Each call builds its own RestAdapter and reads access_token
     * from preferences, with an empty string when none is stored. The body is an OpenNotification
     * wrapping a Data that carries the id, and its action string is "redeem-promotion".
     */
    fun sendRedeemRquest(id: String, giftId: String) {

        val dialog = ProgressDialog(context)
        dialog.setMessage("Loading...")
        dialog.show()
        val data = Data(null)
        data.user_promotion_id=(giftId)
        val request = OpenNotification(data, "redeem-promotion")
        var restAdapter = RestAdapter.Builder()
                .setRequestInterceptor(UserAgentRequestInterceptor)
                .setEndpoint("https://api.promotions.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()
        val api = restAdapter.create(RetrofitApi::class.java)
        val token = preferences.getString("access_token", "")
        api
                .postRedeemPromotion(token, request, object : retrofit.Callback<Response> {
                    override fun success(wsResponse: Response, response: Response) {
                        // Kotlin's String(ByteArray) decodes the raw body as UTF-8.
                        val inputStream = response.body as TypedByteArray
                        val str = String(inputStream.bytes)

                        // The progress dialog is closed before parsing, so a malformed body leaves
                        // no spinner, only a logged exception and a short toast.
                        dialog.dismiss()
                        try {
                            val object1 = JSONObject(str)
                            // optString returns an empty string for a missing key. A body without
                            // status therefore goes to the alert branch, possibly with an empty
                            // message.
                            val status = object1.optString("status")
                            val message = object1.optString("message")
                            if (status == "success") {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                            } else {
                                // Failure messages use a non-cancelable alert that closes only
                                // through its ok button. A success message shows as a long toast.
                                val builder = AlertDialog.Builder(context)
                                builder.setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton("ok", DialogInterface.OnClickListener { dialog, id ->
                                            dialog.dismiss()
                                        })
                                val alert = builder.create()
                                alert.show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "Could not read the server response", Toast.LENGTH_LONG).show()
                        }

                    }

                    override fun failure(error: RetrofitError) {
                        // Network errors show the localized internet message. Every other kind,
                        // such as HTTP or conversion errors, shows the error's own message.
                        if (error.kind == RetrofitError.Kind.NETWORK) {
                            Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                            dialog.dismiss()
                        } else {
                            Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
                            dialog.dismiss()
                        }

                    }
                })
    }
    /**
     * Each row's views are looked up once here and reused every time the holder is rebound.
     */
    class GiftListViewHolder(context: Context,v: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
        val txtTitle: TextView = v.findViewById(R.id.txtTitle)
        val lyoutRoot1: LinearLayout = v.findViewById(R.id.lyoutRoot1)
        val txtDesc: TextView = v.findViewById(R.id.txtDesc)
        val txtCountdown1: TextView = v.findViewById(com.dalnebex.litt.R.id.txtCountdown)
        val imgPromo1 : ImageView = v.findViewById(R.id.imgPromo1)
        val lyoutRelative: RelativeLayout = v.findViewById(R.id.lyoutRelative)
        val iv_brand_image: ImageView = v.findViewById(R.id.iv_brand_image)
        val address: TextView = v.findViewById(R.id.addressText)

        /**
         * Keeps the row's running timer so the next bindTo on this holder can cancel it before
         * reuse.
         */
        var countDownTimer: CountDownTimer? = null


        /**
         * Returns the item when binding succeeds, null for a null item, and Unit when an exception
         * is caught and printed. An item whose promotion is null skips all view updates but is
         * still returned.
         */
        fun bindTo(promotionResult: PromotionResult?, showPromoDetailClickListener: (PromotionResult) -> Unit): Any? {
            // a recycled holder may still run the previous item's timer
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }

            return promotionResult?.let{

            try{

                val view= imgPromo1
                val promotion = promotionResult.promotion
                if (promotion != null) {
                promotionResult. let {
                    // Loads the second image_url entry with 50 px rounded corners, using the
                    // placeholder while loading and on error.
                    Glide.with(view.context)
                            .load(promotion.image_url?.get(1))
                            .transform( RoundedCorners(50))
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder)
                            .into(imgPromo1)

                }


                // The merchant logo uses 15 px corners and no placeholder.
                Glide.with(view.context)
                        .load(promotion.merchant?.user_image)
                        .transform( RoundedCorners(15))
                        .into(iv_brand_image)


                txtTitle.text = promotion.name
                txtDesc.text=promotion.description
                address.text = promotion.merchant?.address1

                // A row that is not redeemed first shows EXPIRED, then counts down. A null
                // expiry_date or a parse failure throws into the catch below, so the row keeps
                // that label. Parsing here uses the default locale, whereas the popup uses the
                // configuration locale.
                if (promotionResult.redeemed_at.isNullOrEmpty()) {
                    txtCountdown1.text="EXPIRED"
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault())
                    val sdff = format.parse(promotionResult.expiry_date!!)
                    val labeks = PostTimeLabel(view.context, Calendar.getInstance().time, sdff)
                    val countTimeks = labeks.diffMilis


                    // The new timer is stored before it runs so that a rebind can cancel it. Its
                    // ticks rewrite the label once a second.
                    countDownTimer = object : CountDownTimer(countTimeks, 1000) {
                        override fun onTick(l: Long) {
                            txtCountdown1.setText(MediaUtil.timeString(l))
                        }

                        // When the countdown reaches zero, or at once if the expiry is already
                        // past, this marks the row as expired.
                        override fun onFinish() {
                            txtCountdown1.setText("EXPIRED")
                        }
                    }.start()
                } else {
                    // Redeemed rows get a fixed label and no timer; any earlier timer was already
                    // cancelled at the top.
                    txtCountdown1.text="REDEEMED"
                }
                }
                // This is the value of the try block, so a successful bind returns the bound item.
                promotionResult
            } catch ( e:Exception){
                e.printStackTrace()
            }



            }
        }

    }
}
