/*
 * Shows the payment step of a gift purchase: the user can pick a saved credit card from a list,
 * pay from the wallet, or start adding or scanning a card. On view creation it fetches the wallet
 * balance over Retrofit, shows it, and caches it in preferences. It then asks the view model for
 * the user's cards, and the list it is given reaches the adapter through onDataChanged. Each
 * choice is first written into the hosting GiftActivity (use_wallet, selectedCC), and then the
 * matching callback property set by the host is invoked. The fragment must be hosted by
 * GiftActivity and have preferences injected before onViewCreated.
 */
package com.dalnebex.modules.gift

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import com.dalnebex.models.entities.CreditCard
import com.dalnebex.models.entities.CreditCardGetData
import com.dalnebex.models.entities.FollowersData
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.creditcard.CreditCardViewModel
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener

import javax.inject.Inject

import kotlin.Pair

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

class SelectCreditCardListFragment : SimpleRecyclerViewFragment<List<CreditCard>, CreditCardViewModel>(), Retriable,
        SwipeRefreshLayout.OnRefreshListener, OnItemInsertedCallback {
    private var lastVisibleInListview = 0
    private var followersData: FollowersData? = null
    /**
     * The adapter gets this fragment as its OnItemInsertedCallback, so onItemInserted below
     * scrolls the list to the new position.
     */
    private val mAdapter = SelectCreditCardAdapter(this)
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * These hooks are null until the host assigns them, and each is called with ?.invoke. A tap
     * with no hook set still updates GiftActivity but triggers nothing else.
     */
    var selectCCButton: (() -> Unit)? = null
    var selectWalletButton: (() -> Unit)? = null
    var scanCCButton: (() -> Unit)? = null
    var addCCButton: (() -> Unit)? = null

    /**
     * Every getInstance call returns a new fragment.
     */
    companion object {
        @Synchronized
        fun getInstance(): SelectCreditCardListFragment {
            return SelectCreditCardListFragment()
        }
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_selectcard
    }

    override fun getViewModel(): CreditCardViewModel {
        return inject(VIEW_MODEL_FACTORY, this, CreditCardViewModel::class.java)
    }

    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getResolution(): Resolution {
        // A single resolver is registered, so every UI outcome for this fragment goes through
        // updateUserListUiResolver.
        return DefaultResolution(mutableListOf<UiResolver>(updateUserListUiResolver(this)))
    }

    /**
     * On success it does nothing. Any error is shown as a short toast, and retryOption is ignored,
     * so no retry prompt appears here.
     */
    inner class updateUserListUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun showSuccess(message: String?) {
        }

        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun retry() {
        (mViewModel as CreditCardViewModel).retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance request is asynchronous; its result can arrive after the listeners below are
        // set or after the card list loads.
        sendbalanceRequest()

        requireView().findViewById<TextView>(R.id.nav_cancel)
                .setOnClickListener {
                    (activity as GiftActivity).selectedFriend = null
                    (activity as GiftActivity).selectedVoucher = null
                    // Cancel clears the friend and voucher held by GiftActivity before going back.
                    activity!!.onBackPressed()
                }

        requireView().findViewById<LinearLayout>(R.id.btn_add_card)
                .setOnClickListener {
                    addCCButton?.invoke()
                }

        requireView().findViewById<LinearLayout>(R.id.btn_scan_card)
                .setOnClickListener {
                    scanCCButton?.invoke()
                }

        requireView().findViewById<CardView>(R.id.btn_wallet)
                .setOnClickListener {

                    // Paying by wallet is only allowed when the stored balance covers the voucher price
                    val walletBalance = preferences.getString("wallet_balance", "00.00")!!.trim().toFloat()
                    // With "25.00" stored and a price of "30.00", 25.0 < 30.0 and the toast is
                    // shown. An empty or non-numeric string makes toFloat throw, and a null
                    // converted_balance throws at !!.
                    val voucherPrice = (activity as GiftActivity).voucherBuyData.converted_balance!!.trim().toFloat()

                    // An equal balance is enough: 30.00 against 30.00 selects the wallet and
                    // clears any chosen card.
                    if(walletBalance >= voucherPrice) {
                        (activity as GiftActivity).use_wallet = 1
                        (activity as GiftActivity).selectedCC = null
                        selectWalletButton?.invoke()
                    } else {
                        Toast.makeText(context, getString(R.string.error_money_less), Toast.LENGTH_SHORT).show()
                    }

                }

        // A missing user_id is sent as an empty string.
        val userId = preferences.getString("user_id", "")
        (mViewModel as CreditCardViewModel).getListCreditCard(CreditCardGetData(userId))
    }

    override fun setupRecyclerView() {
        mRecyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            // Nested scrolling is off and the size is fixed, so the list scrolls inside its parent
            // layout.
            layoutManager = LinearLayoutManager(mRecyclerView.context)
            itemAnimator = DefaultItemAnimator()
        }

        // RecyclerTouchListener turns taps into adapter positions; only a single tap does
        // anything.
        mRecyclerView.addOnItemTouchListener( RecyclerTouchListener(mRecyclerView.context, mRecyclerView,
                object : ClickListener {
                    override fun onClick(view: View, position: Int) {

                        (activity as GiftActivity).use_wallet = 0
                        (activity as GiftActivity).selectedCC = mAdapter.getItem(position)
                        selectCCButton?.invoke()

                    }

                    override fun onLongClick(view: View, position: Int) {

                    }
                }))
    }

    override fun onRefresh() {
        doOnRefresh()
    }

    /**
     * A pull-to-refresh only resets this counter; the balance and the card list are not requested
     * again here.
     */
    override fun doOnRefresh() {
        lastVisibleInListview = 0
    }

    override fun onDataChanged(t: List<CreditCard>) {
        mAdapter.submitList(t)
        // notifyDataSetChanged after submitList rebinds every row, whatever updates the adapter
        // has already dispatched.
        mAdapter.notifyDataSetChanged()
    }

    fun sendbalanceRequest() {

        var clientData = Data(null)
        // The request body carries an empty Data and the type string "user-balance".
        var openNotificationBody = OpenNotification(clientData, "user-balance")

        // A new RestAdapter is built on each call, using the log level from ApiEndpoints.
        val restAdapter = RestAdapter.Builder()
                .setEndpoint("https://api.giftapp.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()

        val api = restAdapter.create(RetrofitApi::class.java)

        // The stored access token is sent as-is, or an empty string if none was saved.
        val sibToken = preferences.getString("access_token","")

        api.postUSerBalance(sibToken,openNotificationBody, object : Callback<Response> {
            override fun success(t: Response?, response: Response?) {

                val body1 = response!!.body as TypedByteArray
                // The raw body bytes are decoded with the platform default charset before JSON
                // parsing.
                val response1 = String(body1.bytes)

                // Any exception inside this block is only printed. This covers bad JSON, a missing
                // "data" object, and requireView failing after the view is gone.
                try {
                    val jObj = JSONObject(response1)
                    val status = jObj.optString("status")
                    val message = jObj.optString("message")

                    // For
                    // {"status":"success","data":{"wallet_balance":"12.50","currecy_symbol":"$"}}
                    // the label becomes "$12.50" and both strings are cached. Any other status
                    // toasts the server's message.
                    if (status == "success") {
                        val data = jObj.optJSONObject("data")
                        val walletBalance = data.optString("wallet_balance")
                        val currencySymbol = data.optString("currecy_symbol")

                        val textViewWalletBalance = requireView().findViewById<View>(R.id.txt_wallet) as TextView
                        textViewWalletBalance.text = currencySymbol + walletBalance
                        preferences.edit().putString("currency_symbol", currencySymbol).apply()
                        // The wallet button reads this cached value, so a tap before this point
                        // compares against the earlier value or the "00.00" default.
                        preferences.edit().putString("wallet_balance", walletBalance).apply()

                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun failure(error: RetrofitError?) {
                // Once the fragment is detached, a failure is dropped without a toast.
                if (!isAdded) return
                // A network error shows the app's connectivity message; any other kind shows the
                // error's own message.
                if (error!!.kind === RetrofitError.Kind.NETWORK) {
                    Toast.makeText(context, getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                } else
                    Toast.makeText(context, error!!.message, Toast.LENGTH_LONG).show()
            }
        })

    }

}
