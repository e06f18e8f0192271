/*
 * Forwards a group id to the fragment so it shows that group's stocks.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

class ShowGroupStocksAction(private val fragment: StockHomeMyFragment) : (Int) -> Unit {
    override fun invoke(groupId: Int) {
        fragment.showGroupStocks(groupId)
    }
}
