/*
 * Forwards a value downstream only after casting it to the configurations type and finding
 * isSuccess true; every other configuration is dropped silently.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.NPayOverseasConfigurations as OverseasConfigurations

/** Passes on only successfully loaded configurations. */
class OnViewCreated4SuccessCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as OverseasConfigurations).isSuccess) {
            downstream.emit(value)
        }
    }
}
