/*
 * Shows a merchant list that is fetched with a Retrofit 1 callback and lets the user filter it by
 * a debounced search query and a category spinner. getRequest runs on view creation and on
 * pull-to-refresh. Each successful response installs a new Store_locator_Adapter, a new tap
 * listener and a rebuilt category spinner. Tapping a row opens showDetail, a dialog with phone,
 * address, opening hours and links. Separately, the inherited view-model flow sends vouchers to
 * mAdapter, which is shown only after the grid/list toggle. Country results from onResume come
 * back through BuyFragmentResolver.showSuccess and rebuild the country and state spinners.
 */
package com.dalnebex.modules.gift

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.Constants.PrefConstants
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.adapters.Store_locator_Adapter
import com.dalnebex.api.ApiEndpoints
import com.dalnebex.api.RetrofitApi
import com.dalnebex.core.resolver.DefaultResolution
import com.dalnebex.core.resolver.DefaultUiResolver
import com.dalnebex.core.resolver.Resolution
import com.dalnebex.core.resolver.UiResolver
import com.dalnebex.core.simple.SimpleDataFragment
import com.dalnebex.core.ui.OnItemInsertedCallback
import com.dalnebex.core.utils.Retriable
import com.dalnebex.core.utils.gone
import com.dalnebex.core.utils.inject
import com.dalnebex.core.utils.visible
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.mentions_tag.WordToSpan
import com.dalnebex.responses.GetMerchantList.GetMerchantList
import com.dalnebex.responses.GetMerchantList.Merchants
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.RecyclerTouchListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_store_locator.*
import kotlinx.android.synthetic.main.popup_merchant_detail.view.*

import org.json.JSONObject

import retrofit.Callback
import retrofit.RequestInterceptor
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Acts as a SimpleDataFragment for voucher lists. It also runs its own merchant request outside
 * the view model.
 */
class StoreLocatorFragment : SimpleDataFragment<List<Voucher>, AllGiftViewModel>(), Retriable, OnItemInsertedCallback {
    var purchaseButton : (() -> Unit)? = null
    var reSelectVoucher: (() -> Unit)? = null

    /**
     * The merchant adapter is null until the first successful fetch, so the filter calls made
     * through ?. do nothing before then.
     */
    var adapter: Store_locator_Adapter? = null
    /**
     * Set to true after a response whose status matches PREF_STATUS_TRUE has been handled.
     */
    var firstLoadCountry = false
    var stateAdapter : StatesAdapter? = null
    var countryAdapter : CountryUpdatedAdapter? = null
    var dataAdapterCategory: CategoryAdapter? = null
    var swipeContainer: SwipeRefreshLayout? = null
    /**
     * The listener is kept so it can be removed before a new one is added on refresh. Otherwise
     * each refresh would stack another listener, and one tap would open several dialogs.
     */
    private var touchListener: RecyclerTouchListener? = null
    @Inject
    lateinit var userAgentInterceptor: RequestInterceptor

    /**
     * Only the states spinner writes this value. It holds the last state position picked there,
     * including a rejected one until the reset to 1 overwrites it.
     */
    var countrySelected = 0
    private var categorySelected = 0

    @Inject
    lateinit var preferences: SharedPreferences

