package app.device

import android.os.Handler

/**
 * One pending timeout on [handler]: schedule replaces any pending action with a new one that runs
 * after the delay; cancel drops the pending action.
 */
class TimeoutAction(private val handler: Handler) {
    private var pending: Runnable? = null

    @Synchronized
    fun schedule(delayMillis: Long, action: Runnable) {
        cancel()
        val runnable = object : Runnable {
            override fun run() {
                synchronized(this@TimeoutAction) {
                    if (pending !== this) return
                    pending = null
                }
                action.run()
            }
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis)
    }

    @Synchronized
    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
