/*
 * Shows payment merchants as markers on a Google map in a child map fragment, or an empty-state
 * text when no merchant has coordinates. The map arrives asynchronously after the view is created.
 * The filtered merchant list arrives separately from a view model shared with the activity. Both
 * paths call updateContent, which does nothing until the map exists, so whichever arrives last
 * draws the markers.
 */
package com.dalnebex.modules.gift

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ktx.awaitMap
import com.dalnebex.R
import com.dalnebex.models.entities.PaymentMerchant
import com.dalnebex.utils.toPixel
import com.squareup.moshi.Moshi
import dagger.android.support.DaggerFragment
import javax.inject.Inject

// Distance in meters between the north-east and south-west corners of the bounds
val LatLngBounds.diagonalDistance: Float
    get() {
        // distanceBetween writes the distance into the first slot of the array, so one element is
        // enough.
        val results = floatArrayOf(0f)
        Location.distanceBetween(northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude, results)
        return results[0]
    }

class MerchantsMapFragment : DaggerFragment() {

    /**
     * Latest filtered list; it starts empty, so a map that is ready before any data shows the
     * empty state.
     */
    private var merchants = listOf<PaymentMerchant>()

    private val viewModel: MerchantLocatorViewModel by activityViewModels()

    /**
     * Stays null until awaitMap returns; updateContent returns early while it is null.
     */
    var map: GoogleMap? = null

    @Inject
    lateinit var moshi: Moshi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_merchants_map,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = SupportMapFragment()
        childFragmentManager.beginTransaction().replace(com.dalnebex.litt.R.id.map_fragment_container, fragment).commit()
        lifecycle.coroutineScope.launchWhenCreated {
            try{
                // Suspends until the child map is ready, then draws any merchants already
                // received.
                map = fragment.awaitMap()
                updateContent()
                // The merchant is recovered from the marker tag set in updateContent; tags of any
                // other type are ignored.
                map?.setOnInfoWindowClickListener { marker ->
                    (marker.tag as? PaymentMerchant)?.apply { showMerchantDetailDialog( this, requireContext(), layoutInflater, moshi) }
                }
            } catch (e: Exception){
                // If getting the map fails, the error is only printed and map stays null, so no
                // markers are ever drawn.
                e.printStackTrace()
            }
        }
        // Every new filtered list replaces the stored one and redraws the map.
        viewModel.filteredMerchants.observe(viewLifecycleOwner, {
            merchants = it
            updateContent()
        })
    }

    fun updateContent() {
        val map = this.map ?: return
        // Removes the earlier markers so each update replaces them instead of adding to them.
        map.clear()
        val merchants = this.merchants
        // Merchants missing either latitude or longitude get no marker; a merchant with a latitude
        // but a null longitude is dropped here.
        merchants.mapNotNull { m -> m.latitude?.toDouble()?.let { lat -> m.longitude?.toDouble()?.let { lng -> Pair(m, LatLng(lat, lng)) } } }.also { list ->
            if (list.isEmpty()) {
                // With no located merchants, the map is hidden and the camera is left where it
                // was.
                requireView().findViewById<FragmentContainerView>(R.id.map_fragment_container).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.empty_state_indicator).visibility = View.VISIBLE
                return
            }
            requireView().findViewById<FragmentContainerView>(R.id.map_fragment_container).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.empty_state_indicator).visibility = View.GONE
            list.forEach { pair ->
                val merchant = pair.first
                val location = pair.second
                map.addMarker(
                    MarkerOptions()
                        .position(location)
                        .title(merchant.company_name)
                        .snippet(merchant.category_name)
                ).apply {
                    // Stored so the info-window click listener can open this merchant's details.
                    tag = merchant
                }
            }
            // The bounds start as the single point of the first location, and each later location
            // widens them.
            val seed = LatLngBounds(list[0].second, list[0].second)
            val bounds = list.drop(1).fold(seed) { acc, v -> acc.including(v.second)}
            // A single merchant gives zero-size bounds, so it takes this branch: the camera
            // centres on it at zoom 17.
            if(bounds.diagonalDistance < 1000){
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 17f))
            } else {
                // Wider spreads are fitted to all markers, with a padding of 92 passed through
                // toPixel.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 92.toPixel(requireContext())))
            }
        }
    }
}
