/*
 * Forwards only navigation events aimed at Wallet or InAppBrowser to the wrapped collector; events
 * with any other target are dropped silently.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class WalletNavFilter<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when ((value as NavEvent).target) {
            "Wallet", "InAppBrowser" -> upstream.emit(value)
        }
    }

}
