/*
 * Binds each conversion option to a row showing its points and dollar amount, and enables the
 * redeem button only when the balance covers the points. A tap asks for confirmation in an
 * AlertDialog, then sendNotiDetailRequest posts the points with the stored token. A success
 * response makes the hosting activity refresh the balance and animate; any other response or
 * failure shows a toast.
 */
package com.dalnebex.adapters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.injections.UserAgentRequestInterceptor
import com.dalnebex.models.entities.Reward_point_conversion_options
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.wallet.RedeemPointsActivity
import com.dalnebex.utils.PrefrenceUtil

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Lists point-to-cash conversion options. An option can be redeemed only when the balance covers
 * its points. On success the context is cast to RedeemPointsActivity, so it must be one.
 */
class RewardsAdapter(private val context: Context, points: List<Reward_point_conversion_options>, balance: Double): RecyclerView.Adapter<RewardsAdapter.NotifsViewHolder>() {
    /**
     * Both are public vars read at bind time; reassigning them does not redraw rows, since nothing
     * here notifies the adapter.
     */
    var data: List<Reward_point_conversion_options>
    var balance: Double = 0.00
    var selectedPos = RecyclerView.NO_POSITION

    init {
        this.data = points
        this.balance = balance
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifsViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_points, parent, false)
        return NotifsViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): Reward_point_conversion_options {
        return data[position]
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(notifsVH: NotifsViewHolder, pos: Int) {
        try {
            val item = data[pos]
            // points is a string, used as label text and, once parsed, in the balance check. An
            // amount of 5.0 shows as "$5.00".
            notifsVH.tvPoints.text = item.points + " points"
            notifsVH.tvDollars.text = "$" + String.format("%.2f", item.amount)

            // An equal balance is enough: 100 points enable an option costing 100 points.
            if (balance >= item.points.toDouble()) {
                notifsVH.bRedeem.isEnabled = true
                notifsVH.bRedeem.setBackgroundResource(R.drawable.bg_rounded_primary)

                // The confirmation captures this row's item, so Yes redeems the option that was
                // tapped.
                notifsVH.bRedeem.setOnClickListener {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage("Do you want to redeem Points?")
                    builder.setPositiveButton(android.R.string.yes
                    ) { _, _ ->
                        sendNotiDetailRequest(item.points)
                    }
                    builder.setNegativeButton(android.R.string.no
                    ) { _, _ -> }
                    builder.show()
                }
            } else {
                // A disabled button delivers no clicks, so a listener left from an earlier binding
                // of a recycled row does not fire.
                notifsVH.bRedeem.isEnabled = false
                notifsVH.bRedeem.setBackgroundColor(context.getColor(R.color.grey))
            }
        } catch (e: Exception) {
            // Any exception, such as points that are not numeric, stops binding this row at the
            // failing step.
            e.stackTrace
        }
    }

    /**
     * The parameter carries a points value, not an id; it is sent as Data.points with the action
     * "redeem-reward-points".
     */
    fun sendNotiDetailRequest(id: String) {
        val data = Data()
        data.points = id
        val openNotification = OpenNotification(data, "redeem-reward-points")

        val retrofit: RetrofitApi
        // A new RestAdapter and API proxy are built on every request.
        val mRestAdapter = RestAdapter.Builder()
            .setRequestInterceptor(UserAgentRequestInterceptor)
            .setEndpoint(
                "https://api.rewards.example/api/v2")
            .setLogLevel(
                ApiEndpoints.LOG_LEVEL)
                .build()

        retrofit = mRestAdapter.create(RetrofitApi::class.java)
        // The same stored token authorizes this request and the balance refresh after success.
        val token = PrefrenceUtil.getPrefrence(context, PrefConstants.PREF_INTENT)
        retrofit.postRedeemPoints(token, openNotification, object : Callback<Response> {
            override fun success(user: Response, response: Response) {

                var myResp: String? = null

                // The raw body bytes are decoded to a string before JSON parsing; malformed JSON
                // ends in the catch below and shows no message.
                val bodyIn = response.body as TypedByteArray
                myResp = String(bodyIn.bytes)
                try {
                    val obj = JSONObject(myResp)

                    val status = obj.optString("status")
                    // optString gives an empty string for a missing key, so a response without a
                    // status falls to the toast branch.
                    val message = obj.optString("message")
                    if (status == "success") {
                        (context as RedeemPointsActivity).sendbalanceRequest(token)
                        // After the cast above, context is smart-cast to RedeemPointsActivity,
                        // which is why showAnimation resolves.
                        context.showAnimation()

                    } else
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError) {
                // Network errors show the app's connectivity message; other errors show
                // RetrofitError's own message.
                if (error.kind == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, context.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                } else
                    Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Looks up the row's three views once per holder, so binding only sets values.
     */
    class NotifsViewHolder (v: View): RecyclerView.ViewHolder(v) {
        val tvPoints: TextView = v.findViewById(R.id.tvPoints)
        val tvDollars: TextView = v.findViewById(R.id.tvDollars)
        val bRedeem: Button = v.findViewById(R.id.bRedeem)
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    fun setOnItemClickListener(myClickListener: MyClickListener?) {
        this.myClickListener = myClickListener
    }

    private var myClickListener: MyClickListener? = null

    interface MyClickListener {
        fun onItemClick(position: Int, v: View)
    }
}
