/*
 * Calls the fragment's reloadData and ignores the index it gets.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

class ReloadMyDataAction(private val fragment: StockHomeMyFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.reloadData()
    }
}
