/*
 * Holds one shared boolean flag, exposed read-only as a StateFlow, which terminate sets and reset
 * clears; as a Singleton, every injection point observes the same flag.
 */
package com.pririnor.payapp.feature.webview.support

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

@Singleton
class WebTerminator @Inject constructor() {

    /**
     * A StateFlow skips equal values, so repeated terminate calls reach collectors only once.
     */
    private val _terminated = MutableStateFlow(false)
    val terminated = _terminated.asStateFlow()

    fun reset() {
        Logger.d("WebTerminator - reset")
        _terminated.value = false
    }

    fun terminate() {
        Logger.d("WebTerminator - terminate")
        _terminated.value = true
    }
}
