/*
 * Collects the view model's payment status flow through a ValidationFilter that wraps a
 * PaymentStatusCollector, which receives the handler and the order sheet state given here.
 */
package com.pririnor.welritec.payments.mpm.ui

import orderstate.MpmOrderSheetState

internal class OnReadyValidationCollector(
    private val handler: MpmUiHandler,
    private val validation: MpmOrderSheetState,
) {

    suspend operator fun invoke(
    ) {
        handler.viewModel.paymentStatusFlow
            .collect(
                ValidationFilter(
                    PaymentStatusCollector(
                        handler = handler,
                        validation = validation
                    )
                )
            )
    }
}
