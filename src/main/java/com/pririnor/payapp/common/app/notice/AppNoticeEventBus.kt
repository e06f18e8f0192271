/*
 * Passes notice events to subscribers through one shared flow, either at once or debounced. Each
 * publish call emits a single list, so events published together stay together.
 */
package com.pririnor.payapp.common.app.notice

import com.pririnor.payapp.core.support.createDropOldestFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

@Singleton
class AppNoticeEventBus @Inject constructor() {
    private val eventFlow = createDropOldestFlow<List<NoticeEvent>>()

    fun publish(event: NoticeEvent) {
        eventFlow.tryEmit(listOf(event))
    }

    /**
     * Because all the events go into one list, a debounced subscriber gets the whole group or none
     * of it.
     */
    fun publishAll(vararg events: NoticeEvent) {
        eventFlow.tryEmit(events.toList())
    }

    suspend fun subscribeEvent(onEvent: (NoticeEvent) -> Unit) {
        eventFlow.collect(EventListCollector(onEvent))
    }

    // Only the last batch published within 200 ms is delivered.
    @OptIn(FlowPreview::class)
    suspend fun subscribeDelayedEvent(onEvent: suspend (NoticeEvent) -> Unit) {
        eventFlow.debounce(200L).collect { events ->
            events.forEach { event -> onEvent.invoke(event) }
        }
    }

    /**
     * Splits each emitted batch so that immediate subscribers get the events one at a time, in the
     * order they were given.
     */
    private class EventListCollector(private val onEvent: (NoticeEvent) -> Unit) :
        FlowCollector<List<NoticeEvent>> {
        override suspend fun emit(value: List<NoticeEvent>) {
            value.forEach { onEvent(it) }
        }
    }
}
