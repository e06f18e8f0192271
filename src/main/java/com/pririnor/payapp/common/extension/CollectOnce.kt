package com.pririnor.payapp.common.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Hands only the flow's first value to [collector], then stops collecting.
 */
suspend fun <T> Flow<T>.collectOnce(collector: FlowCollector<T>) {
    collector.emit(first())
}
