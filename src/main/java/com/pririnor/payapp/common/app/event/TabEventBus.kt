package com.pririnor.payapp.common.app.event

import com.pririnor.payapp.common.tab.TabScreen
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Events of the payment tab's pager: a tab tapped again while selected, and a request to scroll the
 * host back to the top.
 */
@Singleton
class TabEventBus @Inject constructor() {

    val reselectEvent = Event<TabScreen>()

    val scrollToTopEvent = Event<Unit>()

    /**
     * A hot stream that keeps no value for later subscribers; a post with no room in the buffer is
     * dropped.
     */
    class Event<T> : SharedFlow<T> {
        private val events = MutableSharedFlow<T>(extraBufferCapacity = 8)

        override val replayCache: List<T>
            get() = events.replayCache

        override suspend fun collect(collector: FlowCollector<T>): Nothing = events.collect(collector)

        fun post(value: T) {
            events.tryEmit(value)
        }
    }
}
