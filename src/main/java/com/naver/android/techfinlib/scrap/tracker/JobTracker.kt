/*
 * Collects log records and a state for each scrap job. When a job is removed, JobReport builds a
 * report from it and the ReportHandler publishes that report. The public methods only post
 * JobTrackerAction messages through offer and return this for chaining, and the apply methods
 * called from onMessage are the only places that change the two maps. A job must be registered
 * with track before its log, link or state messages arrive, because messages for unknown ids are
 * dropped. Records logged on a host job are also copied to each client job linked to it.
 */
package com.naver.android.techfinlib.scrap.tracker

import androidx.annotation.VisibleForTesting
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.util.Actor
import com.naver.android.techfinlib.scrap.util.toDetailedString
import logging.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext

@Singleton
class JobTracker @Inject constructor(
    scrapContext: CoroutineContext,
    private val composer: JobReport,
    private val reporter: ReportHandler
) : Actor<JobTrackerAction>(scrapContext, "JobTracker") {

    /**
     * Maps a host job id to the client job ids that get copies of its records; the same client can
     * be listed under several hosts, or twice under one.
     */
    private val clientsByHost: MutableMap<FinJobId, MutableList<FinJobId>> = mutableMapOf()
    /**
     * Holds an item from RegisterJobAction until FinishJobAction for the same id.
     */
    private val trackedJobs: MutableMap<FinJobId, JobTrackingItem> = mutableMapOf()

    override suspend fun onMessage(message: JobTrackerAction) {
        when (message) {
            is JobTrackerAction.RegisterJobAction -> applyRegistration(message)
            is JobTrackerAction.LinkJobAction -> applyLink(message)
            is JobTrackerAction.ReportJobAction -> applyReport(message)
            is JobTrackerAction.SetJobStateAction -> applyState(message)
            is JobTrackerAction.FinishJobAction -> applyFinish(message)
        }
    }

    /**
     * A failing message is only logged, so any map changes it made before the throw remain.
     */
    override suspend fun onFailure(message: JobTrackerAction, throwable: Throwable) {
        Logger.error(throwable, "JobTracker", throwable.toDetailedString())
    }

    @VisibleForTesting
    fun findItem(jobId: FinJobId): JobTrackingItem? = trackedJobs[jobId]

    fun track(finJobId: FinJobId, jobName: String): JobTracker {
        offer(JobTrackerAction.RegisterJobAction(finJobId, jobName))
        return this
    }

    fun linkJob(hostJobId: FinJobId, clientJobId: FinJobId): JobTracker {
        offer(JobTrackerAction.LinkJobAction(hostJobId, clientJobId))
        return this
    }

    fun log(
        jobId: FinJobId,
        message: String,
        tag: String = "",
        timeMeasuringKey: String? = null
    ): JobTracker {
        offer(JobTrackerAction.ReportJobAction(jobId, message, tag, timeMeasuringKey))
        return this
    }

    fun updateState(jobId: FinJobId, state: TrackedJobState): JobTracker {
        offer(JobTrackerAction.SetJobStateAction(jobId, state))
        return this
    }

    fun remove(jobId: FinJobId): JobTracker {
        offer(JobTrackerAction.FinishJobAction(jobId))
        return this
    }

    private fun applyRegistration(action: JobTrackerAction.RegisterJobAction): JobTracker {
        // Registering an id again replaces its item, which discards earlier records and state.
        trackedJobs[action.jobId] = JobTrackingItem(action.jobId, action.jobName)
        return this
    }

    private fun applyLink(action: JobTrackerAction.LinkJobAction) {
        // Only the host has to be tracked; a client that is not tracked is still listed and is
        // skipped when records are copied.
        if (trackedJobs[action.hostJobId] == null) return
        clientsByHost.getOrPut(action.hostJobId) { mutableListOf() }.add(action.clientJobId)
    }

    private fun applyReport(action: JobTrackerAction.ReportJobAction): JobTracker {
        val item = findItem(action.jobId) ?: return this
        val record = JobTrackingRecord(action.message, action.group, timeMeasuringKey = action.timeMeasuringKey)
        item.records.add(record)

        // Mirror the record to every client job linked to this host.
        val subscribedClients = clientsByHost[action.jobId] ?: return this
        // Clients that were never registered or are already finished are left out by mapNotNull.
        val targets = subscribedClients.mapNotNull { findItem(it) }
        // With host id H and the message "login ok", each client gets "[shared from H] login ok"
        // with the same group and time key.
        targets.forEach { it.records.add(record.copy(message = "[shared from ${action.jobId}] ${record.message}")) }
        return this
    }

    private fun applyState(action: JobTrackerAction.SetJobStateAction): JobTracker {
        val item = findItem(action.jobId) ?: return this
        item.state = action.state
        return this
    }

    private suspend fun applyFinish(action: JobTrackerAction.FinishJobAction): JobTracker {
        // Finishing a job removes it from every host's client list and drops its own client list,
        // so records from other jobs stop reaching it.
        clientsByHost.values.forEach { clients -> clients.removeAll { it == action.jobId } }
        clientsByHost.remove(action.jobId)
        // An id that was never tracked, or is already finished, produces no report.
        val item = trackedJobs.remove(action.jobId) ?: return this
        // accumulateElapsed runs on the item before buildReport and publish receive it.
        composer.accumulateElapsed(item)
        val report = composer.buildReport(item)
        reporter.publish(item, report)
        return this
    }
}
