/*
 * Loads merchants from the payment API and publishes a sorted, filtered view of them in
 * filteredMerchants. A MediatorLiveData rebuilds that view whenever the search query, the filters,
 * the location or the raw merchant list changes. Rebuilds wait until fetchMerchants has stored a
 * first list. paymentApi, moshi and accessToken must be assigned before fetchMerchants runs or
 * before the open-now filter applies. The country list is fetched once and then reused.
 */
package com.dalnebex.modules.gift

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnebex.api.PaymentApi
import com.dalnebex.models.entities.Country
import com.dalnebex.models.entities.CountryListData
import com.dalnebex.models.entities.CountryListResult
import com.dalnebex.models.entities.JellyRequest
import com.dalnebex.models.entities.PaymentMerchant
import com.dalnebex.models.entities.PaymentMerchantListResponse
import com.dalnebex.models.entities.PaymentMerchantRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import timber.log.Timber

class MerchantLocatorViewModel : ViewModel() {
    sealed class LocationFilter {
        object None : LocationFilter()
        /**
         * Equality and hash use only state, so two filters with the same state but different codes
         * count as equal.
         */
        class State(val state: String, val code: String) : LocationFilter() {
            override fun equals(other: Any?) =
                other != null && other is State && other.state == state
            override fun hashCode(): Int = state.hashCode()
        }
        class Nearby(val radius: Double = 5000.0) : LocationFilter() {
            override fun equals(other: Any?) =
                other != null && other is Nearby && other.radius == radius
            override fun hashCode(): Int = radius.hashCode()
        }
    }

    sealed class CategoryFilter {
        object None : CategoryFilter()
        class Category(val category: String) : CategoryFilter() {
            override fun equals(other: Any?) =
                other != null && other is Category && other.category == category
            override fun hashCode(): Int = category.hashCode()
        }
    }

    sealed class StatusFilter {
        object None : StatusFilter()
        object OpenNow : StatusFilter()
    }

    /**
     * Changing these fields in place does not notify observers of filters; a value must be set on
     * filters for the merchant list to be rebuilt.
     */
    class Filters(
        var location: LocationFilter = LocationFilter.None,
        var category: CategoryFilter = CategoryFilter.None,
        var status: StatusFilter = StatusFilter.None
    )

    lateinit var paymentApi: PaymentApi
    lateinit var moshi: Moshi
    lateinit var accessToken: String

    val merchantsView = MutableLiveData(MerchantsView.LIST)
    val location = MutableLiveData<Location?>(null)
    private val merchants = MutableLiveData<List<PaymentMerchant>>()

    var searchQuery = MutableLiveData("")
    /**
     * The mediator registers the objects held here during init, so assigning a new LiveData to
     * searchQuery or filters later leaves it unobserved.
     */
    var filters = MutableLiveData(Filters())
    val filteredMerchants = MediatorLiveData<List<PaymentMerchant>>()

    val filtersContainerHeight = MutableLiveData(0)

    private var countries: List<Country>? = null

    private fun updateFilteredMerchants(merchants: List<PaymentMerchant>, searchQuery: String?, filters: Filters?, location: Location?) {
        // Sorting happens after every filter, so the result is ordered by company_name whatever
        // order the API returned.
        val nextMerchants = createFilteredMerchants(merchants, searchQuery, filters, location).sortedBy { it.company_name }

        // Skipping an equal result keeps observers from being notified again when a change leaves
        // the list the same.
        if (nextMerchants != filteredMerchants.value) {
            filteredMerchants.value = nextMerchants
        }
    }

    private fun createFilteredMerchants(merchants: List<PaymentMerchant>, searchQuery: String?, filters: Filters?, location: Location?): List<PaymentMerchant> {
        var filtered = merchants

        // A null or blank query leaves the list unfiltered by text.
        if (!searchQuery.isNullOrBlank()) {
            filtered = filtered.filter { it.matches(searchQuery) }
        }

        if (filters != null) {
            when (val locationFilter = filters.location) {
                is LocationFilter.Nearby -> {
                    // The current location, which may be null, is passed through unchanged.
                    filtered = filtered.filter { it.isNearby(location, locationFilter.radius) }
                }
                is LocationFilter.State -> {
                    filtered = filtered.filter { it.state_name == locationFilter.state }
                }
                LocationFilter.None -> {}
            }

            when (val categoryFilter = filters.category) {
                is CategoryFilter.Category -> {
                    filtered = filtered.filter { it.category_name == categoryFilter.category }
                }
                CategoryFilter.None -> {}
            }

            when (filters.status) {
                is StatusFilter.OpenNow -> {
                    // A single timestamp is taken so that every merchant is checked against the
                    // same moment.
                    val now = LocalDateTime()
                    filtered = filtered.filter { it.isOpen(now, moshi) }
                }
                StatusFilter.None -> {}
            }
        }

        return filtered
    }

    init {
        // This source, and the filters and location sources, do nothing until merchants holds a
        // list; the merchants source then supplies the first rebuild.
        filteredMerchants.addSource(searchQuery) { query ->
            merchants.value?.let { updateFilteredMerchants(it, query, filters.value, location.value) }
        }
        filteredMerchants.addSource(merchants) {
            updateFilteredMerchants(it, searchQuery.value, filters.value, location.value)
        }
        filteredMerchants.addSource(filters) { nextFilters ->
            merchants.value?.let { updateFilteredMerchants(it, searchQuery.value, nextFilters, location.value) }
        }
        filteredMerchants.addSource(location) { nextLocation ->
            merchants.value?.let { updateFilteredMerchants(it, searchQuery.value, filters.value, nextLocation) }
        }
    }

    private suspend fun fetchCountries(): List<Country>?  {
        val response: CountryListResult = paymentApi.getCountries(
            accessToken,
            JellyRequest("countries", CountryListData(""))
        )

        // A non-success status returns null, so countries stays empty and the next fetchMerchants
        // call requests them again.
        return if (response.status == "success") response.data?.filterNotNull() else null
    }

    fun fetchMerchants() {
        viewModelScope.launch {
            try {
            // Countries are fetched only while none are cached; otherwise the cached first
            // country's id is reused.
            if (countries.isNullOrEmpty()) countries = fetchCountries()

            // Falls back to country id 14 when no country is known
            val countryCode = countries?.firstOrNull()?.id ?: 14

            val response: PaymentMerchantListResponse = paymentApi.getMerchants(
                accessToken,
                JellyRequest("merchantList", PaymentMerchantRequest(countryCode))
            )

            // On failure or missing data the previous merchant list is kept, so filteredMerchants
            // keeps showing the last good result.
            if (response.status == "success" && response.data?.merchants != null) {
                merchants.value = response.data.merchants
            }

            Timber.v("res: ${merchants.value}")
            } catch (e: Exception) {
                Timber.e(e, "Failed to fetch merchants")
            }
        }
    }

    /**
     * Distinct works on name and code pairs, so one state name with two codes gives two entries,
     * while LocationFilter.State would treat them as equal.
     */
    fun getDistinctMerchantStates() = merchants.value?.mapNotNull {
        if (it.state_name != null && it.state_code != null) it.state_name to it.state_code else null
    }?.distinct() ?: listOf()

    /**
     * Merchants with a null category are skipped, and an unloaded list gives an empty result.
     */
    fun getDistinctMerchantCategories() = merchants.value?.mapNotNull { it.category_name }?.distinct() ?: listOf()
}
