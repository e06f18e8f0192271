/*
 * Wraps a collector so it receives only WalletTabEvent.ScrollToTop and every other event is
 * dropped.
 */
package com.pririnor.payapp.common.app.event

import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a WalletTabEvent throws ClassCastException.
        value as WalletTabEvent
        if (value == com.pririnor.payapp.common.app.event.WalletTabEvent.ScrollToTop) {
            upstream.emit(value)
        }
    }
}
