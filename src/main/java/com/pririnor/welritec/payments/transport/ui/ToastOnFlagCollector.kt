/*
 * Shows the state's toast message on each emission when the flag given at construction is true;
 * otherwise emissions do nothing.
 */
package com.pririnor.welritec.payments.transport.ui

import kotlinx.coroutines.flow.FlowCollector
import uistate.TransportUiState

internal class ToastOnFlagCollector<T>(
    private val shouldShowToast: Boolean,
    private val fragment: TransportMainFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as TransportUiState
        if (shouldShowToast) {
            fragment.showToast(state.toastMessage)
        }
    }
}
