/*
 * Wraps a CardListState flow so that each collect call gets a new filtering collector, and
 * collectors never see Init or Updating states.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardListFilterFlow(
    private val source: Flow<CardListState>
) : Flow<CardListState> {
    override suspend fun collect(collector: FlowCollector<CardListState>) {
        source.collect(CardListFilterCollector(collector))
    }
}
