/*
 * Passes every value except BillQrCodeValidationResult.NONE, compared with equals, unchanged to
 * the wrapped collector.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import kotlinx.coroutines.flow.FlowCollector
import mpmresult.BillQrCodeValidationResult

/**
 * BillQrCodeValidationResult.NONE이 아닌 값만 다음 collector로 전달한다.
 */
class BillValidationFilter<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A dropped NONE never reaches the emitter's cast, navigation or state reset.
        if (value != BillQrCodeValidationResult.NONE) {
            upstream.emit(value)
        }
    }
}
