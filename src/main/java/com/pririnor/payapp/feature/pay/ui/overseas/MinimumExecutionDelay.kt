/*
 * Suspends the calling coroutine for the given milliseconds, and does nothing else.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import kotlinx.coroutines.delay

internal suspend fun minimumExecutionDelay(timeInMilli: Long) {
    delay(timeInMilli)
}
