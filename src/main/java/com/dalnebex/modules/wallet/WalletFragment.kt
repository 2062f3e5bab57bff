/*
 * Shows the user's wallet screen: a paged transaction history list, a balance fetched from the
 * server, and shortcut buttons to pay, buy, redeem and locate merchants. History pages are
 * requested through the injected WalletViewModel, and results arrive in onDataChanged, which feeds
 * the adapter. A scroll listener on the enclosing NestedScrollView asks for the next page when the
 * bottom is reached, using walletData to remember the last page requested. The balance is fetched
 * on every onResume by a direct Retrofit call, then written to the view and to SharedPreferences.
 */
package com.dalnebex.modules.wallet

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalnebex.R
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.analytics.FirebaseEventManager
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
import com.dalnebex.models.entities.WalletData
import com.dalnebex.models.entities.WalletDataResult
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.gift.GiftActivity
import com.dalnebex.modules.gift.MerchantLocatorFragment
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.PrefrenceUtil
import com.dalnebex.utils.RecyclerTouchListener

import javax.inject.Inject

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Relies on the base class for mViewModel and mRecyclerView. It implements Retriable so retry
 * requests go to the view model, and OnItemInsertedCallback so the adapter can scroll the list to
 * new rows.
 */
class WalletFragment : SimpleRecyclerViewFragment<List<WalletDataResult>, WalletViewModel>(), Retriable, OnItemInsertedCallback {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * The adapter gets this fragment as its OnItemInsertedCallback, so inserted rows call back
     * into onItemInserted below.
     */
    private val mAdapter = WalletTransactionHistoryAdapter(this)

