/*
 * Forwards each history query straight to the fragment view model's loadHistory, adding no logic
 * of its own.
 */
package com.pririnor.payapp.feature.pay.ui.history

internal class ViewModelActionHandler(
    private val fragment: PaymentHistoryFragment
) : suspend (PaymentHistoryQuery) -> Unit {
    override suspend fun invoke(query: PaymentHistoryQuery) {
        fragment.viewModel.loadHistory(query)
    }
}