    private val searchViewDisposable = CompositeDisposable()
    /**
     * Holds the current search text. Both onQueryChange and the category listener pass it to the
     * filter together with the selected category.
     */
    var mKeyword : String = ""
    private val listsort = listOf("A-Z", "Z-A")
    /**
     * Receives voucher lists from the view model. It is attached to the RecyclerView only inside
     * changeViewVoucher.
     */
    private var mAdapter = GiftListAdapter(this)
    /**
     * Submits the list and then forces a full rebind, so every row redraws even when the list diff
     * finds no change.
     */
    override fun onDataChanged(t: List<Voucher>) {
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewModel(): AllGiftViewModel {
        return inject(VIEW_MODEL_FACTORY, this, AllGiftViewModel::class.java)
    }

    /**
     * Routes view-model errors and success messages to BuyFragmentResolver.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(
                mutableListOf<UiResolver>(
                        BuyFragmentResolver(this)
                )
        )
    }
    /**
     * Positions 0 and 1 are accepted silently. Any higher position opens the dialog, and Ok
     * selects position 1. For example, picking 3 sets countrySelected to 3, and the reset then
     * fires this listener again with 1.
     */
    private fun setupStatesSpinner(){
        spinnerStates.adapter = stateAdapter
        spinnerStates.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                countrySelected = position
                if(position > 1) {
                    val builder = android.app.AlertDialog.Builder(context)
                    builder.setTitle("Stay tuned")
                    builder.setMessage("We are coming soon...")
                    // Only the first state is available; fall back to it
                    builder.setPositiveButton("Ok") { dialog, which ->
                        spinnerStates.setSelection(1)
                    }
                    val dialog: android.app.AlertDialog = builder.create()
                    dialog.show()
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {
            }
        }
    }
    override fun retry() {
        (mViewModel as AllGiftViewModel).retry()
    }
    /**
     * Only position 0 is accepted here. Any later position opens the dialog, and Ok selects 0
     * again. This listener does not touch countrySelected.
     */
    private fun setupCountrySpinner(){
        spinnerCountry.adapter = countryAdapter
        spinnerCountry.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                if(position > 0) {
                    val builder = android.app.AlertDialog.Builder(context)
                    builder.setTitle("Stay tuned")
                    builder.setMessage("We are coming soon...")
                    // Only the first country is available; fall back to it
                    builder.setPositiveButton("Ok") { dialog, which ->
                        spinnerCountry.setSelection(0)
                    }
                    val dialog: android.app.AlertDialog = builder.create()
                    dialog.show()
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {
            }
        }
    }
    /**
     * Each selection refilters with the keyword, the selected category text and listCategory[0].
     * The first category is the same value onQueryChange reads from spinner position 0.
     */
    fun setupCategorySpinner(listCategory:ArrayList<String>){
        spinnerCategory.adapter = dataAdapterCategory
        spinnerCategory.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: View?,
                                        position: Int, id: Long) {
                categorySelected = position
                adapter?.filter(mKeyword,spinnerCategory.selectedItem.toString(),listCategory[0])
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {
            }
        }
    }
    /**
     * Order matters here: swipeContainer must be found before setRefresh dereferences it, and the
     * search stream must be subscribed before the first fetch can replay a keyword into
     * box_search.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeContainer = view.findViewById<View>(R.id.swipeContainerStore) as SwipeRefreshLayout
        // A one-column staggered grid lays rows out as a plain vertical list.
        base_recycler_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        setRefresh(swipeContainer!!)
        btn_grid.setOnClickListener {
            if(!mAdapter.getisGridVoucher()) {
                changeViewVoucher(true)
            }
        }
        btn_list.setOnClickListener {
            if(mAdapter.getisGridVoucher()) {
                changeViewVoucher(false)
            }
        }
        // This local ArrayAdapter hides the merchant adapter field. If the context is null,
        // spinnerSort gets a null adapter.
        var adapter : ArrayAdapter<String>? = null
        context?.let {
            adapter = ArrayAdapter(it, android.R.layout.simple_spinner_item, listsort)
            adapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinnerSort.adapter = adapter
        // skipInitialValue drops the empty text emitted on subscribe. debounce waits for 500 ms of
        // quiet, so typing four letters quickly produces a single filter call.
        val searchViewQueryChangeStream = RxSearchView.queryTextChanges(box_search)
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
        searchViewDisposable += searchViewQueryChangeStream.subscribe(this::onQueryChange, this::onQueryError)
        mKeyword = ""
        if (mKeyword.isNotEmpty()) {
            box_search.setQuery(mKeyword, true)
        }
        // The default empty string still passes the null check when no token is stored, so the
        // request is then sent with an empty token.
        val access_token = preferences.getString("access_token","")
        if (access_token != null) {
            getRequest(access_token)
        }

    }

    /**
     * Pull-to-refresh repeats the same fetch. Both Retrofit callbacks turn the refresh indicator
     * off.
     */
    private fun setRefresh(swipeContainer: SwipeRefreshLayout) {
        swipeContainer.setColorSchemeColors(resources.getColor(R.color.colorPrimaryDark))
        swipeContainer.setOnRefreshListener {
            val access_token = preferences.getString("access_token","")
            if (access_token != null) {
                getRequest(access_token)
            }
        }
    }
    /**
     * Requests the country list on every resume. The result reaches
     * BuyFragmentResolver.showSuccess with "country", which rebuilds the adapters that onStop
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        (mViewModel as AllGiftViewModel).getAllCountry(CountryListData(""))
    }

    /**
     * A new RestAdapter is built for every call. The token is used as the auth argument, as the
     * Data constructor argument and as request_id, and the country id is fixed. Retrofit 1
     * delivers these callbacks on the Android main thread, so they touch views directly.
     */
    private fun getRequest(auth_token : String){
        val data = Data(auth_token)
        data.setRequest_id(auth_token)
        data.setCountry_id("14")
        val mainRequest = OpenNotification(data, "request-follow-approval-process")
        val restAdapter = RestAdapter.Builder()
                .setRequestInterceptor(userAgentInterceptor)
                .setEndpoint("https://api.giftstore.example/api/v2")
                .setLogLevel(ApiEndpoints.LOG_LEVEL)
                .build()
        val retrofitApi = restAdapter.create(RetrofitApi::class.java!!)
        retrofitApi.postMerchantList(auth_token,mainRequest,object : Callback<GetMerchantList>{
            override fun failure(error: RetrofitError?) {
                // A response can arrive after onDestroyView, and the synthetic view lookups below
                // need a live view, so late results are dropped.
                if (this@StoreLocatorFragment.view == null) return
                swipeContainer?.isRefreshing = false
                progressLatest.visibility = View.GONE
                // Network failures show the localized connectivity message. HTTP and conversion
                // errors show the RetrofitError message instead.
                if (error != null) {
                    if(error.kind == RetrofitError.Kind.NETWORK) {
                        Toast.makeText(context, context?.getString(R.string.internet_msg), Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()

                    }
                }
            }
            override fun success(t: GetMerchantList?, response: Response?) {
                if (this@StoreLocatorFragment.view == null) return
                val responseBody = response?.body as TypedByteArray
                val responcse = String(responseBody.bytes)
                progressLatest.visibility = View.GONE
                swipeContainer?.isRefreshing = false
                // If t is null, the nullable equals returns false, so nothing after the spinners
                // stop changes.
                if (t?.status.equals(PrefConstants.PREF_STATUS_TRUE)) {
                    val list = t?.data?.merchants
                    // A null or empty list keeps the previous adapter and touch listener in place,
                    // but the category spinner below is still rebuilt.
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        base_recycler_view.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                        adapter = Store_locator_Adapter(context, list)
                        base_recycler_view.adapter = adapter
                        // The new adapter starts unfiltered. Setting the saved query again fires
                        // the search stream, which reapplies the filter after the debounce.
                        if (mKeyword.isNotEmpty()) {
                            box_search.setQuery(mKeyword, true)
                        }
                        touchListener?.let { base_recycler_view.removeOnItemTouchListener(it) }
                        touchListener = RecyclerTouchListener(context, base_recycler_view, object : ClickListener {
                            override fun onClick(view: View, position: Int) {
                                val item = adapter!!.getItem(position)
                                showDetail(item)
                            }

                            override fun onLongClick(view: View, position: Int) {

                            }
                        })
                        base_recycler_view.addOnItemTouchListener(touchListener!!)
                    }
                    // The category spinner is rebuilt on every successful status, even when the
                    // merchant list is empty.
                    dataAdapterCategory = CategoryAdapter(context, R.layout.item_categories, t?.data?.categories)
                    dataAdapterCategory!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    setupCategorySpinner(t?.data?.categories as ArrayList<String>)
                    firstLoadCountry = true
                }
            }
        })
    }
    /**
     * clear() disposes the search subscription but leaves the container usable, so onViewCreated
     * can add a new one when the view is recreated.
     */
    override fun onDestroyView() {
        searchViewDisposable.clear()
        super.onDestroyView()
    }
    /**
     * Only the references are dropped, and the spinners keep the adapters already set on them.
     * Fresh adapters are made when the next country success arrives.
     */
    override fun onStop() {
        super.onStop()
        countryAdapter = null
        dataAdapterCategory = null
    }
    private fun onQueryError(e: Throwable) {
        uiResolution.resolve(e)
    }

