package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

// Loading이 아닌 상태만 다음 수집기로 통과시키고,
// Loading 상태는 여기서 걸러낸다
class LoadingFilterCollector(
    private val downstream: FlowCollector<CardListState>
) : FlowCollector<CardListState> {
    override suspend fun emit(value: CardListState) {
        // A Loading value emits nothing, so downstream gets only the next non-Loading value.
        if (value !is CardListState.Loading) {
            downstream.emit(value)
        }
    }
}
