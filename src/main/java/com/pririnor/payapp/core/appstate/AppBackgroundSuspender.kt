/*
 * Suspends the caller until the app has gone to the background and then come back to the
 * foreground. It does this by collecting the app state flow until a foreground state arrives after
 * a background one.
 */
package com.pririnor.payapp.core.appstate

import javax.inject.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 백그라운드 상태에서 코루틴을 일시 중단하는 Utils 입니다.
 */
class AppBackgroundSuspender @Inject constructor(private val appStateProvider: AppStateProvider) {

    suspend fun suspendUntilNextForeground() {
        runCatching {
            var enterBackground = false
            // 백그라운드를 거친 뒤 포그라운드로 돌아오면 수집을 중단한다.
            appStateProvider.stateFlow.collect { state ->
                when (state) {
                    AppState.FOREGROUND -> {
                        // The collect never ends on its own, so this exception stops it, and
                        // runCatching swallows it.
                        if (enterBackground) throw CancellationException()
                        enterBackground = false
                    }
                    AppState.BACKGROUND -> enterBackground = true
                }
            }
        }
        // runCatching also swallows a real cancellation of the caller, so this rethrows if the
        // coroutine itself was cancelled.
        currentCoroutineContext().ensureActive()
    }
}
