/*
 * Runs a single consumer loop that moves tracked-event tasks from the shared TrackEventQueue into
 * a one-thread executor. run takes tasks until stop() sets the flag, then drains what is left with
 * non-blocking polls and shuts the executor down, so tasks already submitted still run. The
 * executor's work queue, MaxMemQueue, limits both the number of items (2000) and an estimated
 * payload total (10 MiB). An offer past either limit is refused, and LoggingDiscardPolicy drops
 * and logs the refused task.
 */
package com.naver.nelo.sdk.android.buffer

import eventqueue.NamedThreadFactory
import app.symelor.NeloLogTask
import app.symelor.TrackEventQueue

import device.getLogger

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object EventBufferConsumer : Runnable {
    private const val threadCount = 1
    private const val queueCapacity = 2000
    private val buffer : TrackEventQueue = TrackEventQueue
    /**
     * Volatile so that a stop() call from another thread is seen by the run loop.
     */
    @Volatile
    private var stopped: Boolean =
        false

    val isStopped: Boolean
        get() = stopped

    fun stop() {
        stopped = true
        if (buffer.isEmpty()) {
            // If the buffer is empty, this gives a waiting takeTrackEvent an element to return, so
            // the loop comes back around to the stopped check and exits.
            buffer.addTrackEventTask(NoOpTask)
        }
    }

    private var pool: ThreadPoolExecutor? = null

    init {
        try {
            // If construction fails, pool stays null, and the first pool!! in run throws; that
            // throw is caught and logged there.
            pool = ThreadPoolExecutor(
                threadCount, threadCount, 0, TimeUnit.MILLISECONDS, MaxMemQueue(),
                NamedThreadFactory("Nelo.BufferConsumerThread"), LoggingDiscardPolicy()
            )
        } catch (t: Throwable) {
            getLogger().logError("init EventBufferConsumer error", t)
        }
    }

    override fun run() {
        try {
            while (true) {
                if (stopped) {
                    break
                }
                // A null result skips submission and goes back to the stopped check.
                val task: Runnable = buffer.takeTrackEvent() ?: continue
                pool!!.execute(task)
                if (pool!!.getQueue().size == queueCapacity) {
                    getLogger().logWarning("run: mPool.getQueue().size() is full")
                }
            }
            // After stop, whatever is still buffered is submitted with non-blocking polls until
            // pollTrackEvent returns null.
            while (true) {
                val task: Runnable? = buffer.pollTrackEvent()
                if (task == null) {
                    break
                }
                pool!!.execute(task)
            }
            pool!!.shutdown()
        } catch (t: Throwable) {
            getLogger().logError("run EventBufferConsumer error", t)
        }
    }

    /**
     * DiscardPolicy drops the rejected task silently; this subclass adds an error log for each
     * drop.
     */
    class LoggingDiscardPolicy : ThreadPoolExecutor.DiscardPolicy() {
        override fun rejectedExecution(runnable: Runnable, executor: ThreadPoolExecutor) {
            super.rejectedExecution(runnable, executor)
            getLogger().logError("rejectedExecution: Task " + runnable.toString() + " rejected from " + executor.toString())
        }
    }

    /**
     * ThreadPoolExecutor.execute enqueues through offer, so a false return here sends the task to
     * LoggingDiscardPolicy.
     */
    class MaxMemQueue<E> : LinkedBlockingQueue<E>(queueCapacity) {
        // 대기 중인 작업들의 대략적인 누적 크기
        @Volatile
        var lengthApproximate: Long = 0

        override val size: Int
            get() = super.size

        override fun offer(e: E): Boolean {
            // The byte limit is checked before the item limit that super.offer enforces, so either
            // limit can cause a rejection.
            if (lengthApproximate >= maxMemBytes) {
                getLogger().logError(
                    "MaxMemQueue meets total max mem $lengthApproximate >= $maxMemBytes"
                )
                return false
            }
            val result: Boolean = super.offer(e)
            if (result) {
                try {
                    if (e is NeloLogTask) {
                        synchronized(this) { lengthApproximate += e.payloadSize() }
                    }
                } catch (t: Throwable) {
                    getLogger().logError("MaxMemQueue offer error", t)
                }
            }
            return result
        }

        @Throws(InterruptedException::class)
        override fun poll(timeout: Long, unit: TimeUnit?): E {
            val returnVal: E = super.poll(timeout, unit)
            try {
                synchronized(this) {
                    // Emptiness resets the estimate to fix any drift. For example, tasks of 3 and
                    // 5 bytes give 8; taking the first leaves 5, and taking the second empties the
                    // queue, so the estimate becomes 0.
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else if (returnVal is NeloLogTask) {
                        lengthApproximate -= returnVal.payloadSize()
                    }
                }
            } catch (t: Throwable) {
                getLogger().logError("MaxMemQueue poll error", t)
            }
            return returnVal
        }

        @Throws(InterruptedException::class)
        override fun take(): E {
            val returnVal: E = super.take()
            try {
                synchronized(this) {
                    if (isEmpty()) {
                        lengthApproximate = 0
                    } else if (returnVal is NeloLogTask) {
                        lengthApproximate -= returnVal.payloadSize()
                    }
                }
            } catch (t: Throwable) {
                getLogger().logError("MaxMemQueue take error", t)
            }
            return returnVal
        }

        override fun remove(e: E): Boolean {
            val result: Boolean = super.remove(e)
            try {
                synchronized(this) {
                    if (result && isEmpty()) {
                        lengthApproximate = 0
                    } else if (result && e is NeloLogTask) {
                        lengthApproximate -= e.payloadSize()
                    }
                }
            } catch (t: Throwable) {
                getLogger().logError("MaxMemQueue remove error", t)
            }
            return result
        }

    }

    private object NoOpTask : Runnable {
        override fun run() {}
    }

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of estimated payload.
     */
    private const val maxMemBytes = (10 * 1024 * 1024).toLong()
}
