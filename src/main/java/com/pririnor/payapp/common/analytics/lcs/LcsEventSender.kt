/*
 * Listens to a StateFlow of DataLayerVersion values and sends Lcs requests on a coroutine scope
 * that the caller supplies. The init block starts collecting as soon as an instance is built. It
 * keeps the last value in currentEvent and calls reportChanged whenever a new value differs from
 * it. send starts a separate coroutine for each call.
 */
package com.pririnor.payapp.common.analytics.lcs

import api.LcsService
import datalayer.DataLayerVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger

class LcsEventSender(
    private val lcsService: LcsService,
    private val emptyEncodedUrl: String,
    private val eventFlow: StateFlow<DataLayerVersion>,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Null until the first emission, and emitted values are non-null, so the first value collected
     * always counts as a change.
     */
    private var currentEvent: DataLayerVersion? = null

    init {
        coroutineScope.launch {
            eventFlow.collect { event ->
                if (currentEvent != event) {
                    reportChanged()
                }

                // Set after the comparison, so the check above always compares against the
                // previous value.
                currentEvent = event
            }
        }
    }

    private fun reportChanged() {

    }

    fun send(encodedUrl: String) {
        coroutineScope.launch {
            try {
                // The emptyEncodedUrl given at construction goes in as the second argument on
                // every call. Any Throwable is caught and only logged, so callers get neither a
                // result nor an error.
                lcsService.send(encodedUrl, emptyEncodedUrl)
            } catch (e: Throwable) {
                Logger.instance.d("Failed to send lcs: $e")
            }
        }
    }
}
