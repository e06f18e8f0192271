/*
 * Collects the pay-code holder's adapter events, drops NONE, and calls the adapter's l(0) for
 * every other event.
 */
package com.pririnor.welritec.payments.mpm.ui

internal class AdapterEventObserver(private val handler: MpmUiHandler) {

    suspend fun observe() {
        handler.payCodeStateHolder.adapterEvents()
            .collect(AdapterEventFilter(AdapterNotifyOnEventCollector(handler)))
    }
}
