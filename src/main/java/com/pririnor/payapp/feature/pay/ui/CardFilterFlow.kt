/*
 * Wraps a card flow so collectors never receive NPayCardDetail.EMPTY_CARD; CardFilterCollector
 * passes every other value through unchanged.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardFilterFlow(private val upstream: Flow<NPayCardDetail>) : Flow<NPayCardDetail> {
    override suspend fun collect(collector: FlowCollector<NPayCardDetail>) {
        upstream.collect(CardFilterCollector(collector))
    }
}
