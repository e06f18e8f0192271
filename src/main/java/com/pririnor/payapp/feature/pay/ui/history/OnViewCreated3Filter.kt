/*
 * Wraps an upstream query flow so that each collection drops every query equal to
 * PaymentHistoryQuery.DEFAULT and forwards the rest unchanged, in their original order.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Upstream queries without the default query. */
class OnViewCreated3Filter(private val upstream: Flow<PaymentHistoryQuery>) :
    Flow<PaymentHistoryQuery> {
    override suspend fun collect(collector: FlowCollector<PaymentHistoryQuery>) {
        upstream.collect(OnViewCreated3FilterCollector(collector))
    }
}
