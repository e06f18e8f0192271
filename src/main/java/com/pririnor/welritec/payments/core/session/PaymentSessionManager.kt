/*
 * Runs one payment session as a coroutine that is bounded by an expiry time. When a socket URL and
 * an event name are both given and polling is not forced, it first collects states from a
 * WebSocket provider. Once that flow ends or fails, it collects states from a polling provider.
 * Every state goes to onReceived. A timeout becomes Expired, other cancellation is dropped, and
 * any other error becomes Failure.
 */
package com.pririnor.welritec.payments.core.session

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import javax.inject.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.Logger

class PaymentSessionManager @Inject constructor(
    private val dispatcherProvider: DispatcherProvider
) {
    companion object {
        const val POLL_INTERVAL_MS: Long = 3 * 1000L // 3s
    }

    /**
     * Holds the job from the latest connectSession call, and cancelSession cancels and clears it.
     */
    private var sessionJob: Job? = null

    fun connectSession(
        coroutineScope: CoroutineScope,
        reserveId: String,
        sessionIoSocketUrl: String,
        sessionIoEventName: String,
        expiresTimeMs: Long,
        usePollingOnly: Boolean = false,
        retrieveSessionState: suspend (String) -> PaymentSessionState,
        onReceived: suspend (PaymentSessionState) -> Unit
    ) {
        // runCatching inside the launched coroutine catches the TimeoutCancellationException
        // thrown by withTimeout. It then hands that exception to handleSessionError, which can
        // still suspend to deliver Expired.
        sessionJob = coroutineScope.launch {
            runCatching {
                // expiresTimeMs is a duration, so 60000 ends the session after 60 s. A value of
                // zero or less times out at once.
                withTimeout(expiresTimeMs) {
                    proceedSessionSequences(
                        reserveId = reserveId,
                        sessionIoSocketUrl = sessionIoSocketUrl,
                        sessionIoEventName = sessionIoEventName,
                        usePollingOnly = usePollingOnly,
                        retrieveSessionState = retrieveSessionState,
                        onReceived = onReceived
                    )
                }
            }.onFailure { throwable ->
                handleSessionError(throwable, onReceived)
            }
        }
    }

    fun cancelSession() {
        sessionJob?.cancel()
        sessionJob = null
    }

    private suspend fun handleSessionError(throwable: Throwable, onReceived: suspend (PaymentSessionState) -> Unit) {
        // TimeoutCancellationException is a subclass of CancellationException, so it must be
        // matched first. Otherwise an expired session would be silently ignored. On expiry the
        // caller receives Expired.
        when (throwable) {
            is TimeoutCancellationException -> {
                onReceived(PaymentSessionState.Expired)
            }
            is CancellationException -> {
                // ignore
            }
            else -> {
                Logger.log("onFailure: $throwable")
                onReceived(PaymentSessionState.Failure("", "", throwable))
            }
        }
    }

    private suspend fun proceedSessionSequences(
        reserveId: String,
        sessionIoSocketUrl: String,
        sessionIoEventName: String,
        usePollingOnly: Boolean,
        retrieveSessionState: suspend (String) -> PaymentSessionState,
        onReceived: suspend (PaymentSessionState) -> Unit
    ) {
        // The socket path is taken only when both strings are non-empty and usePollingOnly is
        // false. Otherwise the session goes straight to polling.
        if (sessionIoSocketUrl.isNotEmpty() && sessionIoEventName.isNotEmpty() && !usePollingOnly) {
            withContext(dispatcherProvider.main) {
                WebSocketSessionProvider()
                    .observeSessionState(
                        webSocketUrl = sessionIoSocketUrl,
                        eventName = sessionIoEventName
                    )
                    .onEach {
                        onReceived(it)
                    }
                    .catch {
                        Logger.log(it.stackTraceToString())
                    }.collect()
            }
        }

        /**
         * Collects session state values from polling and calls [onReceived] for each emission.
         */
        withContext(dispatcherProvider.main) {
            // The initial delay equals the interval, so the first poll runs 3 s after this point
            // and then every 3 s.
            PollingSessionProvider()
                .observeSessionState(
                    initialDelayMs = POLL_INTERVAL_MS,
                    delayMs = POLL_INTERVAL_MS,
                    reserveId = reserveId,
                    retrieveSessionState = retrieveSessionState
                ).onEach {
                    onReceived(it)
                }.catch {
                    Logger.log(it.stackTraceToString())
                }.collect()
        }
    }
}
