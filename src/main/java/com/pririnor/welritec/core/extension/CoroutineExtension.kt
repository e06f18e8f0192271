/*
 * Runs suspend blocks in a LifecycleOwner's lifecycleScope once the lifecycle reaches a chosen
 * state; the Created, Started and Resumed variants only fix that state. launchWhen waits once and
 * runs the block once, while repeatWhen restarts the block each time the state is reached and
 * cancels it whenever the lifecycle drops below.
 */
package com.pririnor.welritec.core.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Lifecycle 이 지정한 상태 이상이 될 때까지 기다린 뒤,
 * 코루틴이 아직 활성 상태이면 `block` 을 실행한다.
 */
fun LifecycleOwner.launchWhenCreated(
    block: suspend CoroutineScope.() -> Unit
) = launchWhen(Lifecycle.State.CREATED, block)

fun LifecycleOwner.launchWhenStarted(
    block: suspend CoroutineScope.() -> Unit
) = launchWhen(Lifecycle.State.STARTED, block)

fun LifecycleOwner.launchWhenResumed(
    block: suspend CoroutineScope.() -> Unit
) =  launchWhen(Lifecycle.State.RESUMED, block)

fun LifecycleOwner.launchWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope.launch {
        // The empty block makes this a pure wait; the real block runs afterwards, so it is not
        // held to the state.
        lifecycle.withStateAtLeast(state) {}
        if (isActive) block.invoke(this)
    }

fun LifecycleOwner.repeatWhenCreated(
    block: suspend CoroutineScope.() -> Unit
) = repeatWhen(Lifecycle.State.CREATED, block)

fun LifecycleOwner.repeatWhenResumed(
    block: suspend CoroutineScope.() -> Unit
) = repeatWhen(Lifecycle.State.RESUMED, block)

fun LifecycleOwner.repeatWhenStarted(
    block: suspend CoroutineScope.() -> Unit
) = repeatWhen(Lifecycle.State.STARTED, block)

fun LifecycleOwner.repeatWhen(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) =
    lifecycleScope.launch {
        // The state must not be INITIALIZED; this call suspends until the lifecycle is destroyed.
        repeatOnLifecycle(state, block)
    }
