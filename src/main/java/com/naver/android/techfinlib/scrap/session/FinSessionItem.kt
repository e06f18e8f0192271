/*
 * Holds one FinJob together with the callbacks waiting on it and its scheduling state: urgency,
 * timestamps, cancellation and retry count. Results and errors pass through notifyResultInternal,
 * which resumes each matching callback once and removes it. Lookup helpers match a signature, id,
 * tag or group against the session's own job, its callbacks' jobs, or both.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.scrap.FinCallback
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobSignature
import com.naver.android.techfinlib.scrap.job.FinJob

/**
 * Data-class equality and hashCode cover every constructor property, including the mutable flags
 * and the callback list, so both change as retries or isCancelled change.
 */
data class FinSessionItem<T>(
    val job: FinJob<T>,
    var isUrgent: Boolean,
    val sessionSpec: FinSessionJobSpec = FinSessionJobSpec.DEFAULT,
    val callbacks: MutableList<FinCallback<T>> = mutableListOf(),
    val createdAt: Long = System.currentTimeMillis(),
    var activatedAt: Long = 0L,
    var isCancelled: Boolean = false,
    var retries: Int = 0,
    val isInternalSession: Boolean = false
) {
    /**
     * Wraps one callback in a new list; here urgent comes after jobSpec, unlike the primary
     * constructor order.
     */
    constructor(
        job: FinJob<T>,
        jobSpec: FinSessionJobSpec = FinSessionJobSpec.DEFAULT,
        urgent: Boolean,
        callback: FinCallback<T>
    ) : this(job, urgent, jobSpec, mutableListOf(callback))

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val jobIdentifier: FinJobId = job.jobId

    val hasMultipleCallbacks: Boolean
        get() = callbacks.size > 1

    fun hasCallbacks(): Boolean = callbacks.isNotEmpty()

    /**
     * Postfix increment returns the count before raising it, e.g. 0 on the first call, leaving
     * retries at 1.
     */
    fun resetForRetry() = retries++
    val isOriginJobCancelled get() = job.isAddMode
    val isOriginJobCompleted get() = job.isEnabled

    fun containsSignature(signature: FinJobSignature) = job.signature == signature
    fun hasSameSignature(sessionItem: FinSessionItem<T>) = containsSignature(sessionItem.job.signature)
    fun hasJobId(jobId: FinJobId) = job.jobId == jobId
    fun hasTag(tag: String) = job.tag == tag

    fun notifyErrorForJob(jobId: FinJobId, throwable: Throwable) {
        notifyError(throwable) { it.jobId == jobId }
    }

    fun notifyErrorForTag(tag: String, throwable: Throwable) {
        notifyError(throwable) { it.tag == tag }
    }

    fun notifyError(throwable: Throwable, jobPredicate: (FinJob<*>) -> Boolean = { true }) {
        // The failure always carries this session's job id, even when the predicate selects
        // callbacks by another job's id.
        notifyResultInternal(FinJobResult.failure(job.jobId, throwable), jobPredicate)
    }

    fun notifyResult(result: FinJobResult<*>) {
        notifyResultInternal(result)
    }

    // Delivers the result to every matching callback and drops it from the list
    private fun notifyResultInternal(result: FinJobResult<*>, jobPredicate: (FinJob<*>) -> Boolean = { true }) {
        // Removing through the iterator drops callbacks mid-loop without a
        // ConcurrentModificationException.
        val iterator = callbacks.iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next()
            if (jobPredicate(callback.job)) {
                callback.resume(result)
                iterator.remove()
            }
        }
    }

    fun onEachJob(jobPredicate: (FinJob<*>) -> Boolean = { true }, action: (FinJob<*>) -> Unit) {
        callbacks.filter { jobPredicate(it.job) }.forEach { action(it.job) }
    }

    fun anyJob(jobPredicate: (FinJob<*>) -> Boolean): Boolean {
        return callbacks.map { it.job }.any(jobPredicate)
    }

    fun hasGroup(group: String): Boolean {
        return job.group == group || callbacks.map { it.job }.any { it.group == group }
    }

    fun hasJob(jobId: FinJobId): Boolean {
        return job.jobId == jobId || callbacks.map { it.job }.any { it.jobId == jobId }
    }

    fun hasCallbackForTag(tag: String): Boolean {
        return job.tag == tag || callbacks.map { it.job }.any { it.tag == tag }
    }

    /**
     * Searches only callback jobs, unlike hasJob, so the session's own job is found only if a
     * callback holds it.
     */
    fun findJobById(jobId: FinJobId) = callbacks.map { it.job }.firstOrNull { it.jobId == jobId }
}
