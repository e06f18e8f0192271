/*
 * Queues a block on the main looper, at once when the delay is zero or negative, otherwise after
 * that delay.
 */
package com.pririnor.welritec.core.support

import android.os.Handler
import android.os.Looper

internal val mainHandler = Handler(Looper.getMainLooper())

internal fun runDelayed(
    delayInMills: Long = 0L,
    block: () -> Unit,
) {
    if (delayInMills <= 0L) {
        mainHandler.post { block() }
    } else {
        mainHandler.postDelayed({ block() }, delayInMills)
    }
}
