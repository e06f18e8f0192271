/*
 * Creates a shared flow without replay whose single buffer slot keeps only the newest undelivered
 * value.
 */
package com.pririnor.payapp.core.support

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("NOTHING_TO_INLINE")
inline fun <T> createDropOldestFlow() = MutableSharedFlow<T>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
