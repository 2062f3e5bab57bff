/*
 * Lets the user browse payment merchants through swipeable pages, a search box and removable
 * filter chips, all driven by a MerchantLocatorViewModel shared with the host activity. On attach,
 * the view model receives the access token, a PaymentApi and Moshi. On create, the last known
 * device location is requested and merchants are fetched. The view writes user input into the view
 * model's LiveData (selected view, search query and filters) and observes those values back, so
 * the pager, the radio selector and the chips stay in step whichever side changes. The top-level
 * extension functions decide whether a merchant matches a search query, lies within a radius, or
 * is open at a given time.
 */
package com.dalnebex.modules.gift

import android.location.Location
import com.dalnebex.models.entities.PaymentMerchant
import com.squareup.moshi.Moshi
import org.joda.time.LocalDateTime
import java.util.Locale
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dalnebex.R
import com.dalnebex.api.PaymentApi
import com.dalnebex.modules.gift.MerchantLocatorViewModel.CategoryFilter
import com.dalnebex.modules.gift.MerchantLocatorViewModel.LocationFilter
import com.dalnebex.modules.gift.MerchantLocatorViewModel.StatusFilter
import com.dalnebex.modules.main.FragmentContainerActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import retrofit2.Retrofit
import timber.log.Timber

/**
 * A blank query matches every merchant. Otherwise the query is lowercased and split on spaces, and
 * each word must appear as a substring somewhere in the merchant's non-null name, category,
 * address, postcode and city text. For example, "cafe 2000" matches a merchant named "Cafe Rio"
 * with postcode 2000, but "cafe 3000" does not. The words may come from different fields and in
 * any order.
 */
fun PaymentMerchant.matches(searchQuery: String) = with(searchQuery) {
        if (isBlank()) true
        else {
                val keywords = searchQuery.lowercase(Locale.getDefault()).split(" ").filterNot { it.isBlank() }
                val text = listOfNotNull(
                        company_name,
                        category_name,
                        billing_address1,
                        billing_address2,
                        billing_postcode,
                        city_name
                ).joinToString("\n").lowercase(Locale.getDefault())

                keywords.all { text.contains(it) }
        }
}

/**
 * Returns true whenever either position is unknown, so a missing device location or missing
 * merchant coordinates never exclude a merchant. Otherwise the straight-line distance in metres
 * from Location.distanceBetween is compared to the radius inclusively, so a merchant exactly at
 * the radius counts as nearby.
 */
fun PaymentMerchant.isNearby(location: Location?, radiusInMetres: Double) = location == null || latitude == null || longitude == null || kotlin.run {
        val distanceResults = FloatArray(1)
        Location.distanceBetween(latitude!!, longitude!!, location.latitude, location.longitude, distanceResults)
        distanceResults[0] <= radiusInMetres
}

/**
 * False when no business hours can be read, as well as when the hours say the merchant is closed.
 */
fun PaymentMerchant.isOpen(time: LocalDateTime, moshi: Moshi) = getBusinessHours(moshi)?.isOpen(time) == true

class MerchantLocatorFragment : DaggerFragment() {

    @Inject lateinit var preferences: SharedPreferences
    @Inject lateinit var retrofit: Retrofit
    @Inject lateinit var moshi: Moshi

    /**
     * Scoped to the activity, so the same instance is shared with other fragments in that activity
     * and outlives the recreation of this fragment.
     */
    internal val viewModel: MerchantLocatorViewModel by activityViewModels()

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // DaggerFragment injects the fields during super.onAttach, so they can only be read after
        // that call. A missing token is passed on as an empty string.
        val token = preferences.getString("access_token", null)
        viewModel.accessToken = token ?: ""
        viewModel.paymentApi = retrofit.create(PaymentApi::class.java)
        viewModel.moshi = moshi
        Timber.v(String.format("[%x] onAttach", System.identityHashCode(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.v(String.format("[%x] onCreate - viewModel [%x]", System.identityHashCode(this), System.identityHashCode(viewModel)))
        super.onCreate(savedInstanceState)
        // Both requests start together: the location result arrives later through
        // viewModel.location, and the merchant fetch does not wait for it.
        updateLocation()
        viewModel.fetchMerchants()
    }

    private fun updateLocation() {
        // lastLocation gives the most recently cached fix, which may be null when none is
        // available; it does not request a fresh one.
        locationClient.lastLocation.apply {
            addOnSuccessListener { location: Location? ->
                try {
                    // A missing last location is logged and left unset
                    checkNotNull(location) { "location" }
                    val latitude = location.latitude
                    val longitude = location.longitude
                    viewModel.location.value = location
                } catch (e: IllegalStateException) {
                    Timber.e(e)
                }
            }
            // A failed lookup is only logged, and viewModel.location keeps whatever value it
            // already had.
            addOnFailureListener { e ->
                Timber.e(e)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.v(String.format("[%x] onCreateView", System.identityHashCode(this)))
        return inflater.inflate(R.layout.fragment_merchant_locator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.v(String.format("[%x] onViewCreated", System.identityHashCode(this)))
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.nav_title).apply {
            text = getString(R.string.store_locator)
        }
        requireView().findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            // One page per MerchantsView constant, with each constant's ordinal used as its page
            // position.
            adapter = object : FragmentStateAdapter(this@MerchantLocatorFragment) {
                override fun getItemCount(): Int {
                    return MerchantsView.values().size
                }
                override fun createFragment(position: Int): Fragment {
                    return MerchantsView.values()[position].createFragment()
                }
            }
        }
        requireView().findViewById<ViewPager2>(R.id.view_pager).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val merchantsView = MerchantsView.values()[position]
                    // The selector is updated only when it differs. Checking it fires the listener
                    // below, which sets merchantsView and moves the pager here again; this guard
                    // stops that round trip from repeating.
                    if (getMerchantsViewFromSelector() != merchantsView) {
                        requireView().findViewById<RadioGroup>(R.id.view_selector).check(merchantsView.resId)
                    }
                }
            })
        }

