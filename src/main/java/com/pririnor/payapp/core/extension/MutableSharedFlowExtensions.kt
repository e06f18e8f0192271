/*
 * Runs a callback once, in the given scope, after the flow's subscriber count is first seen equal
 * to one.
 */
package com.pririnor.payapp.core.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun <T> MutableSharedFlow<T>.onFirstSubscription(coroutineScope: CoroutineScope, block: () -> Unit) {
    coroutineScope.launch {
        // This call suspends until then, and the callback never runs if the scope is cancelled
        // first.
        subscriptionCount.first { it == 1 }
        block()
    }
}
