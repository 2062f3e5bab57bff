/*
 * Shows a searchable, filterable list of gift vouchers and a detail popup from which one voucher
 * can be chosen for purchase. The list is filled in two ways. The view model delivers data through
 * onDataChanged and sends "country" and "allVouchers" success messages to
 * BuyFragmentResolver.showSuccess, which builds and wires the spinner adapters. The state spinner
 * and the voucher-id path call the REST API directly through Retrofit callbacks. Both paths submit
 * into the same GiftListAdapter. Search text, category and sort choices all go to
 * mViewModel.getFilter. A non-empty PrefConstants.VOUCHER_ID opens that voucher's detail when the
 * view is created, and the id is cleared on pause and stop.
 */
package com.dalnebex.modules.gift

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.dalnebex.Constants.PrefConstants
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
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.UserProfileData
import com.dalnebex.models.entities.Voucher
import com.dalnebex.models.repositories.Data
import com.dalnebex.models.repositories.OpenNotification
import com.dalnebex.modules.login.LoginActivity
import com.dalnebex.modules.main.FragmentContainerActivity
import com.dalnebex.modules.mentions_tag.WordToSpan
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.utils.ClickListener
import com.dalnebex.utils.DateHelper
import com.dalnebex.utils.RecyclerTouchListener
import com.dalnebex.utils.unescapeUnicode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_gift_buy.*
import kotlinx.android.synthetic.main.popup_voucher_detail.view.*

import org.json.JSONObject

import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedByteArray

/**
 * Hosts the voucher list as a SimpleRecyclerViewFragment that is driven by AllGiftViewModel. It
 * acts as the Retriable target for error retries and as the callback that scrolls to newly
 * inserted rows.
 */
class BuyGiftFragment : SimpleRecyclerViewFragment<List<Voucher>, AllGiftViewModel>(), Retriable, OnItemInsertedCallback {
    /**
     * Created only when the resolver receives "country", and set back to null in onStop. While it
     * is null, setupRecyclerView skips wiring the country spinner.
     */
    var countryAdapter: CountryUpdatedAdapter? = null
    var stateAdapter: StatesAdapter? = null
    private val searchViewDisposable = CompositeDisposable()
    private var mKeyword = ""
    /**
     * Built from the view model's category list when "allVouchers" succeeds. setupRecyclerView
     * wires the category spinner only while this is non-null.
     */
    var dataAdapterCategory: ArrayAdapter<String>? = null
    /**
     * Set by the host and invoked after the buy button has stored the chosen voucher in
     * GiftActivity. When it is null, the selection is still stored but nothing further runs.
     */
    var purchaseButton: (() -> Unit)? = null
    var reSelectVoucher: (() -> Unit)? = null

    /**
     * Set when a state's vouchers load, so the Ok button in showSoonDialog puts the states
     * spinner back on the last state that loaded.
     */
    private var stateSelected = 1

    private var categorySelected = 0
    private var countrySelected = 0

    /**
     * Labels shown in the sort spinner. Position 0 (A-Z) is passed to getFilter as true and
     * position 1 (Z-A) as false.
     */
    private val listsort = listOf("A-Z","Z-A")

    /**
     * One adapter serves the fragment for its whole life. View-model results and direct API
     * results both submit into it, and it also holds the grid-or-list flag that survives layout
     * switches.
     */
    private var mAdapter: GiftListAdapter = GiftListAdapter(this)

    /**
     * Replaces the shown vouchers with the view model's list, then forces a full rebind of every
     * visible row.
     */
    override fun onDataChanged(t: List<Voucher>) {
        mAdapter.submitList(t)
        mAdapter.notifyDataSetChanged()
    }

    override fun getViewModel(): AllGiftViewModel {
        return inject(VIEW_MODEL_FACTORY, this, AllGiftViewModel::class.java)
    }

    /**
     * BuyFragmentResolver is the only resolver, so success messages such as "country" and
     * "allVouchers" reach its showSuccess.
     */
    override fun getResolution(): Resolution {
        return DefaultResolution(mutableListOf<UiResolver>(BuyFragmentResolver(this)))
    }

    override fun retry() {
        mViewModel.retry()
    }

    override fun getActionBarTitle(): String
        = ""

    override fun doOnRefresh() {

    }

