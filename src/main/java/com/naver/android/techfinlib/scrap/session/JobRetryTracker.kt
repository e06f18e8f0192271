/*
 * Keeps retry counts for each job and error code and decides whether a failed job may run again,
 * within the maxRetries limit from ScrapConfig. isRetryPermitted checks the limit through
 * shouldRetry and, when a retry is allowed, records it in the job's JobRetryInfo, which later
 * checks read back; clearRetryInfo drops one job's counts and clear drops them all.
 */
package com.naver.android.techfinlib.scrap.session

import com.naver.android.techfinlib.scrap.FinJobException
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.model.JobRetryInfo

class JobRetryTracker(private val featureConfig: ScrapConfig) {

    private var retryInfos: MutableMap<FinJobId, JobRetryInfo> = mutableMapOf()

    fun shouldRetry(job: FinJob<*>, throwable: Throwable): Boolean {
        // Only a FinJobException supplies an error code, so any other throwable gives null here
        // and is never retried.
        val errorCode = errorCodeOf(throwable) ?: return false
        // A job with no entry counts as 0, so with maxRetries 2 a first failure passes because 0 <
        // 2, while a recorded count of 2 fails the check.
        return retryCountOf(job, errorCode) < featureConfig.maxRetries
    }

    fun clear() {
        retryInfos.clear()
    }

    fun dumpRetryInfo(job: FinJob<*>): String {
        return "RetryInfo : ${retryInfos[jobIdOf(job)]?.dump() ?: "EMPTY"}"
    }

    private fun jobIdOf(job: FinJob<*>) = job.jobId

    private fun errorCodeOf(throwable: Throwable) = (throwable as? FinJobException)?.jobErrorCode

    private fun retryCountOf(job: FinJob<*>, errorCode: String): Int {
        return retryInfos[jobIdOf(job)]?.getRetryCount(errorCode) ?: 0
    }

    fun isRetryPermitted(job: FinJob<*>, throwable: Throwable): Boolean {
        if (!shouldRetry(job, throwable)) return false
        val errorCode = errorCodeOf(throwable) ?: return false
        // The entry is created only once a retry is permitted, so jobs that never retried keep no
        // entry.
        val retryInfo = retryInfos.getOrPut(jobIdOf(job)) { JobRetryInfo() }
        retryInfo.increaseRetryCount(errorCode)
        return true
    }

    fun clearRetryInfo(job: FinJob<*>) {
        retryInfos.remove(jobIdOf(job))
    }
}
