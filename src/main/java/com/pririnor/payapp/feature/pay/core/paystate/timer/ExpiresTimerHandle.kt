/*
 * Wraps a coroutine Job as a Disposable; dispose cancels the job and marks the handle disposed.
 */
package com.pririnor.payapp.feature.pay.core.paystate.timer

import disposable.Disposable
import kotlinx.coroutines.Job

class ExpiresTimerHandle(
    val timerJob: Job
) : Disposable {

    var disposed = false

    override fun dispose() {
        timerJob.cancel()
        disposed = true
    }

    override fun isDisposed() = disposed
}
