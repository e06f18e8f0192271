/*
 * Collects Boolean emissions and, on each one, re-shows the location manager's current location
 * result through the fragment's location result handler.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector<T>(
    private  val fragment: PaymentFragment
) : FlowCollector<Boolean> {

    suspend fun refresh(force: Boolean) {
        fragment.locationResultHandler.showResult(fragment.locationManager.locationState.value.locationResult)
    }

    override suspend fun emit(value: Boolean) {
        refresh(value)
    }
}
