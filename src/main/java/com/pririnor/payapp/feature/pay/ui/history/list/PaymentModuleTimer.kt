/*
 * Injectable ticker that publishes the current wall-clock time as a shared flow. Collectors read
 * timeFlow, but values are produced only while some coroutine is running setTimer.
 */
package com.pririnor.payapp.feature.pay.ui.history.list

import com.pririnor.payapp.core.support.createDropOldestFlow
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.isActive

/**
 * 코루틴이 활성 상태인 동안 3초마다 현재 시간을 내보낸다.
 */
class PaymentModuleTimer @Inject constructor() {

    /**
     * The writable flow is built by createDropOldestFlow and is exposed to collectors only as
     * read-only timeFlow.
     */
    private val timeState: MutableSharedFlow<Long> = createDropOldestFlow()
    val timeFlow: SharedFlow<Long> = timeState.asSharedFlow()


    /**
     * The first emission happens at once, then one every 3000 ms. The call suspends until the
     * caller's coroutine is cancelled, so it must be launched in its own job.
     */
    suspend fun setTimer() {
        while (coroutineContext.isActive) {
            timeState.emit(System.currentTimeMillis())
            // delay can be cancelled, so cancellation ends the loop here by throwing, or at the
            // next isActive check.
            delay(3000L)
        }
    }
}
