/*
 * Arms a timeout for each token, and when timeoutMs passes (ninety minutes by default) it asks the
 * launcher to stop that token's work. scheduleTimeout arms the timeout, and cancel unschedules it
 * and drops it from the map.
 */
package app.work.limiter

import androidx.work.RunnableScheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import java.util.concurrent.TimeUnit

class TimeLimiter @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val scheduledRunnables: MutableMap<StartStopToken, Runnable> = linkedMapOf()

    fun cancel(token: StartStopToken) {
        // The token is removed under the lock, but the scheduler cancel happens outside it; a
        // token with nothing pending is ignored.
        val pending = synchronized(lock) {
            scheduledRunnables.remove(token)
        }
        pending?.let(runnableScheduler::cancel)
    }

    fun scheduleTimeout(token: StartStopToken) {
        val runnable = Runnable {
            stopOnTimeout(token)
        }
        synchronized(lock) {
            scheduledRunnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(
            timeoutMs,
            runnable,
        )
    }

    private fun stopOnTimeout(token: StartStopToken) {
        launcher.stopWorkWithReason(
            token,
            3,
        )
    }
}
