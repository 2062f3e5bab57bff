/*
 * Pairs each merchant display mode with its selector id and builds a new list or map fragment for
 * it.
 */
package com.dalnebex.modules.gift

import androidx.fragment.app.Fragment
import com.dalnebex.R

enum class MerchantsView(val resId: Int) {
    LIST(R.id.list_view_selector),
    MAP(R.id.map_view_selector);

    fun createFragment(): Fragment = when(this){
        LIST -> MerchantsListFragment()
        MAP -> MerchantsMapFragment()
    }
}
