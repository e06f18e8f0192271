/*
 * Runs a Handler-posted callback repeatedly, using two atomic flags to decide which delay the next
 * post uses. The first schedule() sets the initial flag and posts after the initial delay. Later
 * calls post after the throttle interval, but only when no throttle post is flagged pending.
 */
package app.device

import android.os.Handler
import androidx.annotation.IntRange
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Once scheduled, runs [callback] after the initial delay and then again every throttle interval
 * until [cancel] is called.
 */
class Throttler(
    private val handler: Handler,
    @IntRange(from = 0)
    private val initialDelayTimeMillis: Long,
    @IntRange(from = 100)
    private val throttleTimeMillis: Long,
    private val callback: Callback,
) {
    private val initialPending: AtomicBoolean = AtomicBoolean(false)
    private val throttlePending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Re-posts itself before invoking the callback, so a callback that calls cancel() removes the
     * run that was just posted.
     */
    private val runnable: Runnable = Runnable {
        throttlePending.set(false)
        schedule()
        callback.onTriggered()
    }

    fun schedule() {
        if (initialPending.compareAndSet(false, true)) {
            handler.postDelayed(runnable, initialDelayTimeMillis)
        } else if (throttlePending.compareAndSet(false, true)) {
            handler.postDelayed(runnable, throttleTimeMillis)
        }
    }

    /**
     * Clears both flags so that the next schedule() starts again with the initial delay.
     */
    fun cancel() {
        initialPending.set(false)
        throttlePending.set(false)
        handler.removeCallbacks(runnable)
    }

    fun interface Callback {
        fun onTriggered()
    }
}
