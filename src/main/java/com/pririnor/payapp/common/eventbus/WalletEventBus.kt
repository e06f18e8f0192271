package com.pririnor.payapp.common.eventbus

import com.pririnor.payapp.core.support.createDropOldestFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Events between the wallet screens and the home (refresh requests, sheets to open). Works as
 * [PaymentEventBus]: events of one call travel together.
 */
@Singleton
class WalletEventBus @Inject constructor() {
    private val events = createDropOldestFlow<List<Any>>()

    fun publish(vararg events: Any) {
        this.events.tryEmit(events.toList())
    }

    fun post(vararg events: Any) = publish(*events)

    /**
     * Emits from [coroutineScope], as PaymentEventBus.produceEvent does.
     */
    fun post(coroutineScope: CoroutineScope, vararg events: Any) {
        coroutineScope.launch { this@WalletEventBus.events.emit(events.toList()) }
    }

    suspend fun subscribeEvent(vararg event: Any, onEvent: (Any) -> Unit) {
        events.filter { list -> list.any { it in event } }
            .collect { list -> list.filter { it in event }.forEach { onEvent(it) } }
    }

    /** Every event of every batch, as PaymentEventBus.subscribeRawEvent (for events carrying a value). */
    suspend fun subscribeRawEvent(onEvent: (Any) -> Unit) {
        events.collect { list -> list.forEach { onEvent(it) } }
    }
}
