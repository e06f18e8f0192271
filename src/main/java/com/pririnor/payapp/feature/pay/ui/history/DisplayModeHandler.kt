/*
 * Logs each display mode change, stores the mode in the shared display config, sends an analytics
 * event for search modes, and then refreshes the fragment's list.
 */
package com.pririnor.payapp.feature.pay.ui.history

import app.analytics2.Analytics
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import logging.Logger

internal class DisplayModeHandler(
    private val fragment: PaymentHistoryFragment
) : suspend (PaymentHistoryDisplayMode) -> Unit {
    override suspend fun invoke(mode: PaymentHistoryDisplayMode) {
        Logger.log("결제내역 display mode : $mode")

        PaymentHistoryDisplayConfig.setDisplayMode(mode)

        when (mode) {
            // Only the two search modes send the search-result event. Every other mode only
            // updates the config and refreshes.
            PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT,
            PaymentHistoryDisplayMode.SEARCH,
            -> {
                Analytics.sendLcsEvent(LcsCode.cpmPaymentHistorySearchResult)
            }

            else -> {}
        }

        fragment.refreshList()
    }
}
