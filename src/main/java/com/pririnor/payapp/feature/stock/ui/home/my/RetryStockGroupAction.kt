/*
 * Refreshes the one stock group captured at construction through the fragment, passing the same
 * flags each time.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup

class RetryStockGroupAction(
    private val fragment: StockHomeMyFragment,
    private val stockGroup: StockGroup
) : () -> Unit {
    override fun invoke() {
        fragment.refreshGroup(stockGroup, true, false)
    }
}
