/*
 * Binds the view model's buttonEnabledFlow to the pay button through ButtonEnabledCollector;
 * invoke suspends for as long as the collection runs.
 */
package com.pririnor.welritec.payments.mpm.ui

import binding.PayButtonBinding

internal class OnReadyButtonCollector(
    private val handler: MpmUiHandler,
    private val binding: PayButtonBinding,
) {

    suspend operator fun invoke() {
        handler.viewModel.buttonEnabledFlow
            .collect(
                ButtonEnabledCollector(
                    binding = binding,
                )
            )
    }
}
