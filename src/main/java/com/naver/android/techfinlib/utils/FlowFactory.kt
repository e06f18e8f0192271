/*
 * Creates a replay-free shared flow whose single buffer slot keeps only the newest undelivered
 * value.
 */
package com.naver.android.techfinlib.utils

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

inline fun <T> createDropOldestFlow(): MutableSharedFlow<T> {
    return MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
