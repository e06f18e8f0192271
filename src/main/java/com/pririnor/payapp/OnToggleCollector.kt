/*
 * On every emission, hands the fragment's transport launcher to its payment view model. The
 * emitted value is ignored, so true and false both register the launcher again.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class OnToggleCollector(
    private val fragment: PaymentFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onToggle(value)
    }

    suspend fun onToggle(isShown: Boolean) {
        val paymentViewModelOf = fragment.paymentViewModel
        val paymentFragment = fragment
        val launcher = paymentFragment.transportLauncher
        paymentViewModelOf.registerLauncher(launcher)
    }
}
