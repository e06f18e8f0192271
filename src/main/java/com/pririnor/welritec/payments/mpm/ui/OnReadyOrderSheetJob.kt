package com.pririnor.welritec.payments.mpm.ui

import mpmmodel.MpmOrderSheetState

/**
 * 주문서 화면 준비 잡. `paymentViewModel.paymentEvents` 를 collect 하고 true 만 통과시켜
 * [OrderSheetCollector] 에 전달한다.
 */
internal class OnReadyOrderSheetJob(
    private val handler: MpmUiHandler,
    private val validation: MpmOrderSheetState,
) {
    /**
     * This suspends for as long as paymentEvents keeps emitting. Cancel the calling coroutine to
     * stop it.
     */
    suspend fun run() {
        handler.paymentViewModel.paymentEvents.collect(
            OrderSheetTrueFilter(OrderSheetCollector(handler, validation))
        )
    }
}
