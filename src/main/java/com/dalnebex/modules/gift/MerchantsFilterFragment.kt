/*
 * Shows a filter screen with a single list of section headers and radio-button options for
 * location, category and status, built once in onCreate from data in the activity-scoped
 * MerchantLocatorViewModel. The fragment keeps a draft of the filters in its own view model.
 * Checking an option writes that value into the draft and posts it, and the observer then rebinds
 * every row so only the matching option in each section stays checked. OK assigns the draft to the
 * shared filters and goes back, while Cancel goes back and leaves the shared filters unchanged.
 */
package com.dalnebex.modules.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnebex.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_merchants_filter.view.*
import kotlinx.android.synthetic.main.item_header.*
import kotlinx.android.synthetic.main.item_option.*
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class MerchantsFilterFragment : Fragment(R.layout.fragment_merchants_filter) {
    private val merchantLocatorViewModel: MerchantLocatorViewModel by activityViewModels()
    internal val viewModel: MerchantsFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the draft only on first creation, because on recreation the fragment-scoped view
        // model still holds the user's picks. It builds a new Filters rather than sharing the
        // object, because the binder mutates the draft's fields in place, and a shared object
        // would change the shared filters before OK.
        if (savedInstanceState == null) merchantLocatorViewModel.filters.value?.let {
            viewModel.filters.value = MerchantLocatorViewModel.Filters(it.location, it.category, it.status)
        }

        // Rows are laid out flat in display order, with each header followed by its options, and a
        // row's position alone decides its section.
        items.add(ItemType.Header(getString(R.string.location)))
        items.add(ItemType.LocationFilterOption(MerchantLocatorViewModel.LocationFilter.None))
        items.add(ItemType.LocationFilterOption(MerchantLocatorViewModel.LocationFilter.Nearby()))
        // Sorting uses only the first element of each pair, the country code, so states within one
        // country keep the order they are returned in.
        merchantLocatorViewModel.getDistinctMerchantStates().sortedBy { it.first }.forEach { (countryCode, state) ->
            items.add(ItemType.LocationFilterOption(MerchantLocatorViewModel.LocationFilter.State(countryCode, state)))
        }

        items.add(ItemType.Header(getString(R.string.category)))
        items.add(ItemType.CategoryFilterOption(MerchantLocatorViewModel.CategoryFilter.None))
        merchantLocatorViewModel.getDistinctMerchantCategories().sorted().forEach {
            items.add(ItemType.CategoryFilterOption(MerchantLocatorViewModel.CategoryFilter.Category(it)))
        }

        items.add(ItemType.Header(getString(R.string.status)))
        items.add(ItemType.StatusFilterOption(MerchantLocatorViewModel.StatusFilter.None))
        items.add(ItemType.StatusFilterOption(MerchantLocatorViewModel.StatusFilter.OpenNow))
    }

    /**
     * Initialised during construction, so the list already exists when onCreate fills it.
     */
    private val items = mutableListOf<ItemType>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.cancel_button.setOnClickListener {
            activity?.onBackPressed()
        }

        getView()!!.ok_button.setOnClickListener {
            // After this assignment the shared LiveData and the draft hold the same Filters
            // instance.
            merchantLocatorViewModel.filters.value = viewModel.filters.value
            activity?.onBackPressed()
        }

        val adapter = Adapter()
        getView()!!.recycler_view.layoutManager = LinearLayoutManager(requireContext())
        getView()!!.recycler_view.adapter = adapter
        // No radio group links the rows, so rebinding everything on each draft change is what
        // unchecks the previous option in a section.
        viewModel.filters.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()

        })
    }

    sealed class ItemType {
        class Header(val text: String) : ItemType()
        class LocationFilterOption(val filter: MerchantLocatorViewModel.LocationFilter) : ItemType()
        class CategoryFilterOption(val filter: MerchantLocatorViewModel.CategoryFilter) : ItemType()
        class StatusFilterOption(val filter: MerchantLocatorViewModel.StatusFilter) : ItemType()
    }

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * viewType is the layout resource id returned by getItemViewType, so it can be inflated
         * directly.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return ViewHolder(view)
        }

        override fun getItemViewType(position: Int): Int = when (items[position]) {
            is ItemType.Header -> R.layout.item_header
            else -> R.layout.item_option
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            if (item is ItemType.Header) {
                // The synthetic property resolves the view through the holder's containerView,
                // which ViewHolder exposes via LayoutContainer.
                holder.item_header.text = item.text
            } else if (item is ItemType.LocationFilterOption) {
                holder.radio_button.text = when (item.filter) {
                    is MerchantLocatorViewModel.LocationFilter.None -> getString(R.string.everywhere)
                    is MerchantLocatorViewModel.LocationFilter.Nearby -> getString(R.string.nearby)
                    is MerchantLocatorViewModel.LocationFilter.State -> item.filter.state
                }
                // Until a draft exists, the row shows only its label.
                val filters = viewModel.filters.value ?: return

                // Clears any listener left by an earlier binding of this recycled holder, so that
                // setting isChecked below does not write that earlier row's filter into the draft.
                holder.radio_button.setOnCheckedChangeListener(null)
                // The row is checked only when its filter matches the draft's current location.
                holder.radio_button.isChecked = item.filter::class == filters.location::class && item.filter == filters.location
                // Unchecking is ignored, so only selecting an option changes the draft.
                holder.radio_button.onCheckedChange { _, isChecked ->
                    if (!isChecked) return@onCheckedChange

                    // Mutates the shared draft object, then posts the same instance, so the
                    // observer runs on the main thread after this callback returns and rebinds all
                    // rows.
                    filters.location = item.filter
                    viewModel.filters.postValue(filters)
                }
            } else if (item is ItemType.CategoryFilterOption) {
                holder.radio_button.text = when (item.filter) {
                    is MerchantLocatorViewModel.CategoryFilter.None -> getString(R.string.all)
                    is MerchantLocatorViewModel.CategoryFilter.Category -> item.filter.category
                }
                // Category rows follow the same bind, check and listen sequence as location rows,
                // using the draft's category field.
                val filters = viewModel.filters.value ?: return

                holder.radio_button.setOnCheckedChangeListener(null)
                holder.radio_button.isChecked = item.filter::class == filters.category::class && item.filter == filters.category
                holder.radio_button.onCheckedChange { _, isChecked ->
                    if (!isChecked) return@onCheckedChange

                    filters.category = item.filter
                    viewModel.filters.postValue(filters)
                }
            } else if (item is ItemType.StatusFilterOption) {
                holder.radio_button.text = when (item.filter) {
                    is MerchantLocatorViewModel.StatusFilter.None -> getString(R.string.all)
                    is MerchantLocatorViewModel.StatusFilter.OpenNow -> getString(R.string.open_now)
                }
                // Status rows repeat the pattern with the draft's status field, offering only None
                // and OpenNow.
                val filters = viewModel.filters.value ?: return

                holder.radio_button.setOnCheckedChangeListener(null)
                holder.radio_button.isChecked = item.filter::class == filters.status::class && item.filter == filters.status
                holder.radio_button.onCheckedChange { _, isChecked ->
                    if (!isChecked) return@onCheckedChange

                    filters.status = item.filter
                    viewModel.filters.postValue(filters)
                }
            }
        }
    }
}
