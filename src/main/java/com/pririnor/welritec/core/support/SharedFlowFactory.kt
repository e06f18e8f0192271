/*
 * Creates shared flows that replay nothing and buffer one value, dropping the oldest one when
 * full.
 */
package com.pririnor.welritec.core.support

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal object SharedFlowFactory {
internal fun <T> createDropOldestFlow(): MutableSharedFlow<T> = MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
