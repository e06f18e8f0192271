/*
 * Bounded buffer of Runnable tasks between producers and EventBufferConsumer, which init starts on
 * a single named worker thread. addTrackEventTask refuses a task when 1000 are queued or the
 * tracked payload has reached maxBytes. pollTrackEvent removes a task without waiting, and
 * takeTrackEvent blocks until one is available. totalBytes counts only NeloLogTask payloads, is
 * updated under this object's lock, and resets to zero whenever a removal leaves the queue empty.
 */
package app.symelor

import eventqueue.NamedThreadFactory
import com.naver.nelo.sdk.android.buffer.EventBufferConsumer
import device.getLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object TrackEventQueue {
    private const val QUEUE_CAPACITY = 1000

    // 10MB
    var maxBytes = 10 * 1024 * 1024L
    /**
     * Sum of payloadSize for queued NeloLogTask tasks, kept in characters.
     */
    var totalBytes = 0L

    private val queue = LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY)
    var executor: ExecutorService = newExecutor()

    init {
        // Hands EventBufferConsumer to the worker thread as soon as the object is first
        // initialized.
        executor.execute(EventBufferConsumer)
    }

    fun clear() {
        // Intentionally a no-op
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }

    @Synchronized
    fun addTrackEventTask(trackEventTask: Runnable) {
        try {
            // The limit is checked before adding, so one task can push the total past maxBytes;
            // for example, 9.9 MB tracked plus a 0.5 MB task is accepted.
            if (totalBytes >= maxBytes) {
                getLogger().log("mTrackEventTasks meets total max mem ${totalBytes} >= ${maxBytes}")
                return
            }

            // offer returns false instead of blocking when all 1000 slots are full, and the
            // rejected task is dropped after logging.
            val added = queue.offer(trackEventTask)
            if (!added) {
                getLogger().log("addTrackEventTask: The queue is full, size is %s, add failed".format(queue.size))
                return
            }
            if (trackEventTask is NeloLogTask) {
                totalBytes += trackEventTask.payloadSize()
            }
        } catch (throwable: Throwable) {
            getLogger().log("addTrackEventTask error", throwable)
        }
    }

    @Synchronized
    fun pollTrackEvent(): Runnable? {
        var trackEventTask: Runnable?
        try {
            trackEventTask = queue.poll()
            // When the queue is left empty, including when poll returned null, the counter is
            // reset to zero instead of being decremented.
            if (queue.isEmpty()) {
                totalBytes = 0L
                return trackEventTask
            }
            if (trackEventTask is NeloLogTask) {
                totalBytes -= trackEventTask.payloadSize()
            }
        } catch (throwable: Throwable) {
            getLogger().log("pollTrackEventTask error", throwable)
            trackEventTask = null
        }
        return trackEventTask
    }

    fun takeTrackEvent(): Runnable? {
        var trackEventTask: Runnable? = null
        try {
            // take blocks outside the lock, so producers can still add while a consumer waits; the
            // lock is held only for the counter update.
            trackEventTask = queue.take()
            synchronized(this) {
                if (queue.isEmpty()) {
                    totalBytes = 0L
                    return trackEventTask
                }
                if (trackEventTask is NeloLogTask) {
                    totalBytes -= trackEventTask.payloadSize()
                }
            }
            return trackEventTask
        } catch (throwable: Throwable) {
            // An interrupt during take lands here, and the method returns null.
            getLogger().log("takeTrackEventTask error", throwable)
            trackEventTask = null
        }
        return trackEventTask
    }

    /**
     * One worker thread over an unbounded queue; init submits EventBufferConsumer to it.
     */
    private fun newExecutor(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("Nelo.BufferQueueThread")
        )
    }
}
