/*
 * Forwards point details downstream unchanged, except the EMPTY value, which is dropped.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.flow.FlowCollector

class PaymentUiHandlerBind13FilterCollector(
    private val downstream: FlowCollector<PaymentsPointDetail>,
) : FlowCollector<PaymentsPointDetail> {
    override suspend fun emit(value: PaymentsPointDetail) {
        // The check uses equals, so any detail equal to EMPTY is skipped, not only that exact
        // instance.
        if (value == PaymentsPointDetail.EMPTY) {
            return
        }
        downstream.emit(value)
    }
}
