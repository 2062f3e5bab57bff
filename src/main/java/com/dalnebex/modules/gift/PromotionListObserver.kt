/*
 * Observes the promotion list and pushes each new list into the fragment's promotion adapter.
 * Before the list is submitted, the adapter gets the fragment's context and preferences when they
 * are present. A null list throws because it is force-unwrapped.
 */
package com.dalnebex.modules.gift

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.Observer
import com.dalnebex.models.entities.PromotionResult

internal class PromotionListObserver(
    private val fragment: NewGiftsFragment
) : Observer<MutableList<PromotionResult>> {

    override fun onChanged(list: MutableList<PromotionResult>?) {
        // A null context or null preferences is skipped rather than passed on.
        fragment.context?.let { fragment.mAdapterPromo.assignContext(it) }
        fragment.preferences?.let {
            fragment.mAdapterPromo.assignPreference(it)
        }
        // to update promotion data in list
        fragment.mAdapterPromo.submitList(list!!)

        fragment.mAdapterPromo.notifyDataSetChanged()

    }
}
