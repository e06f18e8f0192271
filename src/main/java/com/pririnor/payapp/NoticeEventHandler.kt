/*
 * Reacts to notice events by re-applying the stored payment with the current country, or by asking
 * the fragment to refresh.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.notice.NoticeAction
import com.pririnor.payapp.common.app.notice.NoticeEvent

class NoticeEventHandler(
    private val fragment: PaymentFragment
) : suspend (NoticeEvent) -> Unit {

    override suspend fun invoke(p1: NoticeEvent) {
        when (p1) {
            is NoticeAction.GetCurrentTab -> {
                // Tab index 2 re-applies the payment, and any other index requests a general
                // refresh.
                if (p1.tabIdx == 2) {
                    refreshPayment()
                } else {
                    fragment.onRefreshRequested()
                }
            }
            is NoticeAction.ShowAppNotice -> refreshPayment()
            else -> Unit
        }
    }

    private fun refreshPayment() {
        // If there is no stored payment, nothing is refreshed.
        val country = fragment.getPaymentViewModelOf().lastCalledPayment.value ?: return
        fragment.onCountryPayment(fragment.getPayAppCountryMediator().countryFlow.value, country)
    }
}
