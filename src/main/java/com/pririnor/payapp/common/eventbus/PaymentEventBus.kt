/*
 * Passes payment events from producers to subscribers on one shared flow, one list per publish
 * call. Subscribers collect that flow and get each event of a delivered list, in order, through a
 * callback, and subscribing suspends the caller while collecting.
 */
package com.pririnor.payapp.common.eventbus

import com.pririnor.payapp.core.support.createDropOldestFlow
import app.event.PaymentEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class PaymentEventBus @Inject constructor() {
    private val events = createDropOldestFlow<List<PaymentEvent>>()

    fun produceEvent(coroutineScope: CoroutineScope, vararg events: PaymentEvent) {
        // Emits from a new coroutine in the given scope, so the caller never waits on the
        // suspending emit.
        coroutineScope.launch { this@PaymentEventBus.events.emit(events.toList()) }
    }

    suspend fun subscribeEvent(
        vararg event: PaymentEvent,
        onEvent: (PaymentEvent) -> Unit,
    ) {
        // A batch passes when any of its events was requested, and then every event in it reaches
        // onEvent; with filter A, batch [A, B] delivers both.
        events.filter { list -> list.any { it in event } }
            .collect { list -> list.forEach { onEvent(it) } }
    }

    suspend fun subscribeOnSuspendEvent(
        vararg event: PaymentEvent,
        onEvent: suspend (PaymentEvent) -> Unit,
    ) {
        events.filter { list -> list.any { it in event } }
            .collect { list -> list.forEach { onEvent(it) } }
    }

    suspend fun subscribeOnSuspendRawEvent(onEvent: suspend (PaymentEvent) -> Unit) {
        events.collect { list -> list.forEach { onEvent(it) } }
    }

    suspend fun subscribeRawEvent(onEvent: (PaymentEvent) -> Unit) {
        events.collect { list -> list.forEach { onEvent(it) } }
    }

    // Non-suspending emit; the result of tryEmit is ignored.
    fun emitEvents(vararg events: PaymentEvent) {
        // Sends without launching a coroutine, unlike produceEvent.
        this.events.tryEmit(events.toList())
    }
}
