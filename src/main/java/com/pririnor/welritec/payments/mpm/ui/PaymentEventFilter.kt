/*
 * Forwards every payment event except NONE to the downstream collector unchanged; a value that is
 * not a PaymentEvent fails the cast first.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import model.PaymentEvent

/**
 * PaymentEvent.NONE을 걸러내고 나머지를 하위 콜렉터로 전달하는 필터.
 */
internal class PaymentEventFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val v = value as PaymentEvent
        if (v != PaymentEvent.NONE) {
            downstream.emit(value)
        }
    }
}
