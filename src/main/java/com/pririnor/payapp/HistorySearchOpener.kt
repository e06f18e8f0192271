/*
 * Logs an opened event on the fragment's payment view model, then asks it to open payment history
 * search.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState

internal class HistorySearchOpener(
    private val fragment: PaymentFragment
) {
    suspend operator fun invoke(state: PaymentTabState.Selected) = with(fragment.paymentViewModel) {
        logEvent("PaymentHistorySearchFragmentOpened")
        openPaymentHistorySearch()
    }

}