    /**
     * The text at category position 0 is passed as the third filter argument, matching what the
     * category listener passes.
     */
    private fun onQueryChange(charSequence: CharSequence) {
        mKeyword = charSequence.toString()
        adapter?.filter(mKeyword,spinnerCategory.selectedItem.toString(),spinnerCategory.getItemAtPosition(0).toString())
    }
    /**
     * Turns view-model results into UI actions for this fragment.
     */
    inner class BuyFragmentResolver(fragment: Fragment) : DefaultUiResolver(fragment) {

        /**
         * Every error message becomes a short toast, and the retry option is ignored.
         */
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        /**
         * The message string chooses the action. "country" builds and wires both the country and
         * state spinners, while "allVouchers" does nothing.
         */
        override fun showSuccess(message: String?) {
            if(message.equals("country")){
                countryAdapter = CountryUpdatedAdapter(context, R.layout.country_spinner_row)
                countryAdapter!!.setDropDownViewResource(R.layout.country_spinner_row)
                setupCountrySpinner()
                stateAdapter = StatesAdapter(context, R.layout.country_spinner_row)
                stateAdapter!!.setDropDownViewResource(R.layout.country_spinner_row)
                setupStatesSpinner()
            }else if(message.equals("allVouchers")){
            }
        }
    }
    override fun onItemInserted(position: Int) {

    }
    override fun getLayoutId(): Int  = R.layout.fragment_store_locator

