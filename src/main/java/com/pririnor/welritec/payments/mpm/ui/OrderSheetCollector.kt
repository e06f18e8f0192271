package com.pririnor.welritec.payments.mpm.ui

import kotlinx.coroutines.flow.FlowCollector
import mpmmodel.MpmOrderSheetState

/**
 * [OrderSheetTrueFilter] 가 통과시킨 값을 받아, 설정이 준비되지 않은 경우에만 검증 결과를 표시하는 collector.
 */
internal class OrderSheetCollector<T>(
    private val handler: MpmUiHandler,
    private val validation: MpmOrderSheetState,
) : FlowCollector<T> {
    /**
     * The emitted value is ignored. The config is read when each value arrives.
     */
    override suspend fun emit(value: T) {
        val configValidation = handler.isConfigReady(handler.configHolder.config().stateFlow.value)
        // The validation is shown only while the config is not ready.
        if (!configValidation) {
            handler.showValidation(validation)
        }
    }
}
