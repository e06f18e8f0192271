/*
 * Calls the fragment's onPaymentFinished on every emitted Boolean, whatever its value, including
 * false.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class ToggleCollector(
    private val fragment: PaymentFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.onPaymentFinished()
    }
}
