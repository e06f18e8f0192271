/*
 * Renders each emitted point detail into the fragment's point card view. It also attaches a
 * refresh callback that asks the fragment's view model to reload the pay point.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.flow.FlowCollector

class PaymentEntityCollector(
    private val fragment: NPayExQrBridgeFragment
) : FlowCollector<PaymentsPointDetail> {
    override suspend fun emit(value: PaymentsPointDetail) {
        val binding = NPayExQrBridgeFragment.bindingOf(fragment)
        // The lambda runs only when the card view calls it, and it uses the fragment held by this
        // collector.
        binding.pointCardView.bindPointDetail(value, true) { refreshPayment(fragment) }
    }

    private fun refreshPayment(fragment: NPayExQrBridgeFragment) {
        NPayExQrBridgeFragment.viewModelOf(fragment).refreshPayPoint()
    }

}
