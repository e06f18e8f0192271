/*
 * Re-requests the groups data in the view model's scope, so the request is tied to the view model
 * rather than to the view.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryGroupsAction(private val fragment: StockHomeMyFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.requestMyGroupsData(true, false)
        }
    }
}
