package com.naver.ads.deferred

import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs deferred tasks on an executor: DEFAULT on the background pool, BLOCKING on the calling
 * thread.
 */
class DeferredDispatcher(private val executor: Executor) {
    fun <T> submit(task: Callable<T>) {
        executor.execute { task.call() }
    }

    fun <T> submitAll(tasks: Collection<Callable<T>>) {
        tasks.forEach { submit(it) }
    }

    companion object {
        @JvmField
        val DEFAULT = DeferredDispatcher(DeferredExecutors.backgroundExecutor())

        @JvmField
        val BLOCKING = DeferredDispatcher(Executor { it.run() })
    }
}
