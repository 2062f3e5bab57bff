/*
 * Holds an observable filter selection that starts from a default MerchantLocatorViewModel.Filters
 * value.
 */
package com.dalnebex.modules.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantsFilterViewModel : ViewModel() {
    val filters = MutableLiveData(MerchantLocatorViewModel.Filters())
}