    /**
     * Smooth-scrolls the list so the row the adapter just inserted becomes visible.
     */
    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getActionBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet
    }

    override fun getViewModel(): WalletViewModel {
        return inject(VIEW_MODEL_FACTORY, this, WalletViewModel::class.java)
    }

    /**
     * Holds the most recently requested page; the scroll listener derives the next page number
     * from it.
     */
    lateinit var walletData:WalletData
    lateinit var walletDataResult:List<WalletDataResult>
    lateinit var username: String
    /**
     * Largest scrollY at which a page load was last triggered; starts at 0 so the first bottom
     * reach can trigger.
     */
    private var lastVisibleInListview = 0
    companion object {
        fun newInstance() = WalletFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when no username is stored; onViewCreated builds its first
        // request from this value.
        username = preferences.getString("username", "").toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // History paging starts at page 1.
            walletData  = WalletData(username, 1)
            (mViewModel as WalletViewModel).userTransactionHistory(walletData)


            try {
                // The pay button is made visible only when the merchant preference is not "1"; any
                // exception here is only logged.
                if (PrefrenceUtil.getPrefrence(context, PrefConstants.PREF_IS_MERCHANT) != "1") {
                    val rewards =  requireView().findViewById<ImageView>(R.id.cl_pay)
                    rewards.visibility=View.VISIBLE
                }
            }catch (e :Exception){
                e.printStackTrace()
            }
            // The click assumes the host activity is a WalletActivity, and the cast throws if it
            // is not.
            requireView().findViewById<ImageView>(R.id.cl_pay).setOnClickListener {
                val fragmentTransfer = QRPayFragment()
                (activity as WalletActivity).setCurrent(fragmentTransfer, "qrPayFragment", false)
            }

            requireView().findViewById<ImageView>(R.id.cl_buy).setOnClickListener {
                startActivity(Intent(it.context, GiftActivity::class.java))
            }

            requireView().findViewById<ImageView>(R.id.lyoutRewards).setOnClickListener {
                startActivity(Intent(it.context,RedeemPointsActivity::class.java))
            }
            requireView().findViewById<ImageView>(R.id.lyoutLocator).setOnClickListener {
                startActivity(FragmentContainerActivity.createIntent(requireContext(), MerchantLocatorFragment::class.java))
            }

            requireView().findViewById<ImageView>(R.id.ivback).setOnClickListener {
                activity!!.onBackPressed()
            }
            FirebaseEventManager.logEventTBD()

            // Loads the next page of transactions once the list is scrolled to the bottom
            requireView().findViewById<NestedScrollView>(R.id.scrollView)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val view = v.getChildAt(0)
                    val diff = view.measuredHeight - v.measuredHeight
                    // Bottom of the content is reached when scrollY reaches child height minus
                    // viewport height, e.g. 3000 - 1200 = 1800. A page loads only if scrollY is
                    // also past the last trigger point, so settling again at the same bottom
                    // does not fire a duplicate request.
                    if (scrollY >= diff && scrollY > lastVisibleInListview) {
                        // The view model's canLoadMore must be set before the bottom is first
                        // reached; a null value throws here.
                        val canLoadMore = (mViewModel as WalletViewModel).canLoadMore!!
                        if (canLoadMore) {
                            // Builds the next request from the page last requested, e.g. page 1
                            // becomes page 2.
                            walletData  = WalletData(username, walletData.page + 1)
                            (mViewModel as WalletViewModel).userTransactionHistory(walletData)
                        }
                        // Recorded even when nothing loads, so later triggers need scrollY past
                        // this point.
                        lastVisibleInListview = scrollY
                    }

                })


        }catch (e:java.lang.Exception){
            // A failure anywhere in setup is only logged, so click or scroll listeners after the
            // failing line stay unattached.
            e.printStackTrace()
        }


    }

    /**
     * Each update replaces the whole list, and notifyDataSetChanged then redraws every row.
     */
    override fun onDataChanged(t: List<WalletDataResult>) {
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }


    override fun setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.adapter = mAdapter
        // With nested scrolling off, the outer NestedScrollView does all scrolling, and that is
        // what lets its scroll listener detect the bottom of the list.
        mRecyclerView.isNestedScrollingEnabled = false

        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.itemAnimator = DefaultItemAnimator()


        // Row taps and long presses are intercepted, but both callbacks leave them without effect.
        mRecyclerView.addOnItemTouchListener(RecyclerTouchListener(mRecyclerView.context, mRecyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
            }

            override fun onLongClick(view: View, position: Int) {


            }
        }))

    }

    /**
     * Error messages are shown in the fragment's alert dialog instead of the default handling, and
     * success messages are ignored.
     */
    inner class updateProfileUiResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            show(message)
        }

        override fun showSuccess(message: String?) {
        }
    }

    /**
     * Registers only the resolver above, so error messages from this screen reach show().
     */
    override fun getResolution(): Resolution = DefaultResolution(mutableListOf<UiResolver>(updateProfileUiResolver(this)))

    private var csprogress: ProgressDialog? = null
    /**
     * Opens a modal alert with the given text and a single OK button that dismisses it.
     */
    fun show(msg: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(msg);
        builder.setPositiveButton("OK") { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()

    }


    override fun doOnRefresh() {
        TODO("not implemented")
    }

    /**
     * Hands the retry request to the view model, which repeats its failed work.
     */
    override fun retry() {
        (mViewModel as WalletViewModel).retry()
    }

    /**
     * Builds a new RestAdapter on each call and posts a "user-balance" request authorised with the
     * stored access token.
     */
    fun sendbalanceRequest(id : String){
        val data=Data(null)
        val model=OpenNotification(data,"user-balance" )
        val builder = RestAdapter.Builder()
        val restAdapter = builder
            .setRequestInterceptor(userAgentInterceptor)
            .setEndpoint("https://api.wallet-service.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL)
            .build()
        val apiService = restAdapter.create(RetrofitApi::class.java)
        // An absent token becomes an empty string; the same value is also saved under PREF_INTENT
        // before the request goes out.
        var token = preferences.getString("access_token", "")
        PrefrenceUtil.SavePrefrence(context, PrefConstants.PREF_INTENT, token)
        apiService.postUSerBalance(token, model, object : Callback<Response> {
            override fun success(o: Response, response: retrofit.client.Response) {
                // Responses that arrive after the fragment has detached are dropped, because
                // context is then null.
                if (context != null) {
                    // Reads the raw body bytes as UTF-8 text, assuming the body is a
                    // TypedByteArray.
                    val body: String = String((response.body as TypedByteArray).bytes, Charsets.UTF_8)
                    try {
                        val jsonObject = JSONObject(body)
                        val status = jsonObject.optString("status")
                        val message = jsonObject.optString("message")
                        if (status == "success") {
                            // A missing "data" object makes the lines below throw; the catch
                            // further down logs that instead of crashing.
                            val dataobj =  jsonObject.optJSONObject("data")
                            val wallet_balance = dataobj.optString("wallet_balance")
                            val currency_symbol = dataobj.optString("currecy_symbol")
                            val towing_balance =  requireView().findViewById<TextView>(R.id.tv_money)
                            // The symbol is prefixed to the balance, e.g. "$" and "12.50" display
                            // as "$12.50".
                            towing_balance.text = currency_symbol + wallet_balance
                            preferences.edit().putString("currency_symbol",currency_symbol).apply()
                            // Both values are stored with separate apply() calls, and each call
                            // writes asynchronously.
                            preferences.edit().putString("walletbalance",wallet_balance).apply()
                        }
                        else
                        {
                            // Any status other than "success" shows the server's message as a long
                            // toast.
                            Toast.makeText(context, message,Toast.LENGTH_LONG).show()
                        }}
                    catch (e: Exception) {
                        e.printStackTrace()
                    }



                }
            }

            override fun failure(error: RetrofitError) {
                if (context != null) {
                    // Network failures show a generic connectivity message, and every other
                    // failure kind shows the error's own message.
                    if (error.kind === RetrofitError.Kind.NETWORK) {
                        Toast.makeText(context, getString(R.string.internet_msg),Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, error.message,Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        try {
            // The balance is reloaded each time the fragment resumes, so it also refreshes after
            // returning from the pay, buy or redeem screens.
            sendbalanceRequest(id = "dfd")
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

    }
}
