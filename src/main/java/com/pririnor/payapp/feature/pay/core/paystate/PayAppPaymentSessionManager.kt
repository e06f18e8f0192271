/*
 * Watches one payment session at a time inside a caller-supplied coroutine scope and forwards each
 * state to a callback. The launched job first collects a socket state stream, but only when a URL
 * and event name are given and polling is not forced. Whether that stream ends normally or fails,
 * the job falls through to polling with the caller's lookup function. The whole sequence runs
 * under an expiresTimeMs timeout: expiry delivers Reserve, while other non-cancellation errors
 * deliver Failure. The only shared state is the job reference, which each connect replaces.
 */
package com.pririnor.payapp.feature.pay.core.paystate

import app.di.factory.DispatcherProvider
import app.util.ContextVibrator
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.core.session.PollingSessionProvider
import com.pririnor.welritec.payments.core.session.WebSocketSessionProvider
import javax.inject.Inject
import logging.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * 결제 중 웹소켓 --> 종료 시, 폴링으로 전환 처리
 */
class PayAppPaymentSessionManager @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val vibrationWrapper: ContextVibrator
) {
    /**
     * Holds the job launched by the latest connectSession; cancelSession cancels it and clears it.
     */
    private var sessionJob: Job? = null

    /** @param expiresTimeMs 만료 시간(결제 진행 유효시간) */
    fun connectSession(
        coroutineScope: CoroutineScope,
        reserveId: String,
        sessionIoSocketUrl: String,
        sessionIoEventName: String,
        expiresTimeMs: Long,
        usePollingOnly: Boolean = false,
        retrieveSessionState: suspend (reserveId: String) -> PaymentSessionState,
        onReceived: suspend (PaymentSessionState) -> Unit
    ) {
        // Cancels any earlier job first, so only the newest session is tracked and the earlier one
        // is asked to stop.
        cancelSession()
        sessionJob = coroutineScope.launch {
            // withTimeout 을 이용해서, 맞춤 처리.
            runCatching {
                // When expiresTimeMs passes (for example, 180000 gives three minutes), withTimeout
                // throws TimeoutCancellationException, and runCatching hands it to
                // onSessionFailure.
                withTimeout(expiresTimeMs) {
                    proceedSessionSequences(
                        reserveId,
                        sessionIoSocketUrl,
                        sessionIoEventName,
                        usePollingOnly,
                        retrieveSessionState,
                        onReceived
                    )
                }
            }
                .onFailure {
                    onSessionFailure(it, onReceived)
                }
        }
    }

    /** 진행 중인 세션 작업을 취소한다 */
    fun cancelSession() {
        sessionJob?.cancel()
        sessionJob = null
    }

    private suspend fun onSessionFailure(
        throwable: Throwable,
        onReceived: suspend (PaymentSessionState) -> Unit
    ) {
        // TimeoutCancellationException is a subclass of CancellationException, so this check must
        // come before the next branch. Otherwise expiry would be dropped silently.
        if (throwable is TimeoutCancellationException) {
            onReceived.invoke(PaymentSessionState.Reserve)
        } else if (throwable !is CancellationException) {
            Logger.logger.log("onFailure: $throwable")
            // 세션 중단(취소)으로 인한 예외가 아닌 경우에만 UI 에 실패를 전달한다.
            onReceived.invoke(
                PaymentSessionState.Failure("", "", throwable)
            )
        }
    }

    private suspend fun emitSessionStateWithVibration(
        sessionState: PaymentSessionState,
        onReceived: suspend (PaymentSessionState) -> Unit,
    ) {
        // Only Failure and Progress states vibrate; every state still reaches onReceived
        // afterwards.
        when (sessionState) {
            is PaymentSessionState.Failure,
            is PaymentSessionState.Progress -> {
                vibrationWrapper.vibrate(30)
            }

            else -> Unit
        }

        onReceived(sessionState)
    }

    private suspend fun proceedSessionSequences(
        reserveId: String,
        sessionIoSocketUrl: String,
        sessionIoEventName: String,
        usePollingOnly: Boolean,
        retrieveSessionState: suspend (reserveId: String) -> PaymentSessionState,
        onReceived: suspend (PaymentSessionState) -> Unit
    ) {
        // For example, an empty event name skips the socket and goes straight to polling.
        val isSocketAvailable = sessionIoSocketUrl.isNotEmpty() &&
                sessionIoEventName.isNotEmpty() &&
                !usePollingOnly

        if (isSocketAvailable) {
            // collect() suspends until the socket flow completes. Because catch only logs and then
            // completes, a failed socket also continues to polling below.
            withContext(dispatcherProvider.mainDispatcher) {
                WebSocketSessionProvider()
                    .observeSessionState(
                        sessionIoSocketUrl,
                        sessionIoEventName
                    )
                    .onEach { emitSessionStateWithVibration(it, onReceived) }
                    .catch { Logger.logger.log(it.stackTraceToString()) }
                    .collect()
            }
        }

        withContext(dispatcherProvider.mainDispatcher) {
            // Polling runs until its flow ends or the outer timeout cancels it. Its errors are
            // logged, not sent as Failure.
            PollingSessionProvider()
                .observeSessionState(
                    SESSION_TIMEOUT_MS,
                    SESSION_TIMEOUT_MS,
                    reserveId,
                    retrieveSessionState
                )
                .onEach { emitSessionStateWithVibration(it, onReceived) }
                .catch { Logger.logger.log(it.stackTraceToString()) }
                .collect()
        }
    }

    companion object {
        /**
         * Passed as both of the first two polling arguments.
         */
        const val SESSION_TIMEOUT_MS = 3000L
    }
}
