/*
 * Builds a cold flow that polls a caller-supplied lookup for a session's state. After the initial
 * delay, each pass calls the lookup with the reserve id, emits a successful result, and then waits
 * delayMs. This repeats until the collecting coroutine is no longer active.
 */
package com.pririnor.welritec.payments.core.session

import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

class PollingSessionProvider {

    suspend fun observeSessionState(
        initialDelayMs: Long = 0,
        delayMs: Long,
        reserveId: String,
        retrieveSessionState: suspend (String) -> PaymentSessionState,
    ): Flow<PaymentSessionState> =
        flow {
            delay(timeMillis = initialDelayMs)
            while (currentCoroutineContext().isActive) {
                // A failed lookup does not end the flow: its exception is caught here, only logged
                // below, and polling goes on.
                val result = runCatching {
                    retrieveSessionState.invoke(reserveId)
                }

                if (result.isSuccess) {
                    emit(value = result.getOrThrow())
                }

                result.exceptionOrNull()?.let { exception ->
                    Logger.tree.d(message = exception.stackTraceToString())
                }

                delay(timeMillis = delayMs)
            }
        }
}
