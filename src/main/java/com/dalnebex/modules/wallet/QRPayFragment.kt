/*
 * Shows the user's wallet balance and a QR code built from a payment link fetched from the wallet
 * API. When the view is created, the fragment wires up the back button and fires two independent
 * requests: a balance request and a redemption-link request keyed by the stored user_id. It also
 * fills the balance text at once from cached preferences, and the balance callback overwrites that
 * text later. Each request builds its own RestAdapter, sends the stored access_token, and parses
 * the raw JSON body; status "success" updates a view, and any other status shows the returned
 * message in a toast. The injected preferences and interceptor must be set before onViewCreated
 * runs.
 */
package com.dalnebex.modules.wallet

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleFragment
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.inject
import com.dalnebex.models.entities.QRData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.home.HomeActivity

import javax.inject.Inject

import net.glxn.qrgen.android.QRCode

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

class QRPayFragment : SimpleFragment<QRPayViewModel>(), Retriable {


    /**
     * The balance request creates this dialog and its callbacks dismiss it; each call replaces the
     * reference, so a dialog from an earlier call is no longer reachable.
     */
    private var csprogress: ProgressDialog? = null



    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    @Inject
    lateinit var preferences: SharedPreferences


    override fun getActionBarTitle(): String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_qr_pay
    }

    override fun getViewModel(): QRPayViewModel {
        return VIEW_MODEL_FACTORY.inject(this, QRPayViewModel::class.java)
    }

    /**
     * Error and success events for this screen go through the single inner resolver below.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf<UiResolver>(
            QRPayFragmentUiResolver(this@QRPayFragment)
        ))
    }

    override fun retry()  = TODO("not implemented")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception during setup, such as a missing view id, is only printed, and the steps
        // after it are skipped.
        try {
            /**
             * Back-Button
             */
            requireView().findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
                // activity!! throws if the fragment is detached when the click arrives.
                activity!!.onBackPressed()
            }
            sendbalanceRequest("id")
            // The request goes out with whatever is stored under user_id, and the default is used
            // when nothing is stored.
            preferences.getString("user_id", "")?.let { sendQRRequest(it) }

            // Shows the cached balance with a space, e.g. "€" and "12.50" give "€ 12.50", until
            // the balance response replaces it.
            requireView().findViewById<TextView>(R.id.tv_money).text = preferences.getString("currency_symbol", "") +" "+preferences.getString("walletbalance", "0.0")
        }catch (e: Exception){
            e.printStackTrace()
        }

    }


    /**
     * Declared inner so it belongs to this fragment instance; showSuccess only navigates when the
     * message equals "success", and it casts the context, so the host must be a HomeActivity.
     */
    inner class QRPayFragmentUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

        override fun showSuccess(message: String?) {
            if (message.equals("success")) {
                val activity = context as HomeActivity
                activity.onBackPressed()
            }
        }

        /**
         * The retry option is ignored; every error becomes a short toast.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

    }




    /**
     * Shows a blocking progress dialog, then posts a "user-balance" request carrying the given id.
     */
    fun sendbalanceRequest(id: String) {
        csprogress = ProgressDialog(context)
        csprogress!!.setMessage("Loading...")
        csprogress!!.show()

        val data = Data(id)
        var balanceRequest = OpenNotification(data, "user-balance")

        val clients = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.wallet-service.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()
        val paymentApi = clients.create(RetrofitApi::class.java)


        /**
         * Get balance
         */
        val access_token = preferences.getString("access_token", "")
        paymentApi.postUSerBalance(access_token, balanceRequest, object : Callback<Response> {
            override fun success(user: Response?, response: Response) {
                // The body is read as raw bytes and decoded with the platform default charset
                // before JSON parsing.
                val body = response.body as TypedByteArray
                val str = String(body.bytes)
                // The dialog is dismissed before parsing, so a malformed body does not leave it on
                // screen.
                csprogress!!.dismiss()
                try {
                    val obj = JSONObject(str)
                    val result_status = obj.optString("status")
                    val result_message = obj.optString("message")
                    if (result_status.equals("success")) {
                        // optJSONObject returns null when "data" is absent; the following
                        // optString then throws, and the catch below absorbs it.
                        val obj = obj.optJSONObject("data")
                        val wallet_balance = obj.optString("wallet_balance")
                        val currecy_symbol = obj.optString("currecy_symbol")
                        // No separator here, e.g. "$" and "10.00" give "$10.00", unlike the spaced
                        // cached text.
                        requireView().findViewById<TextView>(R.id.tv_money).text = currecy_symbol+wallet_balance
                    }else{
                        Toast.makeText(context, result_message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                // getString and the toast need an attached fragment, so a detached fragment only
                // dismisses the dialog.
                if (!isAdded) {
                    csprogress?.dismiss()
                    return
                }
                // Network failures get the localized connectivity message; every other kind shows
                // RetrofitError's own message.
                if (error.kind === RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context,  error.message, Toast.LENGTH_LONG).show()
                }
                csprogress!!.dismiss()
            }
        })
    }

    /**
     * Asks for a redemption link for the given id, passed as user_voucher_id with return_array
     * set; unlike the balance call, it shows no progress dialog.
     */
    fun sendQRRequest(id: String) {
        val data = Data(null)
        data.user_voucher_id = id
        val redemptionLinkRequest = OpenNotification(data, "redemptionLink")
        redemptionLinkRequest.data.return_array = true

        val clients = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.wallet-service.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()
        val paymentApi = clients.create(RetrofitApi::class.java)


        /**
         * Get QR payment link
         */
        val access_token = preferences.getString("access_token", "")
        paymentApi.postQRPayCode(access_token, redemptionLinkRequest, object : Callback<Response> {
            override fun success(user: Response?, response: Response) {
                val body = response.body as TypedByteArray
                val str = String(body.bytes)
                try {
                    val obj = JSONObject(str)
                    val result_status = obj.optString("status")
                    val result_message = obj.optString("message")
                    if (result_status.equals("success")) {
                        val obj = obj.optJSONObject("data")
                        val url = obj.optString("url")

                        // The link URL is encoded into a 500×500 bitmap and shown in the QR image
                        // view.
                        val bitmap = QRCode.from(url).withSize(500, 500).bitmap()
                        requireView().findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(bitmap)
                    }else{
                        Toast.makeText(context, result_message, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                // A detached fragment drops the failure silently, since there is no dialog to
                // dismiss.
                if (!isAdded) return
                if (error.kind === RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                } else
                    Toast.makeText(context,  error.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Asks the view model for a QR code at once, then reposts itself every 5 × 60 × 1000 = 300000
     * ms on the creating thread's looper; no shown code removes the callback.
     */
    private fun refreshQRCode(){
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                mViewModel.getQRCode(QRData(preferences.getString("user_id", ""), "", true))
                handler.postDelayed(this, (5 * 60 * 1000).toLong()) //repeat after 5 min
            }
        })
    }
}
