/*
 * Calls the fragment's reloadData and takes no arguments.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

class ReloadHeaderAction(private val fragment: StockHomeMyFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadData()
    }
}
