package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import kotlinx.coroutines.flow.FlowCollector

class CardFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values equal to NPayCardDetail.EMPTY_CARD are dropped; all others pass downstream unchanged.
        if (value != NPayCardDetail.EMPTY_CARD) downstream.emit(value)
    }
}
