/*
 * Process-wide singleton that relays string result codes from emitters to collectors through one
 * shared flow.
 */
package com.pririnor.payapp.feature.webview

import com.pririnor.payapp.core.support.createDropOldestFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WebViewResultRelay private constructor() {
    private val resultFlow: MutableSharedFlow<String> = createDropOldestFlow()
    private val sharedResults: SharedFlow<String> = resultFlow.asSharedFlow()

    fun emitResult(resultCode: String) {
        // tryEmit never suspends, and its Boolean result is ignored.
        resultFlow.tryEmit(resultCode)
    }

    fun getResults(): SharedFlow<String> = sharedResults

    companion object {
        /**
         * Created once with the companion, so every getInstance call returns the same relay and
         * flow.
         */
        private val instance = WebViewResultRelay()

        fun getInstance(): WebViewResultRelay = instance
    }
}
