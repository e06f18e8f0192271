/*
 * Drops Init and Updating card list states and forwards every other state unchanged to the wrapped
 * collector.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

internal class CardListFilterCollector(
    private val collector: FlowCollector<CardListState>
) : FlowCollector<CardListState> {
    override suspend fun emit(value: CardListState) {
        // Any CardListState other than the two listed reaches the else branch and is forwarded.
        when (value) {
            is CardListState.Init,
            is CardListState.Updating -> Unit
            else -> collector.emit(value)
        }
    }
}
