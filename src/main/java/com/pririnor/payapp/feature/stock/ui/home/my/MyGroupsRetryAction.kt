/*
 * Retries loading my groups by handing the fragment to StockHomeMyFragment.retryMyGroups.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

internal class MyGroupsRetryAction(
    private val fragment: StockHomeMyFragment,
) : () -> Unit {

    override fun invoke() {
        StockHomeMyFragment.retryMyGroups(fragment)
    }
}
