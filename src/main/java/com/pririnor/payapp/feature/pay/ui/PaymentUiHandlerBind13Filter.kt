/*
 * Wraps a PaymentsPointDetail flow so that every collect call reads upstream through a new
 * PaymentUiHandlerBind13FilterCollector, which keeps EMPTY point details from reaching the given
 * collector.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentUiHandlerBind13Filter(
    private val upstream: Flow<PaymentsPointDetail>,
) : Flow<PaymentsPointDetail> {
    override suspend fun collect(collector: FlowCollector<PaymentsPointDetail>) {
        upstream.collect(
            PaymentUiHandlerBind13FilterCollector(
                downstream = collector
            )
        )
    }
}
