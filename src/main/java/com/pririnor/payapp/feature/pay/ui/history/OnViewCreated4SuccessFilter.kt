/*
 * Each collect call collects the upstream configurations anew through an
 * OnViewCreated4SuccessCollector, so the given collector sees only configurations whose isSuccess
 * is true.
 */
package com.pririnor.payapp.feature.pay.ui.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.model.NPayOverseasConfigurations as OverseasConfigurations

/** Upstream configurations that loaded successfully. */
class OnViewCreated4SuccessFilter(private val upstream: Flow<OverseasConfigurations>) :
    Flow<OverseasConfigurations> {
    override suspend fun collect(collector: FlowCollector<OverseasConfigurations>) {
        upstream.collect(OnViewCreated4SuccessCollector(collector))
    }
}
