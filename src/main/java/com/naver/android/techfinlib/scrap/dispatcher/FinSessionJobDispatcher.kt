/*
 * Runs one scrap job for the session flow and records its progress in the job tracker under the
 * job's id. The dispatcher logs the dispatch, runs the job's precondition check and then either
 * returns a failure result or executes the job. After execution it logs the result's description
 * before returning it.
 */
package com.naver.android.techfinlib.scrap.dispatcher

import com.naver.android.techfinlib.scrap.FinJobConfigurator
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.job.BaseScrapJob
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import javax.inject.Inject

class FinSessionJobDispatcher @Inject constructor(
    finJobInitializer: FinJobConfigurator,
    private val jobTracker: JobTracker
) : FinJobDispatcher<BaseScrapJob<*>>(finJobInitializer) {

    /**
     * Held once so the overridden logger getter hands back the same session-dispatcher logger on
     * every access.
     */
    private val scrapUtil = ScrapLogger.sesJobDispatcherLogger

    override val logger: ScrapLogger
        get() = scrapUtil

    override suspend fun dispatchJob(finJob: BaseScrapJob<*>, retryCount: Int): FinJobResult<*> {
        // checkPrecondition acts as the precondition step; execute is reached only if it returns
        // normally.
        jobTracker.log(finJob.jobId, "Job has been dispatched. jobType : ${finJob.jobType}", "SessionJobDispatcher", "SessionJobDispatcher")

        // Any Throwable from checkPrecondition becomes a failure result carrying that cause rather than
        // propagating to the caller.
        val cause = finJob.runCatching {
            checkPrecondition()
        }.exceptionOrNull()?.also {
            jobTracker.log(finJob.jobId, "Precondition not met for jobType : ${finJob.jobType}, error : $it", "SessionJobDispatcher", "SessionJobDispatcher")
        }

        if (cause != null) {
            return FinJobResult.failure(finJob.jobId, cause)
        }

        // Unlike the precondition step, execute is not wrapped, so anything it throws reaches the
        // caller and the finish entry is not logged.
        val result = finJob.execute()

        jobTracker.log(finJob.jobId, "Job has been finished. result : ${result.describe()}", "SessionJobDispatcher", "SessionJobDispatcher")
        return result
    }
}
