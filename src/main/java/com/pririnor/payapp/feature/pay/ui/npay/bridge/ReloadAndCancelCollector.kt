/*
 * Ignores the value of the emitted Boolean, so the first value received, true or false, triggers a
 * pay point refresh and then ends collection.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

// Refreshes the view model once, then cancels the collecting scope.
class ReloadAndCancelCollector(
    private val fragment: NPayExQrBridgeFragment,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val bridgeFragment = fragment
        val job = scope
        NPayExQrBridgeFragment.viewModelOf(bridgeFragment).refreshPayPoint()
        // Cancelling the scope after the refresh call stops its collection, so later emissions are
        // not acted on.
        job.cancel()
    }
}
