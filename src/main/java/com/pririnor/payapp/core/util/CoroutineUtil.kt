package com.pririnor.payapp.core.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns a function that runs [f] with its argument after [delayMs] on [coroutineScope].
 * Calls made while a previous run is still pending are dropped.
 */
fun <T> debounce(
    delayMs: Long = 500,
    coroutineScope: CoroutineScope,
    f: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null

    // This variable is shared by every call of the returned function, and it is the only state the
    // debounce keeps.
    return { param: T ->
        if (debounceJob?.isCompleted != false) {
            // The run starts only when there is no job yet or the last job has finished. A call
            // made while a run is pending is dropped, so the first argument wins, not the latest.
            debounceJob = coroutineScope.launch {
                delay(delayMs)
                f(param)
            }
        }
    }
}

/**
 * Only shows a skeleton (or execute a block) if the data loading takes longer than a threshold.
 *
 * [onDelayPassed] is called only if [block] has not finished after [delayMillis].
 */
suspend fun <T> withLazySkeleton(
    scope: CoroutineScope,
    delayMillis: Long = 500L,
    block: suspend () -> T,
    onDelayPassed: suspend () -> Unit
): T {
    val done = CompletableDeferred<Unit>()

    // The timer runs on the given scope, not the caller's, so onDelayPassed runs there too.
    val job = scope.launch {
        delay(delayMillis)
        if (!done.isCompleted) {
            onDelayPassed()
        }
    }

    return try {
        block()
    } finally {
        // Completing before cancelling means a timer that has already woken sees done and skips
        // onDelayPassed. This also happens when block throws.
        done.complete(Unit)
        job.cancel()
    }
}

/**
 * Execute `block` and await for `timeInMilli` time to pass before returning the result from `block`
 *
 * Calling this suspend function will suspend (i.e. not block the caller) until _both_ `block` has
 * completed *and* `timeInMilli` has passed
 */
suspend inline fun <T> withMinimumExecutionTime(
    timeInMilli: Long,
    crossinline block: suspend () -> T
): T {
    return coroutineScope {
        val workJob = async {
            block()
        }
        val delayJob = async {
            delay(timeInMilli)
        }

        // Both jobs run at once, so the total time is about the larger of the two. With a limit of
        // 500 ms, a 200 ms block returns after about 500 ms, and an 800 ms block after about 800
        // ms.
        delayJob.await()
        workJob.await()
    }
}
