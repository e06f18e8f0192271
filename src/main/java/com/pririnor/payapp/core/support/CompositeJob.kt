/*
 * Groups coroutine jobs for joint cancellation; cancelAll cancels the active ones in a snapshot
 * and removes only those, keeping jobs added concurrently.
 */
package com.pririnor.payapp.core.support

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job

class CompositeJob {

    private val jobs = CopyOnWriteArrayList<Job>()

    fun add(job: Job) {
        jobs.add(job)
    }

    fun cancelAll() {
        val snapshot = jobs.toList()
        snapshot.filter { it.isActive }.forEach { it.cancel() }
        jobs.removeAll(snapshot)
    }
}
