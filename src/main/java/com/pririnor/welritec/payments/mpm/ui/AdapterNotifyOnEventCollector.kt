/*
 * Calls the handler adapter's l(0) once per AdapterEvent emission, whichever event arrived.
 */
package com.pririnor.welritec.payments.mpm.ui

import uistate.AdapterEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AdapterNotifyOnEventCollector(private val handler: MpmUiHandler) : FlowCollector<AdapterEvent> {
    override suspend fun emit(value: AdapterEvent) {
        handler.adapter.l(0)
    }
}
