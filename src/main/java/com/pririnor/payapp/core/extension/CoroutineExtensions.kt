/*
 * Launches lifecycle-bound coroutines and resumes continuations only while they are still active.
 * This lets callbacks that arrive after cancellation or completion pass without effect.
 */
package com.pririnor.payapp.core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun LifecycleOwner.launchWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope.launch {
        // Suspends until the lifecycle reaches the state; throws if it is already destroyed
        lifecycle.withStateAtLeast(state) {}
        // This check skips the block when the lifecycle scope was cancelled while waiting for the
        // state.
        if (!isActive) return@launch
        block()
    }

fun LifecycleOwner.repeatWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = lifecycleScope.launch {
    // The block restarts each time the state is reached and is cancelled when the state drops
    // below it.
    repeatOnLifecycle(state, block)
}

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // Resuming a completed continuation throws, so this check lets duplicate or late callbacks
    // pass silently.
    if (!isActive) return
    resume(value)
}

fun <T> CancellableContinuation<T>.resumeIfActiveWithException(exception: Throwable) {
    if (!isActive) return
    resumeWithException(exception)
}
