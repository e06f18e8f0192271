/*
 * Suspends while collecting the holder's order sheet states through OrderSheetStateFilter, which
 * also gets the handler, before they reach OrderSheetResultCollector.
 */
package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 주문서 상태를 구독하여 처리하는 Job.
 */
internal class OrderSheetStateJob(
    private val handler: MpmUiHandler,
) {
    suspend fun run(scope: CoroutineScope) {
        handler.orderSheetHolder.stateFlow.collect(
            OrderSheetStateFilter(OrderSheetResultCollector(handler), handler),
        )
    }
}
