/*
 * Ends the pull-to-refresh indicator by clearing the refresh holder's refreshing flag.
 */
package com.pririnor.payapp.feature.pay.ui.npay

internal class NPayStopRefreshAction(
    private val fragment: NPayFragment
) : () -> Unit {

    override fun invoke() {
        fragment.refreshHolder.isRefreshing = false
    }
}
