/*
 * Collects the view model's abnormal phone-number flow into AbnormalPhoneNumberCollector; invoke
 * suspends until that flow ends or is cancelled.
 */
package com.pririnor.welritec.payments.mpm.ui

internal class OnReadyAbnormalPhoneNumberCollector(
    private val handler: MpmUiHandler,
) {

    suspend operator fun invoke() {
        handler.viewModel.abnormalPhoneNumberFlow.collect(
            AbnormalPhoneNumberCollector(
                handler = handler
            )
        )
    }
}
