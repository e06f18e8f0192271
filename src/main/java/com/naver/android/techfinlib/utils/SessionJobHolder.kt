/*
 * Lazily shares one supervisor job under an optional parent until cancelSession clears and cancels
 * it.
 */
package com.naver.android.techfinlib.utils

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal class SessionJobHolder(val parentJob: Job? = null) {
    private val sessionJobRef = AtomicReference<Job>()

    fun cancelSession() {
        sessionJobRef.getAndSet(null)?.cancel()
    }

    fun getSession(): Job {
        sessionJobRef.get()?.let { return it }
        val newJob = SupervisorJob(parentJob)
        // If another thread stored a job first, the new job is completed and the stored one is
        // returned.
        if (!sessionJobRef.compareAndSet(null, newJob)) newJob.complete()
        return sessionJobRef.get()
    }
}
