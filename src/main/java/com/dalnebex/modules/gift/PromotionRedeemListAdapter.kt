/*
 * Shows a user's promotions in a RecyclerView and opens a detail dialog for one of them, from
 * which an active, unredeemed promotion can be redeemed over the network. The host must call
 * assignContext before the list is laid out and assignPreference before a redeem is sent, because
 * context and preferences are lateinit. Each row's holder binds the merchant, text and image and
 * runs a countdown to expiry; tapping the row image calls showPromotionPopUp, which fills the
 * dialog by state (expired, active or redeemed) and may start its own countdown. The popup timer's
 * onFinish and a successful sendRedeemRquest both remove an entry from the shared listDiffer and
 * then call notifyDataSetChanged.
 */
package com.dalnebex.modules.gift

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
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

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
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
import java.util.Locale

import org.json.JSONObject

import pyxis.uzuki.live.richutilskt.utils.inflate

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Extends RecyclerView.Adapter directly with no diffing; each removal this class makes from
 * listDiffer is followed by notifyDataSetChanged, so all rows rebind.
 */
class PromotionRedeemListAdapter(
    val showPromoDetailClickListener: (PromotionResult) -> Unit,
    function: (PromotionResult) -> Unit
) : RecyclerView.Adapter<PromotionRedeemListAdapter.GiftListViewHolder>(){

    var isGridVoucher : Boolean = true

    /**
     * Backing list for the rows; it is mutated in place by the popup timer's onFinish and by a
     * successful redeem response.
     */
    private var listDiffer : MutableList<PromotionResult> = mutableListOf()
    /**
     * Used in onCreateViewHolder, in every bind and in every dialog, so assignContext has to run
     * before the RecyclerView first creates holders, or the lateinit access throws.
     */
    lateinit var context: Context
    /**
     * Read only in sendRedeemRquest to fetch the access token, so it must be assigned before the
     * first redeem is confirmed.
     */
    lateinit var preferences: SharedPreferences

    companion object {
    }

    fun getisGridVoucher(): Boolean {
        return isGridVoucher
    }

    fun setIsGridVoucher(isGridBrag: Boolean) {
        isGridVoucher = isGridBrag
    }

    /**
     * The cast keeps the caller's list object rather than a copy, so removals made later by this
     * adapter change that same list; this method does not call notifyDataSetChanged itself.
     */
    fun submitList(list: List<PromotionResult>) {
        listDiffer = list as MutableList<PromotionResult>
    }

    fun assignContext(context: Context ) {
        this.context = context
    }

    fun assignPreference(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    /**
     * Indexes listDiffer directly, so a position outside 0 until getItemCount() throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): PromotionResult {
        return listDiffer[position]
    }

    override fun getItemCount() = listDiffer.size

    /**
     * Inflates item_gift_promotion and hands the adapter's context to the holder, which looks up
     * all of its views once here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListViewHolder {
        val v = parent.inflate(R.layout.item_gift_promotion)
        return GiftListViewHolder(context, v)
    }

    override fun onBindViewHolder(holder: GiftListViewHolder, position: Int) {
        // Binding always goes through bindTo, which cancels the holder's previous countdown before
        // starting a new one.
        holder.bindTo(context, getItem(position))
        // A new listener replaces the old one on every bind; it calls getItem with the position
        // captured at this bind when the image is tapped.
        holder.imgPromo1.setOnClickListener {
            showPromotionPopUp(context, getItem(position),position)
        }
    }

    /**
     * RecyclerView calls this overload; with a non-empty payload list, only the no-op listener
     * below is set and nothing else on the row is refreshed.
     */
    override fun onBindViewHolder(holder: GiftListViewHolder, position: Int, payloads: MutableList<Any>) {
        // Gives lyoutRelative an empty click listener on every bind, so the view is clickable but
        // a tap does nothing.
        holder.lyoutRelative.setOnClickListener {  }
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    class GiftListViewHolder(context: Context, v: View) : RecyclerView.ViewHolder(v) {
        val txtTitle = itemView.findViewById(R.id.txtTitle) as TextView
        val lyoutRoot1 = itemView.findViewById(R.id.lyoutRoot1) as LinearLayout
        val txtDesc = itemView.findViewById(R.id.txtDesc) as TextView
        /**
         * This id comes from a different generated R class than the other views in the holder.
         */
        val txtCountdown1 = itemView.findViewById(com.dalnebex.litt.R.id.txtCountdown) as TextView
        val txtStatus = itemView.findViewById(R.id.txtStatus) as TextView
        /**
         * Holds the timer for the row currently bound so the next bindTo can cancel it when the
         * holder is recycled.
         */
        var countDownTimer: CountDownTimer? = null
        val imgPromo1 = itemView.findViewById(R.id.imgPromo1) as ImageView

        val lyoutRelative = itemView.findViewById(R.id.lyoutRelative) as RelativeLayout
        val iv_brand_image = itemView.findViewById(R.id.iv_brand_image) as ImageView
        val address = itemView.findViewById(R.id.addressText) as TextView


        fun bindTo(context: Context, promotionResult: PromotionResult) {
            // Without this cancel, a recycled holder's old timer would keep writing another item's
            // countdown into txtCountdown1.
            countDownTimer?.cancel()
            // Any exception in binding (a null expiry_date, a date parse error, a null promotion
            // or an empty image list) is printed and ends the bind, leaving later views as they
            // were.
            try {


                if(promotionResult.promotion != null){
                    Glide.with(context).load(promotionResult.promotion?.merchant?.user_image).transform(RoundedCorners(15)).into(iv_brand_image)
                    txtTitle.text = promotionResult.promotion?.name
                    txtDesc.text = promotionResult.promotion?.description
                    address.text = promotionResult.promotion?.merchant?.address1

                    // An empty or null redeemed_at means the promotion is still open, so the row
                    // shows a countdown; otherwise it is marked as redeemed.
                    if(promotionResult.redeemed_at.isNullOrEmpty()){
                        // Shown until the first onTick replaces it; if the expiry is already past,
                        // the duration is not positive and CountDownTimer calls onFinish at once
                        // from start().
                        txtCountdown1.text = "EXPIRED"
                        txtStatus.visibility = View.GONE

                        val loc = Locale.getDefault()
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc)
                        // expiry_date must be non-null and in the yyyy-MM-dd HH:mm:ss form; a null
                        // throws from the !! and is caught by the outer catch.
                        val endDate = format.parse(promotionResult.expiry_date!!)
                        val instance = Calendar.getInstance()
                        val currentTime = instance.time
                        // PostTimeLabel is given now and the expiry date, and its diffMilis sets
                        // the timer's length.
                        val diffTime = PostTimeLabel(context,currentTime,endDate)
                        val diffMilis = diffTime.diffMilis


                        // Ticks every 1000 ms, so the label changes once a second until expiry.
                        countDownTimer = object : CountDownTimer(diffMilis, 1000) {

                            override fun onTick(millisUntilFinished: Long) {
                                val time = MediaUtil.timeString(millisUntilFinished)
                                txtCountdown1.text = time
                            }

                            // On expiry, the row switches its status label to a visible black
                            // EXPIRED badge.
                            override fun onFinish() {
                                txtCountdown1.text = "EXPIRED"
                                txtStatus.text = "EXPIRED"
                                txtStatus.visibility = View.VISIBLE
                                txtStatus.setBackgroundColor(context.getColor(R.color.black))
                            }
                        }.start()
                    }else
                    {
                        // Redeemed rows get no timer; the countdown field and a dark red status
                        // badge both read REDEEMED.
                        txtCountdown1.text = "REDEEMED"
                        txtStatus.text = "REDEEMED"
                        txtStatus.visibility = View.VISIBLE
                        txtStatus.setBackgroundColor(context.getColor(R.color.colordarkRed))
                    }

                }


                // Picks the second image when there is more than one: with 3 URLs index 1 loads,
                // with 1 URL index 0 loads, and with none get(0) throws and the catch skips the
                // image.
                if(promotionResult.promotion!!.image_url!!.size > 1){
                    Glide.with(context).load(promotionResult.promotion?.image_url?.get(1)).
                    transform(RoundedCorners(50)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                        .into(imgPromo1)

                }else
                {
                    Glide.with(context).load(promotionResult.promotion?.image_url?.get(0)).
                    transform(RoundedCorners(50)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                        .into(imgPromo1)
                }

            }catch (e:Exception)
            {
                e.printStackTrace()
            }

        }
    }

    /**
     * Builds the detail dialog in three parts: fixed fields, then the state branch (expired,
     * active or redeemed) that sets buttons, dates and the timer, then the image and show.
     */
    private fun showPromotionPopUp(context: Context, promotionResult: PromotionResult,pos:Int) {
        // The dialog's content view is set only at the end, after all child views are filled.
        val mBuilder = Dialog(context, android.R.style.Theme_Dialog)
        mBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mDialogView = context.inflate(R.layout.popup_new_promotion_detail)

        // Clips the details layout's children to its background outline, so the content follows
        // the background's shape.
        mDialogView.findViewById<LinearLayout>(R.id.details_layout_promo)?.clipToOutline = true

        // Dereferences promotion with !!, so a null promotion throws here before the dialog is
        // shown.
        if (promotionResult?.promotion!!.serial_number.isNullOrEmpty()) {
            mDialogView.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.GONE
        } else {
            mDialogView.findViewById<TextView>(R.id.btn_show_barcode)?.visibility = View.GONE
            mDialogView.findViewById<TextView>(R.id.txt_sn)?.text = promotionResult?.promotion?.serial_number
            try {
                val barcodeEncoder = BarcodeEncoder()
                // Encodes the serial number as an 800x600 CODE_128 barcode; if encoding fails, the
                // error is printed and the image view stays empty.
                val bitmap = barcodeEncoder.encodeBitmap(promotionResult?.promotion?.serial_number, BarcodeFormat.CODE_128, 800, 600)

                mDialogView.findViewById<SquareImageView>(R.id.qr_code_detail)?.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The link row is shown only for a non-empty url.
        if(promotionResult?.promotion?.url.isNullOrEmpty()){
            mDialogView.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.GONE
        }else{
            mDialogView.findViewById<LinearLayout>(R.id.layoutLink)?.visibility = View.VISIBLE
            mDialogView.findViewById<TextView>(R.id.txt_details_link_promo)?.text = promotionResult?.promotion?.url
        }

        mDialogView.findViewById<TextView>(R.id.txt_name_promo)?.text = promotionResult?.promotion?.name
        mDialogView.findViewById<TextView>(R.id.txt_desc_promo)?.text = promotionResult?.promotion?.description

        mDialogView.findViewById<CircleImageView>(R.id.senderimage_promo)?.let {
            GlideApp.with(context).load(promotionResult?.promotion!!.merchant!!.user_image).into(it)
        }
        mDialogView.findViewById<TextView>(R.id.sendername_promo)?.text = promotionResult?.promotion!!.merchant!!.username
        mDialogView.findViewById<TextView>(R.id.txt_fullname_promo)?.text = promotionResult?.promotion!!.merchant!!.address1
        mDialogView.findViewById<TextView>(R.id.tvMerchantAddress)?.text = promotionResult?.promotion?.full_address

        // Tapping the address opens a map search for full_address, with the address URI-encoded.
        mDialogView.findViewById<TextView>(R.id.tvMerchantAddress)?.setOnClickListener {
            try {
                val gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(promotionResult?.promotion!!.full_address))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Targets the maps app's activity directly, which throws ActivityNotFoundException
                // when that app is not installed.
                mapIntent.setComponent(ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"))
                context.startActivity(mapIntent)

            } catch (e: ActivityNotFoundException) {
                // Fallback order: the store listing through the market scheme, then the same
                // listing over http if no app handles market links.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"))
                    context.startActivity(intent)

                } catch (innerEx: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"))
                    context.startActivity(intent)
                }

                e.printStackTrace()
            }
        }


        // created_at must be non-null and in yyyy-MM-dd HH:mm:ss form; it is shown as dd-M-yyyy,
        // so month 3 prints as "3" while day 5 prints as "05".
        val loc = context.getResources().getConfiguration().locale
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc)
        val date_created = format.parse(promotionResult?.created_at)
        val dayFormat = SimpleDateFormat("dd-M-yyyy")
        mDialogView.findViewById<TextView>(R.id.txt_date_received_promo)?.text = dayFormat.format(date_created.getTime())

        // Three states: unredeemed and expired, unredeemed and active, and redeemed (the final
        // else).
        if (promotionResult.redeemed_at.isNullOrEmpty()) {

            // Expired offers hide the redeem controls and show the expired image; the labels are
            // set to the expired and valid-until strings.
            if(promotionResult.isExpired){
                mDialogView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
                mDialogView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
                mDialogView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
                mDialogView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = context.getString(R.string.expired)
                mDialogView.findViewById<TextView>(R.id.txt_expired_title)?.text= context.getString(R.string.valid_until)

                mDialogView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE
                mDialogView.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_expired)
            }else{

                mDialogView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.VISIBLE
                mDialogView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.VISIBLE
                mDialogView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.GONE

                mDialogView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.GONE


                // A null or empty url counts as "no link" here.
                if(!promotionResult?.promotion?.url.isNullOrEmpty()){
                    // With a url, the button reads "Book now" and opens the url in a browser, and
                    // the promo code is underlined and copies itself to the clipboard on tap.
                    mDialogView.findViewById<TextView>(R.id.btn_redeem_promo).setText("Book now")
                    mDialogView.findViewById<TextView>(R.id.tv_promocode).setText(promotionResult?.promotion?.promo_code)
                    mDialogView.findViewById<TextView>(R.id.tv_promocode).underline()
                    mDialogView.findViewById<TextView>(R.id.tv_promocode).setOnClickListener(View.OnClickListener {

                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("LITT Promo", promotionResult.promotion!!.promo_code)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context,"Copied to clipboard", Toast.LENGTH_LONG).show()
                    })
                    // The url was already checked as non-empty above, so this null check passes
                    // whenever this branch runs.
                    mDialogView.findViewById<TextView>(R.id.btn_redeem_promo).setOnClickListener {
                        if(promotionResult.promotion!!.url != null){
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(promotionResult.promotion!!.url))
                            context.startActivity(browserIntent)
                        }

                    }
                    // Only a null promo_code hides the code row; an empty one keeps it visible.
                    if(promotionResult?.promotion?.promo_code == null){
                        mDialogView.findViewById<LinearLayout>(R.id.lyoutPromo).visibility = View.GONE
                    }
                }else
                {
                    // Without a url, the promo code row is hidden and the button asks for
                    // confirmation before redeeming through the API.
                    mDialogView.findViewById<LinearLayout>(R.id.lyoutPromo).visibility = View.GONE
                    mDialogView.findViewById<TextView>(R.id.btn_redeem_promo)?.setOnClickListener(View.OnClickListener {
                        val builder = AlertDialog.Builder(context)
                        with(builder)
                        {
                            setMessage("Are you sure you want to redeem the promotion?")
                            // Dismissing first also fires the dialog's dismiss listener, which
                            // cancels popupTimer; the request then runs only when
                            // user_promotion_id is non-null.
                            setPositiveButton(android.R.string.yes) { dialog, which ->
                                mBuilder.dismiss()
                                if(promotionResult.user_promotion_id != null){
                                    sendRedeemRquest("",promotionResult.user_promotion_id!!,pos)
                                }
                            }
                            setNegativeButton(android.R.string.no) { dialog, which ->
                                mBuilder.dismiss()
                            }
                            show()
                        }
                    })
                }


                // These shadow the earlier loc and format with the same values; they parse
                // expiry_date for the valid-until label and the countdown.
                val loc = context.getResources().getConfiguration().locale
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc)
                val endDate = format.parse(promotionResult?.expiry_date)
                val dayFormat = SimpleDateFormat("dd-M-yyyy")
                mDialogView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = dayFormat.format(endDate.getTime())
                mDialogView.findViewById<TextView>(R.id.txt_expired_title)?.text= context.getString(R.string.valid_until)

                // The popup countdown is measured from now to endDate in the same way as the row
                // timer in bindTo.
                val instance = Calendar.getInstance()
                val currentTime = instance.time
                val diffTime = PostTimeLabel(context,currentTime,endDate)
                val diffMilis = diffTime.diffMilis


                // This timer is cancelled when the dialog is closed. On expiry while the dialog is
                // open it removes the promotion from the list and refreshes the adapter.
                val popupTimer = object : CountDownTimer(diffMilis, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        val time = MediaUtil.timeString(millisUntilFinished)
                        mDialogView.findViewById<TextView>(R.id.txtCountdown)?.text = time
                    }

                    override fun onFinish() {
                        // remove uses PromotionResult equality and drops the first equal entry, if
                        // there is one.
                        listDiffer.remove(promotionResult)
                        notifyDataSetChanged()
                        mBuilder.dismiss()
                        Log.d("Promotion","onFinish")
                    }
                }.start()
                mBuilder.setOnDismissListener { popupTimer.cancel() }
            }
        } else {
            // Redeemed promotions hide the redeem controls and show the redeemed image, with the
            // redeemed date in the valid-until field.
            mDialogView.findViewById<LinearLayout>(R.id.layoutBottom_promo)?.visibility = View.GONE
            mDialogView.findViewById<TextView>(R.id.btn_redeem_promo)?.visibility = View.GONE
            mDialogView.findViewById<LinearLayout>(R.id.layout_expired_promo)?.visibility = View.VISIBLE
            mDialogView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = context.getString(R.string.redeemed)
            mDialogView.findViewById<ImageView>(R.id.img_redeemed)?.visibility = View.VISIBLE
            mDialogView.findViewById<ImageView>(R.id.img_redeemed)?.setImageResource(R.drawable.ic_gift_redeemed)

            // Uses the format declared before the state branch, so redeemed_at must also be in
            // yyyy-MM-dd HH:mm:ss form.
            val redeemedFormat = format.parse(promotionResult?.redeemed_at)
            val dayFormat = SimpleDateFormat("dd-M-yyyy")
            mDialogView.findViewById<TextView>(R.id.txt_valid_until_promo)?.text = dayFormat.format(redeemedFormat.getTime())
            mDialogView.findViewById<TextView>(R.id.txt_expired_title)?.text = context.getString(R.string.redeemed_at)
        }


        // Closing goes through dismiss, so a running popup timer is cancelled through the dismiss
        // listener set above.
        mDialogView.findViewById<ImageView>(R.id.btn_close_promo)?.setOnClickListener {
            mBuilder.dismiss()
        }

        try {

            // Same image choice as in bindTo (the second URL when there are several), without
            // rounded corners; an error is printed and the dialog is still shown.
            if(promotionResult.promotion!!.image_url!!.size > 1){
                GlideApp.with(context).load(promotionResult.promotion!!.image_url?.get(1)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                    .into(mDialogView.findViewById<ImageView>(R.id.imgPromo))
            }else{
                GlideApp.with(context).load(promotionResult.promotion!!.image_url?.get(0)).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)
                    .into(mDialogView.findViewById<ImageView>(R.id.imgPromo))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBuilder.setContentView(mDialogView)
        // A transparent window background lets the layout's own background and its clipped outline
        // show instead of the default dialog frame.
        mBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBuilder.show()
    }

    /**
     * ORs in the underline flag, so other paint flags already set on the TextView are kept.
     */
    fun TextView.underline() {
        setPaintFlags(getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    /**
     * Posts a "redeem-promotion" request for giftId. On success the entry with that
     * user_promotion_id is removed from the list.
     */
    fun sendRedeemRquest(id: String,giftId: String, pos: Int) {
        // Blocks the screen with a progress dialog; it is dismissed in both success and failure
        // callbacks.
        var progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Loading...")
        progressDialog.show()

        // The request body is a Data holding only user_promotion_id, wrapped in an
        // OpenNotification of type "redeem-promotion".
        val data  = Data(null)
        data.user_promotion_id = giftId
        val redeemRequest = OpenNotification(data,"redeem-promotion")
        // A RestAdapter is built for each call, with the user-agent interceptor and the shared log
        // level.
        val restAdapter = RestAdapter.Builder()
            .setRequestInterceptor(UserAgentRequestInterceptor)
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val giftService = restAdapter.create(RetrofitApi::class.java)
        // The token comes from the "access_token" preference and is sent with the request.
        val token = preferences.getString("access_token", "")
        giftService.postRedeemPromotion(token, redeemRequest, object : Callback<Response> {
            override fun success(user: Response?, response: Response) {

                // Reads the raw body bytes by casting to TypedByteArray, then dismisses the
                // progress dialog before parsing.
                val jsonString = String((response.body as TypedByteArray).bytes)
                progressDialog.dismiss()
                var status: String = ""
                var message: String = ""
                try {
                    val `object` = JSONObject(jsonString)
                    status = `object`.optString("status")
                    message = `object`.optString("message")

                    // Only a status of exactly "success" removes the entry; any other status shows
                    // the server's message in a modal alert.
                    if(status == "success"){

                        // Matches by user_promotion_id rather than by pos, so the right entry is
                        // removed even if the list changed; an index of -1 (already removed, for
                        // example by the popup timer) skips removal.
                        val index = listDiffer.indexOfFirst { it.user_promotion_id == giftId }
                        if (index >= 0) listDiffer.removeAt(index)
                        notifyDataSetChanged()

                    }else {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("ok", { dialogInterface, i -> dialogInterface.dismiss() })
                        //Creating dialog box
                        val alert = builder.create()
                        alert.show()
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            override fun failure(error: RetrofitError) {
                // Network failures show the localized internet message; all other kinds show the
                // error's own message.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.internet_msg),
                        Toast.LENGTH_LONG
                    ).show()

                    progressDialog.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        error.message,
                        Toast.LENGTH_LONG
                    ).show()

                    progressDialog.dismiss()
                }
            }
        })
    }
}
