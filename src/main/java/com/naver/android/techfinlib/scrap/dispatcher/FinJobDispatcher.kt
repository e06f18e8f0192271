/*
 * Runs one job through a fixed lifecycle. The job is first registered by id so requestCancel can
 * reach it, then configured and given a scraper through the subclass hook, then run by the
 * subclass's dispatchJob. After that the scraper hook is released and the registration removed,
 * even if an earlier step throws.
 */
package com.naver.android.techfinlib.scrap.dispatcher

import com.naver.android.techfinlib.scrap.FinJobConfigurator
import com.naver.android.techfinlib.scrap.FinJobId
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.session.FinSessionKey
import com.naver.android.techfinlib.scrap.util.ScrapLogger

abstract class FinJobDispatcher<FinJobType : FinJob<*>>(
  private val finJobInitializer: FinJobConfigurator,
) {
  private val jobs = mutableMapOf<FinJobId, FinJobType>()

  abstract val logger: ScrapLogger

  suspend fun dispatch(
    finJob: FinJobType,
    retryCount: Int,
  ): FinJobResult<*> {
    logger.info("BASE : dispatch() - requested : $finJob")
    // A second dispatch with the same jobId overwrites this entry, and whichever finishes first
    // removes it for both.
    jobs[finJob.jobId] = finJob
    try {
      finJobInitializer.configure(finJob)
      attachScraper(finJob)
      try {
        val result = dispatchJob(finJob, retryCount)
        return result
      } finally {
        releaseScraper(finJob)
      }
    } finally {
      jobs.remove(finJob.jobId)
    }
  }

  fun requestCancel(jobId: FinJobId) {
    logger.info("BASE : requestCancel() - requested")
    // An unknown or already finished id does nothing.
    jobs[jobId]?.cancel()
  }

  protected open fun attachScraper(finJob: FinJobType) {}

  protected open fun releaseScraper(finJob: FinJobType) {}

  protected abstract suspend fun dispatchJob(
    finJob: FinJobType,
    retryCount: Int,
  ): FinJobResult<*>

  open fun clearAllSessions() {}

  open fun clearCache(sessionKey: FinSessionKey) {}
}
