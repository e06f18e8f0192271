/*
 * Suspends while collecting the view model's payment events: PaymentEventFilter drops NONE, and
 * PaymentEventCollector shows each remaining event as a dialog.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Payment Event를 구독하여 처리하는 Job.
 */
internal class PaymentEventJob(
    private val handler: MpmUiHandler,
) {
    suspend fun run(scope: CoroutineScope) {
        handler.viewModel.paymentEvents
            .collect(
                PaymentEventFilter(PaymentEventCollector(handler)),
            )
    }
}
