/*
 * Suspends until the shared flow has at least one subscriber, returning at once if it already has
 * one.
 */
package com.naver.android.techfinlib.extension

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal suspend fun <T> MutableSharedFlow<T>.awaitFirstSubscription() {
    subscriptionCount.first { it > 0 }
}
