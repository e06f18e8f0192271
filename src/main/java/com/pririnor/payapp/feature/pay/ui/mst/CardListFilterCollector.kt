/*
 * Wraps a FlowCollector so that values are passed on to the wrapped collector only when they pass
 * an equality check.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.FlowCollector

/** 빈 상태는 전달하지 않는 필터링 컬렉터. */
private class CardListFilterCollector<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value is compared by equality with CardListState.Empty, and every other value,
        // including null, goes upstream unchanged.
        if (value != CardListState.Empty) upstream.emit(value)
    }
}