    /**
     * Smoothly scrolls the list to the newly inserted row so the user can see it.
     */
    override fun onItemInserted(position: Int) {
        mRecyclerView.smoothScrollToPosition(position)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_gift_buy


    /**
     * Position 0 is the only country that keeps its selection. Choosing any other position opens a
     * coming-soon dialog whose Ok button resets the spinner. For example, picking position 2 shows
     * the dialog, and Ok calls setSelection(0), which fires this listener again with 0 and shows
     * nothing.
     */
    private fun setupCountrySpinner(){
        spinnerCountry.adapter = countryAdapter
        spinnerCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                countrySelected = position
                if (position > 0) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setTitle("Stay tuned")
                    builder.setMessage("We are coming soon...")
                    builder.setPositiveButton("Ok", { dialogInterface: DialogInterface, i: Int ->
                        spinnerCountry.setSelection(0)
                    })
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Maps each spinner position from 0 to 8 to a fixed state id string and passes it, with the
     * position, to sendStateFilter. Positions above 8 send no request.
     */
    private fun setupStatesSpinner(){
        spinnerStates.adapter = stateAdapter
        spinnerStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                countrySelected = position
                // Position 0 sends an empty state id.
                if (position == 0){
                    sendStateFilter(
                        "",
                        position
                    )
                }
                if (position == 1){
                    sendStateFilter(
                        "3906",
                        position
                    )
                }
                if (position == 2){
                    sendStateFilter(
                        "3909",
                        position
                    )
                }
                if (position == 3){
                    sendStateFilter(
                        "3905",
                        position
                    )
                }
                if (position == 4){
                    sendStateFilter(
                        "3904",
                        position
                    )
                }
                if (position == 5){
                    sendStateFilter(
                        "3908",
                        position
                    )
                }
                if (position == 6){
                    sendStateFilter(
                        "3903",
                        position
                    )
                }
                if (position == 7){
                    sendStateFilter(
                        "3910",
                        position
                    )
                }
                if (position == 8){
                    sendStateFilter(
                        "3907",
                        position
                    )
                }
            }
        }
    }

