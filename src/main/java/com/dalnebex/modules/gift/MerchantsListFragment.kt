/*
 * Shows the merchants from the activity-scoped MerchantLocatorViewModel in a vertical RecyclerView
 * and swaps in the whole list each time filteredMerchants emits. A second observer on
 * filtersContainerHeight ignores the value and only invalidates the adapter. That forces a new
 * layout pass, so MarginDecorator reads the current height again and pushes the first card below
 * the filters container. Tapping a card opens the shared detail dialog and passes along the
 * injected Moshi, which the dialog needs for the opening hours.
 */
package com.dalnebex.modules.gift

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.dalnebex.GlideApp
import com.dalnebex.R
import com.dalnebex.models.entities.PaymentMerchant
import com.dalnebex.utils.toPixel
import com.squareup.moshi.Moshi
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.fragment_merchants_list.*
import kotlinx.android.synthetic.main.item_merchant.view.*

class MerchantsListFragment : DaggerFragment() {
    @Inject
    lateinit var moshi: Moshi

    // activityViewModels shares one instance with the host activity, so whatever sets the filters
    // and the container height feeds this list directly.
    private val viewModel by activityViewModels<MerchantLocatorViewModel>()

    private val adapter = Adapter()
    private val marginDecorator = MarginDecorator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_merchants_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler_view.layoutManager = LinearLayoutManager(requireContext())
        recycler_view.adapter = adapter
        recycler_view.addItemDecoration(marginDecorator)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; the empty-state
        // indicator is shown exactly when the filtered list has no items.
        viewModel.filteredMerchants.observe(viewLifecycleOwner, Observer { merchants ->
            empty_state_indicator.visibility = if (merchants.isEmpty()) View.VISIBLE else View.GONE

            adapter.merchants = merchants
            adapter.notifyDataSetChanged()
        })

        // notifyDataSetChanged triggers a relayout, which is what makes getItemOffsets run again
        // with the new height.
        viewModel.filtersContainerHeight.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    private class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        var merchants = listOf<PaymentMerchant>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_merchant, parent, false)
        )

        override fun getItemCount(): Int = merchants.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val merchant = merchants[position]
            GlideApp.with(holder.containerView.merchant_image)
                .load(merchant.user_image)
                .transform(CenterCrop())
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(holder.containerView.merchant_image)
            holder.containerView.merchant_name.text = merchant.company_name
            holder.containerView.merchant_location.text = merchant.city_name
            holder.containerView.merchant_category.text = merchant.category_name
            holder.containerView.card_view.setOnClickListener {
                // requireContext and layoutInflater are read at click time, from the fragment that
                // owns this adapter.
                showMerchantDetailDialog(merchant, requireContext(), layoutInflater, moshi)
            }
        }
    }

    inner class MarginDecorator : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A missing value counts as 0, which gives the first card the normal 8dp top margin.
            val filtersContainerHeight = viewModel.filtersContainerHeight.value ?: 0

            val marginHorizontal = 8.toPixel(requireContext())
            val marginVertical = 8.toPixel(requireContext())

            val itemsBottomMarginBase = 52
            // For example, a 120 px container makes the first card's top offset 120 px plus 2dp;
            // every other card gets 8dp.
            val marginTop = if (isFirst(view, parent) && filtersContainerHeight > 0)
                (filtersContainerHeight + 2.toPixel(requireContext())) else marginVertical

            outRect.top = marginTop
            // Only the last card gets extra bottom space (52dp); all others get 0, so the gap
            // between cards comes only from each card's top offset.
            outRect.bottom = (if (isLast(view, parent)) itemsBottomMarginBase.toPixel(requireContext()) else 0)

            outRect.left = marginHorizontal
            outRect.right = marginHorizontal
        }

        private fun isLast(view: View, parent: RecyclerView): Boolean =
            parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

        private fun isFirst(view: View, parent: RecyclerView): Boolean =
            parent.getChildAdapterPosition(view) == 0
    }
}
