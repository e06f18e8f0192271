/*
 * Launches coroutine timers in a caller-supplied scope and wraps each job in an
 * ExpiresTimerHandle, so disposing the handle cancels the timer. startCountDown ticks on the main
 * dispatcher for a fixed span, startPolling repeats a suspending poll, and startTimer fires once
 * after a delay.
 */
package com.pririnor.payapp.feature.pay.core.paystate.timer

import android.os.SystemClock
import app.di.factory.DispatcherProvider
import disposable.Disposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PayExpiresTimer {

    fun startCountDown(
        scope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        expiresTimeMs: Long,
        intervalMs: Long,
        onCountDown: () -> Unit
    ): ExpiresTimerHandle {
        val countDownJob = scope.launch(dispatcherProvider.ioDispatcher) {
            try {
                val startTimeMs = SystemClock.elapsedRealtime()
                var loopTimeMs = startTimeMs

                // Elapsed time grows by intervalMs per pass, so callbacks number
                // ceil(expiresTimeMs / intervalMs): 2500 ms at 1000 ms ticks gives 3, and zero or
                // negative gives none.
                while (loopTimeMs - startTimeMs < expiresTimeMs) {
                    delay(intervalMs)
                    withContext(dispatcherProvider.mainDispatcher) { onCountDown() }
                    loopTimeMs += intervalMs
                }
            } catch (ignored: CancellationException) {
            }
        }

        return ExpiresTimerHandle(countDownJob)
    }

    fun startPolling(
        coroutineScope: CoroutineScope,
        startIntervalMs: Long = 0,
        intervalMs: Long,
        expiresMs: Long = 0,
        onPolled: suspend () -> Unit
    ): Disposable {
        val pollingJob = coroutineScope.launch {
            if (startIntervalMs > 0) {
                delay(startIntervalMs)
            }

            // This first poll runs before any interval delay and outside the try block.
            onPolled() // 지연 후 바로 호출하기

            try {
                // Zero or negative expiresMs means polling continues until the job is cancelled.
                if (expiresMs <= 0) {
                    while (isActive) {
                        delay(intervalMs)
                        onPolled()
                    }
                } else {
                    var loopTime = SystemClock.elapsedRealtime()
                    val expiresTime = expiresMs + loopTime
                    // With expiresMs 3000 and intervalMs 1000 the loop polls at 0, 1000 and 2000
                    // elapsed, so onPolled runs 4 times counting the first call.
                    while (isActive && expiresTime > loopTime) {
                        delay(intervalMs)
                        onPolled()
                        loopTime += intervalMs
                    }
                }
            } catch (ignored: CancellationException) {
            }
        }

        return ExpiresTimerHandle(timerJob = pollingJob)
    }

    fun startTimer(
        scope: CoroutineScope,
        expiresTimeMs: Long,
        onExpired: () -> Unit,
        onCanceled: () -> Unit = {}
    ): Disposable {
        val expiresTimerJob = scope.launch {
            try {
                delay(expiresTimeMs) // 만료 시간
                onExpired()
            } catch (ignored: CancellationException) {
                // Cancellation during the delay calls onCanceled instead of onExpired, and the
                // catch lets the job end without rethrowing.
                onCanceled()
            }
        }

        return ExpiresTimerHandle(timerJob = expiresTimerJob)
    }
}
