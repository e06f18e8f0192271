package handler

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Waits for a number of tasks: when every task has completed, onAllTasksCompleted runs; the first
 * failed task ends the wait with onCompletedByError instead. Either runs once.
 */
abstract class MultiTaskHandler(taskCount: Int) {
    private val remaining = AtomicInteger(taskCount)
    private val finished = AtomicBoolean(false)

    abstract fun onAllTasksCompleted()

    abstract fun onCompletedByError(errorMessage: String)

    fun taskCompleted() {
        if (remaining.decrementAndGet() <= 0 && finished.compareAndSet(false, true)) {
            onAllTasksCompleted()
        }
    }

    fun taskFailed(errorMessage: String) {
        if (finished.compareAndSet(false, true)) {
            onCompletedByError(errorMessage)
        }
    }
}
