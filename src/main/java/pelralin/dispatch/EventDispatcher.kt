/*
 * Moves NLog entries from a bounded in-memory queue to an EventDelivery on one background thread.
 * Any thread may call enqueue. start launches the worker, which blocks on the queue and hands each
 * log on in arrival order. PelraLinContext is told once, just before the first log is delivered.
 */
package pelralin.dispatch

import android.content.Context
import app.tracker.Logger2
import com.navercorp.ntracker.ntrackersdk.PelraLinContext
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.system.EventDelivery
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EventDispatcher(private val appContext: Context?, private val deliveryQueue: EventDelivery?) {
    /**
     * Capacity is 256; when full, offer returns false, so enqueue drops the log instead of
     * blocking the caller.
     */
    private val queue: BlockingQueue<NLog> = ArrayBlockingQueue<NLog>(256)
    private var executor: ExecutorService? = null
    /**
     * Only the worker thread reads or writes this, since dispatch is called only from
     * DispatcherTask.
     */
    private var started: Boolean = false

    companion object {
        private val tag = EventDispatcher::class.java.simpleName
    }

    init {
        // Both arguments are nullable in the signature but rejected here, so the later ?. call on
        // deliveryQueue always runs.
        if (appContext == null) throw NullPointerException("context")
        if (deliveryQueue == null) throw NullPointerException("deliveryQueue")
    }

    private fun dispatch(log: NLog) {
        if (!this.started) {
            PelraLinContext.getInstance().onFirstDispatch()
            this.started = true
        }
        deliveryQueue?.enqueueLog(log)
    }

    fun enqueue(log: NLog) {
        queue.offer(log)
    }

    fun start() {
        try {
            // A repeated start returns here, which keeps a single worker thread for the queue.
            if (executor != null) {
                Logger2.logDebug(tag, "dispatcher executor is not terminated")
                return
            }
            executor = Executors.newSingleThreadExecutor()
            executor!!.execute(DispatcherTask())
        } catch (e: Exception) {
        }
        Logger2.logDebug(tag, "event dispatcher started!")
    }

    // Delivers queued logs until the thread is interrupted
    private inner class DispatcherTask : Runnable {
        override fun run() {
            Logger2.logDebug(tag, ">>>>>>>> start dispatcher task <<<<<<<<")
            // take blocks until a log arrives; an interrupt while waiting throws and ends the
            // loop, and Thread.interrupted clears the flag when checked.
            while (!Thread.interrupted()) {
                try {
                    dispatch(queue.take())
                } catch (e: InterruptedException) {
                    Logger2.logDebug(tag, "dispatcher task thread interrupted")
                    break
                }
            }
            Logger2.logDebug(tag, ">>>>>>>> exit dispatcher task <<<<<<<<")
        }
    }
}