    /**
     * Every category pick reloads the filtered list using the current search keyword. Only here is
     * the sort spinner's listener installed, so sort changes are handled only after a category has
     * been selected once. Each later category pick replaces that listener with a new one.
     */
    private fun setupCategorySpinner(){
        spinnerCategory.adapter = dataAdapterCategory
        spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                categorySelected = position
                // The third argument is true only when the first category position is selected.
                mViewModel.getFilter(mKeyword, spinnerCategory.selectedItem.toString(), spinnerCategory.selectedItemPosition == 0)

                spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // When the spinner passes no item view, neither the label nor the filter
                        // is updated.
                        if (view != null){
                            // Sets the label to the text before any "|" in the entry. The entries
                            // contain no "|", so "Z-A" shows as "Z-A".
                            view.findViewById<TextView>(android.R.id.text1).text = listsort[position].split("|")[0].trim()
                            // Here the third argument comes from the sort position, not the
                            // category: A-Z gives true and Z-A gives false.
                            mViewModel.getFilter(mKeyword, spinnerCategory.selectedItem.toString(), position == 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * The spinners are wired here only if their adapters already exist; otherwise the resolver
     * wires them when the data arrives. The layout is a two-column staggered grid or a linear
     * list, depending on the adapter's grid flag. A tap opens the voucher detail, and a long press
     * does nothing.
     */
    override fun setupRecyclerView() {
        if (countryAdapter != null) {
            setupCountrySpinner()
        }
        if (dataAdapterCategory != null) {
            setupCategorySpinner()
        }
        mRecyclerView.apply {
            setHasFixedSize(true)
            adapter = mAdapter
            isNestedScrollingEnabled = false
            layoutManager = if (mAdapter.getisGridVoucher()) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) else LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            addOnItemTouchListener(
                RecyclerTouchListener(
                    context,
                    mRecyclerView,
                    object : ClickListener {
                        override fun onClick(view: View, position: Int) {
                            showDetail(mAdapter.getItem(position))
                        }

                        override fun onLongClick(view: View, position: Int) {

                        }
                    })
            )
        }
    }
    /**
     * The grid and list icons start out matching the adapter's current mode. Each button switches
     * the layout only when the mode would actually change.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mAdapter.getisGridVoucher()) {
            btn_grid.setImageResource(R.drawable.ic_gift_grid)
            btn_list.setImageResource(R.drawable.ic_gift_list_inactive)
        } else {
            btn_grid.setImageResource(R.drawable.ic_gift_grid_inactive)
            btn_list.setImageResource(R.drawable.ic_gift_list)
        }

        btn_grid.setOnClickListener{
            if (!mAdapter.getisGridVoucher()) {
                changeViewVoucher(true)
            }
        }

        btn_list.setOnClickListener{
            if (mAdapter.getisGridVoucher()) {
                changeViewVoucher(false)
            }
        }

        // The sort adapter is built only while a context is attached. Without one, the spinner
        // gets a null adapter.
        val adapter = context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_item, listsort) }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSort.adapter = adapter


        mKeyword = ""
        if (mKeyword.isNotEmpty()) {
            box_search.setQuery(mKeyword, true)
        }

        // Requests the country list with the fixed id "14". Success comes back to the resolver as
        // the "country" message.
        mViewModel.getAllCountry(CountryListData("14"))
        // A pending voucher id, set elsewhere through PrefConstants, opens that voucher's detail
        // straight away.
        if (PrefConstants.VOUCHER_ID != "")
            sendDetailsRequest(PrefConstants.VOUCHER_ID)
    }

    /**
     * Until the first "allVouchers" success sets firstLoadCountry, every resume requests the
     * country list again. After that, resumes do not reload it.
     */
    override fun onResume() {
        super.onResume()
        if (!firstLoadCountry) {
            mViewModel.getAllCountry(CountryListData("14"))
        }
    }

    /**
     * Search runs only after typing pauses for 500 ms, and the empty initial value is skipped.
     * Typing "cafe" quickly therefore makes one getFilter call about half a second after the last
     * key. Errors from the stream go to the fragment's UI resolution.
     */
    override fun onStart() {
        super.onStart()
        searchViewDisposable += RxSearchView
            .queryTextChanges(box_search)
            .skipInitialValue()
            .debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onQueryChange, this::onQueryError)
    }

    /**
     * Nulling the adapters means a recreated view will not rewire spinners with adapters built for
     * the old view; the resolver builds fresh ones. Clearing VOUCHER_ID stops a later
     * onViewCreated from reopening the same voucher.
     */
    override fun onStop() {
        // clear() disposes the search subscription but keeps the container usable, so the next
        // onStart can add a new one.
        searchViewDisposable.clear()
        super.onStop()
        countryAdapter = null
        dataAdapterCategory = null
        PrefConstants.VOUCHER_ID = ""
    }

    /**
     * Clears the pending voucher id on pause as well, so it is consumed at most once per visit.
     */
    override fun onPause() {
        super.onPause()
        PrefConstants.VOUCHER_ID = ""
    }

    private fun onQueryError(e: Throwable) {
        uiResolution.resolve(e)
    }

    /**
     * Stores the keyword so that the category and sort listeners filter with the latest search
     * text.
     */
    private fun onQueryChange(charSequence: CharSequence) {
        mKeyword = charSequence.toString()
        mViewModel.getFilter(mKeyword, spinnerCategory.selectedItem.toString(), spinnerCategory.selectedItemPosition == 0)
    }

    /**
     * Stores the new mode in the adapter and installs a fresh layout manager to match it. It then
     * reattaches the adapter so every row is rebound, and updates both icons so the active mode is
     * highlighted.
     */
    fun changeViewVoucher(isGridBrag: Boolean){
        mAdapter.setIsGridVoucher(isGridBrag)
        mRecyclerView.layoutManager =
            if (mAdapter.getisGridVoucher()) StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            else LinearLayoutManager(context)
        mAdapter.notifyDataSetChanged()
        mRecyclerView.adapter = mAdapter
        if (mAdapter.getisGridVoucher()) {
            btn_grid.setImageResource(R.drawable.ic_gift_grid)
            btn_list.setImageResource(R.drawable.ic_gift_list_inactive)
        } else {
            btn_grid.setImageResource(R.drawable.ic_gift_grid_inactive)
            btn_list.setImageResource(R.drawable.ic_gift_list)
        }
    }

    /**
     * Builds and shows a popup for one voucher. The voucher must have non-null image_url,
     * merchant, validity_period, converted_balance_options and currency; if any is null, a
     * NullPointerException is thrown. When the fragment has no context, the dialog is null and the
     * inflated view is never shown.
     */
    fun showDetail(voucher: Voucher){
        val dialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Dialog) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        val view: View = inflater.inflate(R.layout.popup_voucher_detail, null)
        context?.let {
            GlideApp.with(it)
                .load(voucher.image_url!!)
                .into(view.image)
        }
        view.title.text = voucher.name
        view.txt_merchant.text = voucher.merchant!!.name

        // Opens the merchant's profile in a container activity. It does nothing when the merchant
        // has no username.
        view.txt_merchant.setOnClickListener {
            voucher.merchant?.username?.let {
                val bundle = Bundle().apply {
                    this.putParcelable(
                        "userProfileData", UserProfileData(
                            username = it
                        )
                    )
                }
                requireActivity().startActivity(
                    FragmentContainerActivity.Companion.createIntent(
                        requireActivity(),
                        ProfileFragment::class.java,
                        bundle
                    )
                )
            }
        }

        var addressString = ""
        if (voucher.merchant!!.address1?.isNotEmpty() ?: false) {
        }
        if (voucher.merchant!!.address2?.isNotEmpty() ?: false) {
            addressString += "${voucher.merchant!!.address2}, "
        }
        if (voucher.city_name?.isNotEmpty() ?: false) {
            addressString += "${voucher.city_name}, "
        }
        if (voucher.country_name?.isNotEmpty() ?: false) {
            addressString += voucher.country_name
        } else {
            addressString += "Australia"
        }
        if (voucher.merchant!!.postcode?.isNotEmpty() ?: false) {
            addressString += " ${voucher.merchant!!.postcode}"
        }
        addressString = voucher.full_address.toString()

        view.tvLocation.text = addressString

        // Tapping the location first tries to open the maps app directly with the address as a
        // search query. If that app is missing, it tries the store app. If that is also missing,
        // it opens the store's web page.
        view.tvLocation.setOnClickListener {
            val uri = addressString
            try {
                //when google map app is available
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(uri)))
                intent.setComponent(
                    ComponentName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                )
                context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                //when google map app is not available
                try {
                    //this will open play store app if it's installed
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.maps")
                        )
                    )
                } catch (innerEx: ActivityNotFoundException) {
                    //if play store is not installed in your device
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                        )
                    )
                }
                e.printStackTrace()
            }
        } /* T O   O P E N   M A P   A N D  L O C A T I O N */

        // validity_period must parse as an Int, or toInt throws; DateHelper turns that number into
        // the shown date text.
        view.txt_valid_until.text =
            DateHelper.getInstance().getValidDate(voucher.validity_period!!.toInt())
        // The description has its unicode escapes unescaped before spans are applied. Only links
        // matching WordToSpan.URL react to taps, and they open through a generic ACTION_VIEW
        // intent.
        WordToSpan()
            .setBoldTAG(true)
            .setColorAll(resources.getColor(R.color.colorPrimary))
            .setLink(voucher.description?.unescapeUnicode() ?: "", null, true, 0)
            .into(view.txt_desc)
            .setClickListener(object : WordToSpan.ClickListener {
                override fun onClick(regex: String?, matchedStr: String?) {
                    if (regex == WordToSpan.URL) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(matchedStr)
                        startActivity(i)
                    }
                }
            })
        // Applies the same link handling to the details-link text, but with links left un-bolded.
        WordToSpan()
            .setBoldTAG(true)
            .setColorAll(resources.getColor(R.color.colorPrimary))
            .setBoldURL(false)
            .into(view.txt_details_link)
            .setClickListener(object : WordToSpan.ClickListener {
                override fun onClick(regex: String?, matchedStr: String?) {
                    if (regex == WordToSpan.URL) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(matchedStr)
                        startActivity(i)
                    }
                }
            })
        // Falls back to "$" when the voucher has no currency or no code symbol.
        view.txt_currency.text = voucher.currency?.code_symbol ?: "$"

        // balance and convertedBalance are parallel lists in option order, so one spinner position
        // indexes both. With options (50, 35) and (100, 70), choosing position 1 stores 100 as the
        // original balance and 70 as the converted one.
        val balance = voucher.converted_balance_options!!.map { it!!.balance }
        val convertedBalance = voucher.converted_balance_options!!.map { it!!.converted_balance }
        val spinner = view.findViewById<View>(R.id.spinner) as Spinner
        val dataAdapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, balance)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = dataAdapter
        // Dismisses the popup, then writes the voucher and the chosen amounts into the host
        // activity before calling purchaseButton. The host must be a GiftActivity, or the cast
        // throws.
        view.btn_buy.setOnClickListener{
            dialog?.dismiss()
            (activity as GiftActivity).selectedVoucher = voucher
            (activity as GiftActivity).voucherBuyData.apply {
                original_balance = balance.get(spinner.selectedItemPosition) ?: ""
                converted_balance = convertedBalance.get(spinner.selectedItemPosition) ?: ""
                original_code_symbol = voucher.currency!!.code_symbol
                // The converted symbol is always read from the first option, whichever position is
                // selected.
                converted_code_symbol = voucher.converted_balance_options!!.get(0)!!.converted_symbol
            }

            purchaseButton?.invoke()

        }

        // Uses a safe cast here, so the label falls back to the generic text when the host is not
        // a GiftActivity or no friend name is set.
        val selectedName = (activity as? GiftActivity)?.selectedFriend?.name
        view.btn_buy_label.setText(
            if (selectedName.isNullOrBlank()) getString(R.string.buy_this_for_friend) else getString(
                R.string.buy_this_for,
                selectedName
            )
        )

        view.btn_close.setOnClickListener{
            dialog?.dismiss()
        }

        dialog?.setContentView(view)
        // A transparent window background lets the popup layout's own shape show without the
        // dialog's default frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

    }

    /**
     * Loads vouchers for one state and replaces the list with the result, even when it is
     * empty.
     */
    private fun sendStateFilter(stateId: String, position: Int) {
        // Every request uses the fixed country id "14" and sends the device type and FCM token. A
        // new RestAdapter is built on each call. The access token comes from the default shared
        // preferences and is empty if it is missing.
        val data = Data()
        data.country_id = "14"
        data.state_id = stateId
        val newParams = OpenNotification(data, "vouchersList")
        data.device_type = "android"
        data.device_token = LoginActivity.token_fcm
        val vouhcerLoader: RestAdapter = RestAdapter.Builder()
            .setEndpoint("https://api.giftapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL).build()
        val apiService = vouhcerLoader.create(RetrofitApi::class.java)
        val mSocailPreference =
            PreferenceManager.getDefaultSharedPreferences(activity)
        apiService.postGiftState(
            mSocailPreference.getString("access_token", ""), newParams,
            object : Callback<Response> {
                override fun success(t: Response, response: Response) {
                    // Reads the raw body bytes as UTF-8 and parses them by hand instead of relying
                    // on a typed response.
                    val json = String(
                        (response.getBody() as TypedByteArray).getBytes(),
                        charset = Charsets.UTF_8)
                    try {
                        val `object` = JSONObject(json)
                        val status = `object`.optString("status")
                        val message = `object`.optString("message")
                        // stateSelected changes only after a successful load, so it always holds
                        // the position of the last state that loaded.
                        if (status == "success") {
                            val data = `object`.optJSONObject("data")
                            val gson = Gson()
                            val vouchers = gson.fromJson(data.optJSONArray("vouchers").toString(), Array<Voucher>::class.java).toList()
                            mAdapter.submitList(vouchers)
                            mAdapter.notifyDataSetChanged()
                            stateSelected = position
                        } else {
                            Toast.makeText(
                                context,
                                message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        // Any parse failure, such as a missing data object or vouchers array,
                        // shows the coming-soon dialog. For example, if the last good state was
                        // position 3 and position 5 fails, Ok reselects 3, which runs
                        // sendStateFilter for state 3 again.
                        showSoonDialog()
                        e.printStackTrace()
                    }
                }

                override fun failure(error: RetrofitError) {
                    // Connection failures show the app's no-internet message; every other failure
                    // shows the error's own message.
                    if (error.getKind() === RetrofitError.Kind.NETWORK) {
                        //show internet not available
                        Toast.makeText(
                            context,
                            context?.getString(R.string.internet_msg),
                            Toast.LENGTH_LONG
                        ).show()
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
     * The dialog can still be cancelled with back or an outside tap. In that case the Ok handler
     * never runs, and the spinner stays on the position that failed.
     */
    fun showSoonDialog(){
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("Stay tuned")
        builder.setMessage("We are coming soon...")
        builder.setPositiveButton("Ok", { dialogInterface: DialogInterface, i: Int ->
            spinnerStates.setSelection(stateSelected)
        })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Fetches one voucher by id and opens its detail. A non-success status shows the server
     * message in a dialog that only Ok can close; parse errors show a request-error toast.
     */
    fun sendDetailsRequest(id: String) {
        val data = Data()
        data.voucher_id = id
        // The request type is "vouchersDetails". Unlike the state request, it carries only the
        // voucher id and no device fields.
        val newParams = OpenNotification(data, "vouchersDetails")
        val articlesLoader: RestAdapter = RestAdapter.Builder()
            .setEndpoint("https://api.giftapp.example/api/v2")
            .setLogLevel(ApiEndpoints.LOG_LEVEL).build()
        val apiService = articlesLoader.create(RetrofitApi::class.java)
        val mSocailPreference = PreferenceManager.getDefaultSharedPreferences(activity)
        val access = mSocailPreference.getString("access_token", "")
        apiService.postVoucherDetails(access, newParams, object : Callback<Response> {
            override fun success(t: Response, response: Response) {
                val json = String((response.body as TypedByteArray).bytes, charset = Charsets.UTF_8)
                try {
                    val obj = JSONObject(json)
                    val status = obj.optString("status")
                    val message = obj.optString("message")
                    // optString returns the data object's JSON text, which Gson then maps onto a
                    // Voucher.
                    val data = obj.optString("data")
                    if (status == "success") {
                        val gson = Gson()
                        val voucher = gson.fromJson(data.toString(), Voucher::class.java)
                        // showDetail requires that voucher's non-null fields, so an incomplete
                        // voucher throws and lands in the catch below as a request-error toast.
                        showDetail(voucher)
                    } else {
                        val builder =
                            AlertDialog.Builder(context)
                        builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(
                                "ok"
                            ) { dialog, _ -> dialog.dismiss() }
                        val alert = builder.create()
                        alert.show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        context,
                        context?.getString(R.string.dialog_request_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun failure(error: RetrofitError) {
                if (error.kind === RetrofitError.Kind.NETWORK) {
                    //show internet not available
                    Toast.makeText(
                        context,
                        context?.getString(R.string.internet_msg),
                        Toast.LENGTH_LONG
                    ).show()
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
     * Stays false until the first "allVouchers" success. onResume reads it to decide whether to
     * reload countries.
     */
    private var firstLoadCountry = false
    /**
     * On "country", builds the country and state adapters from the same row layout and wires both
     * spinners. On "allVouchers", fills the list from the view model's live data, builds the
     * category adapter and marks the first load as done. Any other success message is ignored.
     */
    inner class BuyFragmentResolver(fragment: Fragment) : DefaultUiResolver(fragment) {
        override fun resolveErrorMessage(message: String, retryOption: Pair<Boolean, Int>) {
        }

        override fun showSuccess(message: String?) {
            if (message == "country"){
                countryAdapter = CountryUpdatedAdapter(
                    context, R.layout.country_spinner_row
                )
                countryAdapter!!.setDropDownViewResource(R.layout.country_spinner_row)
                setupCountrySpinner()
                stateAdapter = StatesAdapter(
                    context, R.layout.country_spinner_row
                )
                stateAdapter!!.setDropDownViewResource(R.layout.country_spinner_row)
                setupStatesSpinner()
            } else if (message == "allVouchers"){
                // The live data must already hold a value when "allVouchers" arrives, or the !!
                // throws.
                mAdapter.submitList(mViewModel.getMLiveData().value!!)
                mAdapter.notifyDataSetChanged()
                // The view model's category list must actually be an ArrayList, or the cast
                // throws.
                dataAdapterCategory = CategoryAdapter(
                    context, R.layout.item_categories,
                    mViewModel.getListCategory() as ArrayList<String>
                )
                dataAdapterCategory!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                setupCategorySpinner()
                firstLoadCountry = true
            }
        }
    }

    companion object {
        /**
         * getInstance and newInstance both return a fresh fragment each time.
         */
        @Synchronized
        fun getInstance(): BuyGiftFragment {
            return BuyGiftFragment()
        }

        fun newInstance(): BuyGiftFragment {
            return BuyGiftFragment()
        }
    }
}
