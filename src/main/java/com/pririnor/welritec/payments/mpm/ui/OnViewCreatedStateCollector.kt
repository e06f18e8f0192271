/*
 * Collects order sheet states into OrderSheetStateCollector behind an OrderSheetStateFilter built
 * without a handler, so only EMPTY states are dropped.
 */
package com.pririnor.welritec.payments.mpm.ui

internal class OnViewCreatedStateCollector(
    private val handler: MpmUiHandler,
) {

    suspend operator fun invoke() {
        handler.viewModel.orderSheetStateFlow
            .collect(OrderSheetStateFilter(
                downstream = OrderSheetStateCollector(
                    handler = handler
                )
            ))
    }
}
