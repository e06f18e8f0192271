package com.pririnor.payapp.feature.pay.ui.mpm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 빈 문자열이 아닌 가맹점 코드만 다음 collector로 전달한다.
 */
class ReserveFilter<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Empty codes are dropped here, and a value that is not a String throws
        // ClassCastException.
        if ((value as String).length > 0) {
            upstream.emit(value)
        }
    }
}