        requireView().findViewById<RadioGroup>(R.id.view_selector).apply {
            // Every selection change, whether from the user or from the pager callback, is written
            // to merchantsView, whose observer calls showMerchantsView.
            setOnCheckedChangeListener { _, _ ->
                viewModel.merchantsView.value = getMerchantsViewFromSelector()
            }
        }

        requireView().findViewById<SearchView>(R.id.search_view).apply {
            setOnQueryTextListener(object: SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Focus is cleared on a later frame, after the submit has been handled.
                    // Returning false lets the SearchView's default submit handling run as well.
                    requireView().findViewById<SearchView>(R.id.search_view).post {
                        requireView().findViewById<SearchView>(R.id.search_view).clearFocus()
                    }
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {
                    // Null or unchanged text is not written, so observers of searchQuery are not
                    // notified twice for the same query.
                    if (query != null && viewModel.searchQuery.value != query) {
                        viewModel.searchQuery.value = query
                    }
                    return false
                }
            })
        }

        viewModel.merchantsView.observe(
            viewLifecycleOwner,
            Observer { view -> showMerchantsView(view) }
        )

        viewModel.filters.observe(
            viewLifecycleOwner,
            Observer { filters ->
                requireView().findViewById<LinearLayout>(R.id.location_filter).apply {
                    // Each chip is hidden when its filter is None. Labels change only for the
                    // filter types listed; any other type leaves the previous label text in place.
                    visibility = if (filters.location == LocationFilter.None) View.GONE else View.VISIBLE
                }
                when (val location = filters.location) {
                    is LocationFilter.Nearby -> {
                        requireView().findViewById<TextView>(R.id.location_filter_label).apply {
                            text = getString(R.string.nearby)
                        }
                    }
                    is LocationFilter.State -> {
                        requireView().findViewById<TextView>(R.id.location_filter_label).apply {
                            text = location.code
                        }
                    }
                    else -> {}
                }
                requireView().findViewById<LinearLayout>(R.id.category_filter).apply {
                    visibility = if (filters.category == CategoryFilter.None) View.GONE else View.VISIBLE
                }
                when (val category = filters.category) {
                    is CategoryFilter.Category -> {
                        requireView().findViewById<TextView>(R.id.category_filter_label).apply {
                            text = category.category
                        }
                    }
                    else -> {}
                }
                requireView().findViewById<LinearLayout>(R.id.status_filter).apply {
                    visibility = if (filters.status == StatusFilter.None) View.GONE else View.VISIBLE
                }
                when (filters.status) {
                    is StatusFilter.OpenNow -> {
                        requireView().findViewById<TextView>(R.id.status_filter_label).apply {
                            text = getString(R.string.open_now)
                        }
                    }
                    else -> {}
                }

                // Posting waits until the chips have been laid out, so the measured height
                // reflects the visibility changes above. The height is stored only when it differs
                // from the stored value.
                requireView().findViewById<FlexboxLayout>(R.id.filters_container).post {
                    if (viewModel.filtersContainerHeight.value == null || viewModel.filtersContainerHeight.value != requireView().findViewById<FlexboxLayout>(R.id.filters_container).height) {
                        viewModel.filtersContainerHeight.value = requireView().findViewById<FlexboxLayout>(R.id.filters_container).height
                    }
                }
            }
        )

        requireView().findViewById<ImageView>(R.id.filter_config_button).setOnClickListener {
            requireView().findViewById<SearchView>(R.id.search_view).clearFocus()
            // The filter screen is added on top of this one only when the host is a
            // FragmentContainerActivity; with any other host the button does nothing beyond
            // clearing focus.
            val activity = activity as? FragmentContainerActivity
            activity?.pushFragment(MerchantsFilterFragment(), FragmentContainerActivity.PushMode.ADD)
        }
        requireView().findViewById<ImageView>(R.id.location_filter_close).setOnClickListener {
            // The current filters object is changed in place and then assigned back, because only
            // the assignment notifies observers. If filters has no value yet, the tap does
            // nothing.
            viewModel.filters.value?.apply {
                location = LocationFilter.None
                viewModel.filters.value = this
            }
        }
        requireView().findViewById<ImageView>(R.id.category_filter_close).setOnClickListener {
            viewModel.filters.value?.apply {
                category = CategoryFilter.None
                viewModel.filters.value = this
            }
        }
        requireView().findViewById<ImageView>(R.id.status_filter_close).setOnClickListener {
            viewModel.filters.value?.apply {
                status = StatusFilter.None
                viewModel.filters.value = this
            }
        }
    }

    private fun getMerchantsViewFromSelector(): MerchantsView {
        // Maps the checked radio button to its MerchantsView by resId. first throws
        // NoSuchElementException when the checked id matches no constant, including when nothing
        // is checked.
        return MerchantsView.values().first {
            it.resId == requireView().findViewById<RadioGroup>(R.id.view_selector).checkedRadioButtonId
        }
    }

    private fun showMerchantsView(view: MerchantsView) {
        requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = view.ordinal
        // Swiping between pages is turned off on the map page, so horizontal drags reach the page
        // content instead of changing pages.
        requireView().findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = view != MerchantsView.MAP
        // Brings the selector in step when merchantsView was set without going through it.
        if (getMerchantsViewFromSelector() != view) {
            requireView().findViewById<RadioGroup>(R.id.view_selector).check(view.resId)
        }
    }
}
