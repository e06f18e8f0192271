/*
 * Handles a selected notice id by re-applying the stored payment and then showing the matching
 * notice.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.notice.AppNoticeFragment
import kotlinx.coroutines.flow.FlowCollector

class NoticeSelectCollector(
    private val fragment: PaymentFragment
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Without a stored payment, the notice is not shown either.
        val country = fragment.getPaymentViewModelOf().lastCalledPayment.value ?: return
        fragment.onCountryChanged(fragment.getPayAppCountryMediator().countryFlow.value, country)

        // An id that matches no current notice stops here, after the country update.
        val notice = fragment.getAppNoticeViewModelOf()
            .appNoticesFlow
            .value
            .firstOrNull { it.id == value }
            ?: return

        AppNoticeFragment.show(
            fragment.childFragmentManager,
            notice
        )
    }
}
