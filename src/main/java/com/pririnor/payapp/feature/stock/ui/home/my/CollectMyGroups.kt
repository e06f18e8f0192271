/*
 * Feeds the view model's group-list states into MyGroupsFlowCollector while the fragment is at
 * least CREATED.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend inline fun StockHomeMyFragment.collectMyGroups() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.myGroups.collect(MyGroupsFlowCollector(this@collectMyGroups))
    }
}
