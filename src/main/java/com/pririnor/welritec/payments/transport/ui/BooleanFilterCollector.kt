/*
 * Forwards only true values downstream; false is dropped, and a non-Boolean value makes the cast
 * throw.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.FlowCollector

// true 값만 하위 수집기로 전달합니다.
internal class BooleanFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) {
            downstream.emit(value)
        }
    }
}
