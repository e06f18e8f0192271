/*
 * Passes every value except MpmOverseasPaymentPayload.NONE, compared with equals, unchanged to the
 * wrapped collector.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload
import kotlinx.coroutines.flow.FlowCollector

/**
 * MpmOverseasPaymentPayload.NONE이 아닌 값만 다음 collector로 전달한다.
 */
class ProviderPaymentFilter<T>(
    private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A dropped NONE never reaches the provider cast or any payment branch.
        if (value != MpmOverseasPaymentPayload.NONE) {
            upstream.emit(value)
        }
    }
}
