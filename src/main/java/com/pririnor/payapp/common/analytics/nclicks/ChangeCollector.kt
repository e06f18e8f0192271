package com.pririnor.payapp.common.analytics.nclicks

import kotlinx.coroutines.flow.FlowCollector
import datalayer.DataLayerVersion

/**
 * A custom [FlowCollector] implementation for collecting changes in the [DataLayerVersion] of an
 * [NClickEventSender].
 *
 * This collector monitors changes in the state of the NClickEventSender and triggers the
 * NClickEventSender's [NClickEventSender.onStateChanged] method when the state actually changes.
 * It maintains a reference to the NClickEventSender and updates its internal state with the
 * latest emitted values.
 *
 * @property logger The NClickEventSender instance associated with this collector.
 *
 * @constructor Creates a new ChangeCollector associated with the specified NClickEventSender.
 */
class ChangeCollector(private val logger: NClickEventSender) : FlowCollector<DataLayerVersion> {

    /**
     * Emits a new [DataLayerVersion] to the collector.
     *
     * This function is called when a new state is emitted.
     * If the new state is different from the current state of the NClickEventSender, it triggers
     * the NClickEventSender's [NClickEventSender.onStateChanged] method. The NClickEventSender's
     * internal state is updated with the latest emitted value.
     *
     * @param value The new [DataLayerVersion] to be emitted to the collector.
     */
    override suspend fun emit(value: DataLayerVersion) {
        // Compared with equals, so re-emitting an equal state never triggers onStateChanged.
        if (logger.currentState != value) {
            // This runs before the assignment below, so onStateChanged still sees the previous
            // currentState.
            logger.onStateChanged()
        }
        // Assigned on every emission, so currentState always holds the latest value.
        logger.currentState = value
    }
}
