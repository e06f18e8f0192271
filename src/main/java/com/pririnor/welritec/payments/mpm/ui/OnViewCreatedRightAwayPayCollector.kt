/*
 * Feeds the status flow of handler.rightAwayPay into RightAwayPayStatusCollector, suspending while
 * the collection lasts.
 */
package com.pririnor.welritec.payments.mpm.ui

internal class OnViewCreatedRightAwayPayCollector(
    private val handler: MpmUiHandler,
) {

    suspend operator fun invoke() {
        handler.rightAwayPay.statusFlow()
            .collect(
                RightAwayPayStatusCollector(
                    handler = handler
                )
            )
    }
}