    override fun getActionBarTitle(): String =  ""
    /**
     * Builds a fresh Dialog for each tap. If the fragment has no context, builder is null, so the
     * content view is still inflated and filled but nothing is shown.
     */
    fun showDetail(voucher : Merchants) {
        val builder = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        builder?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.popup_merchant_detail, null)
        // The same placeholder is shown while loading and when the load fails.
        context?.let { GlideApp.with(it).load(voucher.user_image!!).apply(RequestOptions.bitmapTransform(RoundedCorners(14))).error(R.drawable.img_placeholder).placeholder(R.drawable.img_placeholder).into(view.image) }

        view.title.setText(voucher.name)
        view.txt_merchant.setText(voucher.name)
        // A blank phone hides the row. Otherwise a tap opens the dialer with the number filled in,
        // and ACTION_DIAL does not place the call.
        if(voucher.phone.isNullOrBlank()){
            view.txt_phone.gone()
        } else {
            view.txt_phone.visible()
            view.txt_phone.setText(voucher.phone)
            view.txt_phone.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", voucher.phone, null))
                startActivity(intent)
            }
        }
        // Non-empty parts are joined with ", ", and the fixed country name replaces a missing
        // state. For example, address1 "A", city "C", no state and postcode "9" give "A, C, " plus
        // the country name plus " 9".
        var addressString = ""
        if(!voucher.billing_address1.isNullOrEmpty()){
            addressString += voucher.billing_address1+", "
        }
        if(!voucher.billing_address2.isNullOrEmpty()){
            addressString += voucher.billing_address2+", "
        }
        if(!voucher.city_name.isNullOrEmpty()){
            addressString += voucher.city_name+", "
        }
        if(!voucher.state_name.isNullOrEmpty()){
            addressString += voucher.state_name
        } else{
            addressString += "Australia"
        }
        if(!voucher.billing_postcode.isNullOrEmpty()){
            addressString += " "+voucher.billing_postcode
        }
        view.tvLocation.setText(addressString)
        // Tries the Maps app directly through its component, then the store app link, then the web
        // store page. The stack trace is printed after the fallback has been started.
        view.tvLocation.setOnClickListener {
            // Open Google Maps, otherwise send the user to install it
            try {
                // Encoding keeps the commas and spaces of the address intact inside the query
                // parameter.
                val gmmIntentUri = Uri.parse("http://maps.google.com/maps?q="+Uri.encode(addressString))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setComponent(ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"))
                context?.startActivity(mapIntent)
            } catch (ex: ActivityNotFoundException) {
                try {
                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"))
                    context?.startActivity(marketIntent)
                }catch (ex1: ActivityNotFoundException){
                    val Intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"))
                    context?.startActivity(Intent)
                }
                ex.printStackTrace()
            }
        }
        try {
            // hours must be a JSON object keyed by English day names. If parsing fails, every day
            // keeps its layout text. If a day is missing, optJSONObject returns null and that day
            // shows "closed".
            val myJson = JSONObject(voucher.hours)
            view.tvOpeningHoursMonday.setText(myJson.optJSONObject("Monday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursTues.setText(myJson.optJSONObject("Tuesday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursWed.setText(myJson.optJSONObject("Wednesday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursThurs.setText(myJson.optJSONObject("Thursday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursFrid.setText(myJson.optJSONObject("Friday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursSatu.setText(myJson.optJSONObject("Saturday")?.let { getOpeningHoursByDay(it) } ?: "closed")
            view.tvOpeningHoursSun.setText(myJson.optJSONObject("Sunday")?.let { getOpeningHoursByDay(it) } ?: "closed")
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Tapped URL spans in the description open through ACTION_VIEW. Taps on other tags are
        // ignored.
        WordToSpan().setBoldTAG(true).setColorAll(resources.getColor(R.color.colorPrimary))
                .into(view.txt_desc)
                .setClickListener(object : WordToSpan.ClickListener {
                    override fun onClick(tag: String?, content: String?) {
                        when (tag) {
                            WordToSpan.URL -> {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
                                startActivity(intent)
                            }
                        }
                    }
                })
        // Same link handling as above, except that URLs are not bold.
        WordToSpan().setBoldTAG(true).setColorAll(resources.getColor(R.color.colorPrimary))
                .setBoldURL(false)
                .into(view.txt_details_link)
                .setClickListener(object : WordToSpan.ClickListener {
                    override fun onClick(tag: String?, content: String?) {
                        when (tag) {
                            WordToSpan.URL -> {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content))
                                startActivity(intent)
                            }
                        }
                    }
                })
        // Both buttons only dismiss the dialog.
        view.btn_buy.setOnClickListener {
            builder?.dismiss()
        }
        view.btn_close.setOnClickListener {
            builder?.dismiss()
        }
        builder?.setContentView(view)
        val window = builder?.getWindow()
        // A transparent window background lets the popup layout's own shape and corners show.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder?.show()
    }
    /**
     * optString returns an empty string when a key is missing, so a missing or empty start or end
     * time gives "closed". For example, startTime "9:00" and endTime "17:00" give "9:00 - 17:00",
     * while startTime alone gives "closed".
     */
    fun getOpeningHoursByDay(obj : JSONObject) : String{
        try {
            val strat_time = obj?.optString("startTime")
            val end_time = obj?.optString("endTime")
            if(strat_time?.length ==0 || end_time?.length ==0 ){
                return "closed"
            }
            return strat_time+" - "+end_time
        }catch (e:Exception){
            e.printStackTrace()
        }
        return "closed"
    }
    /**
     * Switches between a two-column staggered grid and a linear list. Attaching mAdapter replaces
     * the merchant adapter that the fetch installed, until the next successful fetch sets a new
     * one.
     */
    fun changeViewVoucher(isGridBrag : Boolean){
        mAdapter.setIsGridVoucher(isGridBrag)
        base_recycler_view.layoutManager = if (mAdapter.getisGridVoucher()) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else
            LinearLayoutManager(context)
        mAdapter.notifyDataSetChanged()
        base_recycler_view.adapter = mAdapter
        // The icons mirror the mode, with the active one filled and the other inactive.
        if(mAdapter.getisGridVoucher()){
            btn_grid.setImageResource(R.drawable.ic_gift_grid)
            btn_list.setImageResource(R.drawable.ic_gift_list_inactive)
        }else{
            btn_grid.setImageResource(R.drawable.ic_gift_grid_inactive)
            btn_list.setImageResource(R.drawable.ic_gift_list)
        }
    }

    companion object {
        /**
         * getInstance and newInstance both return a new fragment on every call.
         */
        @Synchronized
        fun getInstance(): StoreLocatorFragment {
            return StoreLocatorFragment()
        }

        fun newInstance(): StoreLocatorFragment {
            return StoreLocatorFragment()
        }
    }
}
