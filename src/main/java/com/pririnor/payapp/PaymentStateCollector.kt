/*
 * Hands every header banner model from the upstream flow straight to the fragment's
 * onBannerChanged, with no filtering or transformation.
 */
package com.pririnor.payapp

import app.payment.header.PaymentHeaderBannerModel
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentStateCollector(
    private val fragment: PaymentFragment
) : FlowCollector<PaymentHeaderBannerModel> {

    override suspend fun emit(value: PaymentHeaderBannerModel) {
        fragment.onBannerChanged(value)
    }
}
