package com.pririnor.payapp.common.analytics.nclicks

/**
 * Collects nClick state changes from the store and triggers the appropriate
 * [NClickEventSender.onStateChanged] method when a change occurs.
 */
internal suspend fun NClickEventSender.collectNClickState() {
    // Suspends for as long as the store's event flow keeps emitting. Each call uses a new
    // collector.
    store.events.collect(ChangeCollector(this))
}
