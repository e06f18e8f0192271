/*
 * Copies each emitted Boolean onto the pay button's enabled flag; a non-Boolean value fails the
 * cast.
 */
package com.pririnor.welritec.payments.mpm.ui

import binding.PayButtonBinding
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector<T>(
    private val binding: PayButtonBinding,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) {
        binding.payButton.isEnabled = value as Boolean
    }
}
