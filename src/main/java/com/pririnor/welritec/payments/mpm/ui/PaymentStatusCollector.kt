package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import mpmmodel.MpmOrderSheetState

/**
 * [PaymentStatusTrueFilter] 가 통과시킨 값을 받을 때마다 검증 결과를 표시하는 collector.
 */
internal class PaymentStatusCollector<T>(
    private val handler: MpmUiHandler,
    private val validation: MpmOrderSheetState,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This runs on every true value and does not check the config, unlike OrderSheetCollector.
        handler.showValidation(validation)
    }
}
