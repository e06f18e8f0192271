/*
 * Calls the handler adapter's l(0) once per PayCodeUiState emission and never reads the state's
 * content.
 */
package com.pririnor.welritec.payments.mpm.ui

import uistate.PayCodeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class AdapterNotifyCollector(private val handler: MpmUiHandler) : FlowCollector<PayCodeUiState> {
    override suspend fun emit(value: PayCodeUiState) {
        handler.adapter.l(0)
    }
}
