/*
 * Tracks one payment's PaymentState from a websocket and from polling, and hands every change to
 * the caller's onStateChanged through a StateFlow. start() resets the state to Completed, runs one
 * immediate poll, connects the socket, arms the expiry timer and launches the collector. A socket
 * failure, or a failed connect, runs onError, which closes the socket and polls every 3000 ms
 * until expiry. Both sources go through handleState, and disposeAll releases every handle that
 * start() stored.
 */
package com.pririnor.payapp.feature.pay.core.paystate

import com.pririnor.payapp.feature.pay.core.paystate.timer.PayExpiresTimer
import disposable.JobDisposable
import disposable.Disposable
import disposable.PayDisposableSet
import java.net.URISyntaxException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.NPayCard
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayFamilySocket
import app.payment.model.PaymentState
import app.websocket.WebSocketFactory
import app.websocket.WebSocketStateListener

/**
 * NPayFamilyPaymentState은 소켓 이벤트와 폴백 폴링에서 같이 사용
 */
class NPayFamilyPaymentStateManager @Inject constructor() {

    private var socketSubscription: Disposable? = null
    private var expiryTimerSubscription: Disposable? = null
    private var fallbackPollingSubscription: Disposable? = null
    private var pollingJob: Disposable? = null
    private var stateJob: Disposable? = null

    /**
     * The initial value is overwritten by start(), and the expiry timer reads it to decide whether
     * to move to Idle.
     */
    private val stateFlow = MutableStateFlow<PaymentState>(PaymentState.Completed)
    private val disposables = PayDisposableSet()
    private var onError: (Throwable) -> Unit = {}

    fun disposeSocketAndFallback() {
        disposeSocket()
        disposeFallbackTimer()
    }

    fun disposeSocket() {
        socketSubscription?.dispose()
    }

    fun disposeAll() {
        // Handles are added only now, so the set releases whatever start() last assigned,
        // including the expiry timer and the collector.
        disposables.add(socketSubscription)
        disposables.add(expiryTimerSubscription)
        disposables.add(pollingJob)
        disposables.add(fallbackPollingSubscription)
        disposables.add(stateJob)
        disposables.dispose()
    }

    /**
     * This is the single entry for socket events, polls and failures: side effects run first, then
     * the value is published, and StateFlow does not re-emit a value equal to the current one.
     */
    private fun handleState(state: PaymentState) {
        when (state) {
            // 결제 중에는 만료 타이머 중지
            is PaymentState.InProgress -> {
                disposeExpiryTimer()
            }
            is PaymentState.Reserved -> {
                // Reserved ends both live sources, while the expiry timer keeps running.
                disposeSocketAndFallback()
            }
            else -> {}
        }

        stateFlow.value = state
    }

    @Throws(URISyntaxException::class)
    private fun connectSocket(nPayFamilySocket: NPayFamilySocket): Disposable {
        return WebSocketFactory.connect2(
            wsUrl = nPayFamilySocket.webSocketUrl,
            eventName = nPayFamilySocket.eventName,
            payWebSocketListener = object : WebSocketStateListener {
                override fun onStateChanged(state: NPayFamilyPaymentState) {
                    handleState(state.paymentState)
                }

                override fun onFailure(t: Throwable) {
                    onError(t)
                }
            },
        )
    }

    fun start(
        coroutineScope: CoroutineScope,
        expiresTimeMs: Long,
        nPayFamilySocket: NPayFamilySocket,
        nPayCard: NPayCard? = null,
        polling: suspend () -> NPayFamilyPaymentState,
        onStateChanged: suspend (state: PaymentState) -> Unit,
    ) {
        stateFlow.value = PaymentState.Completed

        // This is set before connectSocket runs, so a failed connect can already fall back to
        // polling.
        onError = {
            Logger.info("fallback polling...")

            // 일단 이전 소켓 닫아줌
            disposeSocket()

            fallbackPollingSubscription = PayExpiresTimer
                .startPolling(
                    coroutineScope = coroutineScope,
                    startIntervalMs = 3000L,
                    intervalMs = 3000L,
                    expiresMs = expiresTimeMs,
                ) {
                    Logger.info("onPolled...")

                    val result = runCatching { polling() }

                    // 성공 -> 해당 상태에 따른 이벤트 디스패치
                    result.onSuccess {
                        handleState(it.paymentState)
                    }.exceptionOrNull()?.let { error ->
                        Logger.error("pay polling fail: ${error.stackTraceToString()}")
                        // A failed poll is published as PaymentFailed with the card and the thrown
                        // error, and handleState leaves the polling running for this state.
                        val paymentFailed = PaymentState.PaymentFailed(
                            failCode = "",
                            failMessage = "",
                            nPayCard = nPayCard,
                            throwable = error,
                        )
                        handleState(paymentFailed)
                    }
                }
        }

        pollingJob = JobDisposable(
            coroutineScope.launch {
                // The outer runCatching keeps exceptions thrown while handling the result inside
                // this one-off job.
                runCatching {
                    val result = runCatching {
                        polling()
                    }
                    result.onSuccess {
                        handleState(it.paymentState)
                    }.onFailure { error ->
                        Logger.error("pay init polling fail: ${error.stackTraceToString()}")
                        val paymentFailed = PaymentState.PaymentFailed(
                            failCode = "",
                            failMessage = "",
                            nPayCard = nPayCard,
                            throwable = error,
                        )
                        handleState(paymentFailed)
                    }
                }.exceptionOrNull()
            },
        )

        // connect2 is declared to throw URISyntaxException, and any failure here is sent to
        // onError, so polling starts at once.
        kotlin.runCatching {
            socketSubscription = connectSocket(nPayFamilySocket = nPayFamilySocket)
        }.onFailure {
            onError(it)
        }

        expiryTimerSubscription = PayExpiresTimer.startTimer(
            scope = coroutineScope,
            expiresTimeMs = expiresTimeMs,
            onExpired = {
                val currentState = stateFlow.value
                // 만료 시 Completed, Cancelled 상태였다면 Idle로 바꿈
                when (currentState) {
                    // For example, if nothing arrived before expiry, the Completed set by start()
                    // becomes Idle, and other states are left as they are.
                    PaymentState.Completed, PaymentState.Cancelled -> {
                        stateFlow.value = PaymentState.Idle
                    }
                    else -> {}
                }
                disposeSocketAndFallback()
            },
        )

        // Collecting a StateFlow never completes, so this job runs until it is disposed or the
        // scope is cancelled, and the collector first receives the current value.
        stateJob = JobDisposable(
            coroutineScope.launch {
                stateFlow.asStateFlow().collect {
                    onStateChanged(it)
                }
            },
        )
    }

    fun disposeExpiryTimer() {
        expiryTimerSubscription?.dispose()
    }

    fun disposeFallbackTimer() {
        fallbackPollingSubscription?.dispose()
    }
}
