/*
 * Shows the user's wallet balance, reward-point balance and a list of point conversion options,
 * which are fetched once when the screen is created. onCreate calls sendbalanceRequest. That
 * method posts a "user-balance" request through Retrofit with a value read from preferences, and
 * handles the reply in its callback. A successful reply fills the two balance labels, hides the
 * progress bar and passes the parsed options and the point balance to RewardsAdapter in the
 * list_points RecyclerView. Server errors, parsing errors and network errors each end in a toast,
 * and showAnimation plays a confetti burst on demand.
 */
package com.dalnebex.modules.wallet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.R
import com.dalnebex.adapters.RewardsAdapter
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.models.entities.Brag
import com.dalnebex.models.entities.Reward_point_conversion_options
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.dashboard.FeedViewModel
import com.dalnebex.utils.PrefrenceUtil

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import javax.inject.Inject

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

class RedeemPointsActivity : AppCompatActivity() {
    private var bragList: ArrayList<Brag> = ArrayList()
    private var mLayoutManager: LinearLayoutManager? = null
    @Inject
    lateinit var mLoginViewModel: FeedViewModel

    var currentFragmentTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points)

        // An exception thrown while building or sending the request is only logged, so the screen
        // still opens with its layout and back button.
        try {
            sendbalanceRequest("dfd")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        findViewById<ImageButton>(R.id.ibPostBack).setOnClickListener {
            finish()
        }
    }


    /**
     * Back finishes the activity directly, and the event is still passed to super, whose return
     * value tells the system whether the key was handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Wraps the base context so ViewPump can intercept view inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    fun sendbalanceRequest(
        id: String
    ) {
        val data = Data(null)
        val balanceRequest = OpenNotification(data, "user-balance")
        // A new RestAdapter is built on every call against a fixed endpoint, with its log level
        // taken from ApiEndpoints.
        val restAdapter = RestAdapter.Builder()
            .setEndpoint("https://api.service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL).build()
        val api = restAdapter.create(RetrofitApi::class.java)

        var prefrence = PrefrenceUtil.getPrefrence(this, PrefConstants.PREF_INTENT)

        api.postUSerBalance(
            prefrence, balanceRequest, object :
                Callback<Response> {
                override fun success(user: Response, response: Response) {

                    // The body is read as raw bytes and decoded as UTF-8 before JSON parsing.
                    val body = response.body as TypedByteArray
                    val cloneArray = body.bytes
                    val json = String(cloneArray)
                    try {

                        val jsonObject = JSONObject(json)
                        val status = jsonObject.optString("status")
                        val message = jsonObject.optString("message")
                        // Only the exact status "success" counts; any other value, including a
                        // missing status, shows the server's message instead.
                        if (status == "success") {

                            // If "data" is absent, walletObject is null and the next call throws,
                            // which the catch below turns into the error toast.
                            val walletObject = jsonObject.optJSONObject("data")
                            val walletBalance = walletObject.optString("wallet_balance")
                            // optDouble yields NaN when the field is missing, and NaN.toInt() is
                            // 0, so the points label then shows 0; a present value such as 150.7
                            // is shown truncated as 150.
                            val reward_point_balance = walletObject.optDouble("reward_point_balance")
                            val currecy_symbol = walletObject.optString("currecy_symbol")

                            // The symbol is placed directly before the amount with no space, so
                            // "$" and "12.50" show as "$12.50".
                            findViewById<TextView>(R.id.tvBalance).setText("" + currecy_symbol + "" + walletBalance)
                            findViewById<TextView>(R.id.tvPointsBalance).setText("" + reward_point_balance.toInt())

                            // If the options array is missing, toString() throws inside the try,
                            // so the progress bar is hidden and an error toast is shown instead.
                            val jsHistoryArray = walletObject.optJSONArray("reward_point_conversion_options")
                            val gson = GsonBuilder().create()
                            val datas = gson.fromJson(jsHistoryArray.toString(),
                                Array<Reward_point_conversion_options>::class.java)

                            val mRewardItemList =  datas!!.toMutableList()

                            findViewById<ProgressBar>(R.id.progressPoints).visibility = View.GONE
                            // The adapter receives the unrounded point balance, not the truncated
                            // value shown in the points label.
                            val adapter = RewardsAdapter(this@RedeemPointsActivity, mRewardItemList, reward_point_balance)
                            findViewById<RecyclerView>(R.id.list_points).layoutManager = LinearLayoutManager(this@RedeemPointsActivity)
                            findViewById<RecyclerView>(R.id.list_points).adapter = adapter
                        } else {
                            Toast.makeText(this@RedeemPointsActivity, message, Toast.LENGTH_LONG).show()
                        }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        findViewById<ProgressBar>(R.id.progressPoints).visibility = View.GONE
                        Toast.makeText(this@RedeemPointsActivity, "Could not load reward points", Toast.LENGTH_LONG).show()
                    }

                }

                override fun failure(error: RetrofitError) {
                    // Network-kind failures get the localized connectivity message, and every
                    // other kind shows the Retrofit error text.
                    if (error.kind === RetrofitError.Kind.NETWORK) {
                        Toast.makeText(
                            this@RedeemPointsActivity,
                            this@RedeemPointsActivity.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(this@RedeemPointsActivity, error.message, Toast.LENGTH_LONG).show()
                    }
                }
            })
    }

    fun showAnimation() {

        findViewById<KonfettiView>(R.id.viewKonfetti).visibility = View.VISIBLE
        findViewById<KonfettiView>(R.id.viewKonfetti).build()
            .addColors(getColor(R.color.colorPrimary), getColor(R.color.colorPrimaryDark), Color.WHITE)
            .setDirection(0.0, 359.0)
            .setSpeed(5f, 10f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(Shape.RECT, Shape.Circle)
            .addSizes(Size(12))
            .setPosition(-50f, findViewById<KonfettiView>(R.id.viewKonfetti).getWidth() + 50f, -50f, -50f)
            .streamFor(500, 2000L)
    }
}
