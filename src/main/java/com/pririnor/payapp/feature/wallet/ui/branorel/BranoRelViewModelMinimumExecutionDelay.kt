/*
 * Suspends for timeInMilli milliseconds; zero or negative values return at once.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import kotlinx.coroutines.delay

internal suspend fun minimumExecutionDelay(timeInMilli: Long) = delay(timeInMilli)
