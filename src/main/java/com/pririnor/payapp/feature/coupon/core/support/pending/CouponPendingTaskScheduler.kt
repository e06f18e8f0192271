/*
 * Runs coupon pending tasks after a fixed delay, keeping at most one pending entry per task key
 * and retrying on request up to a cap. requestTask adds the key to the pendingTaskIds flow and
 * launches a job. The job runs the task on the IO dispatcher and handles its result on the main
 * dispatcher, removing the key on success, failure or too many retries. abort drops the key,
 * cancels the stored job and remembers the key, so later requests are refused until one passes
 * resetAborted.
 */
package com.pririnor.payapp.feature.coupon.core.support.pending

import coroutine.AppCoroutineScope
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class CouponPendingTaskScheduler @Inject constructor(
    private val appScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider
) {
    companion object {
        const val RESCHEDULE_DELAY_MILLIS = 3000L
        const val RETRY_DELAY_MILLIS = 2000L
        const val MAX_RETRY_COUNT = 15
    }

    private val _pendingTaskIds = MutableStateFlow<Set<String>>(emptySet())
    val pendingTaskIds = _pendingTaskIds.asStateFlow()

    private val abortedTaskIds = mutableSetOf<String>()

    private val scheduledJobs = mutableMapOf<String, Job>()

    /**
     * Has no effect on a task that is not pending, so it neither cancels anything nor blocks a
     * later request for that key.
     */
    fun abort(task: CouponPendingTask) {
        if (isPending(task).not()) {
            return
        }
        removePending(task)
        abortedTaskIds.add(task.taskKey())
        scheduledJobs.remove(task.taskKey())?.cancel()
    }

    fun isPendingId(taskId: String): Boolean {
        return _pendingTaskIds.value.contains(taskId)
    }

    private fun isAborted(task: CouponPendingTask): Boolean {
        return abortedTaskIds.contains(task.taskKey())
    }

    private fun isPending(task: CouponPendingTask): Boolean {
        return _pendingTaskIds.value.contains(task.taskKey())
    }

    private fun schedule(
        task: CouponPendingTask,
        delayInMillis: Long,
        retryCount: Int = 0
    ): Job = appScope.launch(dispatcherProvider.mainDispatcher) {
        val result = withContext(dispatcherProvider.ioDispatcher) {
            // Any failure while running the task counts as a failed task
            runCatching {
                delay(delayInMillis)
                task.execute()
            }.getOrElse { e ->
                Logger.w(e.stackTraceToString())
                CouponPendingTask.Result.FAIL
            }
        }
        when (result) {
            CouponPendingTask.Result.SUCCESS -> {
                Logger.i("CouponPendingTask has been succeed.")
                removePending(task)
            }

            CouponPendingTask.Result.FAIL -> {
                Logger.i("CouponPendingTask has been failed.")
                removePending(task)
            }

            CouponPendingTask.Result.RETRY -> {
                // The first run uses retryCount 0 and each retry adds one, so a task that keeps
                // returning RETRY runs 17 times: the run with count 16 is the first to exceed 15
                // and stops.
                if (retryCount > MAX_RETRY_COUNT) {
                    Logger.w("Scheduler exceeds maximum retry count. Force quit.")
                    removePending(task)
                    return@launch
                }
                Logger.i("CouponPendingTask has been failed. (Retry $retryCount)")
                // Replacing the stored job keeps scheduledJobs pointing at the latest retry, so
                // abort cancels the one still waiting.
                scheduledJobs[task.taskKey()] = schedule(task, RETRY_DELAY_MILLIS, retryCount + 1)
            }
        }
    }

    fun requestTask(task: CouponPendingTask, resetAborted: Boolean) {
        if (resetAborted) {
            abortedTaskIds.remove(task.taskKey())
        }

        // Runs after the optional reset, so a request with resetAborted always passes this check;
        // an aborted key is dropped from pending and not scheduled.
        if (isAborted(task)) {
            removePending(task)
            return
        }

        if (isPending(task)) {
            return
        }

        addPending(task)
        scheduledJobs[task.taskKey()] = schedule(task, RESCHEDULE_DELAY_MILLIS)
    }

    private fun addPending(task: CouponPendingTask) {
        // Publishes a new set instead of mutating the current one, so pendingTaskIds emits a value
        // that differs from the previous one.
        _pendingTaskIds.value = mutableSetOf<String>().apply {
            addAll(_pendingTaskIds.value)
            add(task.taskKey())
        }
    }

    private fun removePending(task: CouponPendingTask) {
        _pendingTaskIds.value = mutableSetOf<String>().apply {
            addAll(_pendingTaskIds.value)
            remove(task.taskKey())
        }
    }
}
