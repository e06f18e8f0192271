/*
 * Forwards only true values to its downstream collector and drops false ones; the Boolean cast
 * throws for null or non-Boolean values.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * true 값만 하위 collector 로 전달하는 필터.
 */
internal class PaymentStatusTrueFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val isDialogConfigReady = value as Boolean
        if (isDialogConfigReady) {
            downstream.emit(value)
        }
    }
}
