/*
 * Executes scrap jobs while caching one Scraper per session key. Before a job runs, the cached
 * scraper is reused if its signature matches the job's sessionKey; otherwise it is released and
 * replaced. A retried job first waits a linear, capped delay on the IO dispatcher. It must then
 * pass checkPrecondition before execute, and its result goes through the result handler. Clearing
 * sessions releases only scrapers with no pending requests.
 */
package com.naver.android.techfinlib.scrap.dispatcher

import com.naver.android.techfinlib.scrap.FinJobConfigurator
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinScrapJobResultHandler
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.ScrapConfig
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.session.FinSessionKey
import com.naver.android.techfinlib.scrap.session.toSessionKey
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.util.ScrapLogger
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.scraper.Scraper
import app.scraper.ScraperFactory

class FinScrapJobDispatcher @Inject constructor(
  private val scraperFactory: ScraperFactory,
  private val finScrapJobResultHandler: FinScrapJobResultHandler,
  private val jobDispatchers: JobDispatchers,
  private val jobTracker: JobTracker,
  private val featureConfig: ScrapConfig,
  finJobInitializer: FinJobConfigurator,
) : FinJobDispatcher<FinScrapJob<*>>(finJobInitializer) {

  override val logger = ScrapLogger.jobDispatcherLogger

  /**
   * Keyed by toSessionKey(), while a stored scraper's signature is compared against
   * finJob.sessionKey; entries live until replaced or cleared.
   */
  private val scrapers = mutableMapOf<FinSessionKey, Scraper>()

  override fun clearAllSessions() {
    super.clearAllSessions()
    logger.info("clearAllSessions() requested")
    // Scrapers that still have requests stay cached, so a clear can leave entries behind.
    removeSessions { _, scraper ->
      !scraper.hasRequests()
    }
  }

  override fun clearCache(sessionKey: FinSessionKey) {
    super.clearCache(sessionKey)
    logger.info("clearCache($sessionKey) requested")
    removeSessions { finSessionKey, scraper ->
      sessionKey == finSessionKey && !scraper.hasRequests()
    }
  }

  /**
   * 기본 딜레이에 (retryCount - 1)을 곱하고 최대값으로 제한한 딜레이를 계산합니다.
   */
  private fun computeRetryDelay(retryCount: Int): Long {
    // Example: with retryDelayMs 1000 and retryCount 3 this gives 2000 ms, while retryCount 0 or 1
    // gives 0, so a first attempt never waits; the cap is requestTimeoutMs.
    val delay = max(retryCount - 1, 0) * featureConfig.retryDelayMs
    return min(delay, featureConfig.requestTimeoutMs)
  }

  private fun removeSessions(predicate: (FinSessionKey, Scraper) -> Boolean) {
    // An explicit iterator lets entries be removed during the loop without a
    // ConcurrentModificationException.
    val iterator = scrapers.iterator()
    while (iterator.hasNext()) {
      val (key, scraper) = iterator.next()
      if (predicate(key, scraper)) {
        scraper.release()
        iterator.remove()
      }
    }
  }

  private suspend fun delayIfNecessary(
    finJob: FinScrapJob<*>,
    retryCount: Int,
  ) {
    val jobDelay = computeRetryDelay(retryCount)
    // A zero delay skips both log entries and the context switch.
    if (jobDelay <= 0L) {
      return
    }
    jobTracker.log(
      finJob.jobId,
      "Retry count of this job is $retryCount, so will be delayed $jobDelay ms.",
      "ScrapJobDispatcher"
    )
    withContext(jobDispatchers.ioDispatcher) {
      delay(jobDelay)
    }

    jobTracker.log(
      finJob.jobId,
      "Job has been delayed for $jobDelay ms. Resume execution.",
      "ScrapJobDispatcher"
    )
  }

  override suspend fun dispatchJob(
    finJob: FinScrapJob<*>,
    retryCount: Int,
  ): FinJobResult<*> {
    val type = finJob.jobType
    val loginType = finJob.loginType
    val credentialName = finJob.credentialName
    jobTracker.log(finJob.jobId, "Job has been dispatched. jobType : $type, loginType : $loginType, jobCredential : $credentialName, retryCount = $retryCount", "ScrapJobDispatcher", "ScrapJobDispatcher")

    delayIfNecessary(finJob, retryCount)
    // If checkPrecondition() fails, the job ends as a failed result without execute() or the result
    // handler.
    val result = kotlin.runCatching { finJob.checkPrecondition() }
    result.exceptionOrNull()?.let {
      jobTracker.log(finJob.jobId, "Precondition not met for jobType : ${finJob.jobType}, error : $it", "ScrapJobDispatcher", "ScrapJobDispatcher")
      return FinJobResult.failure(finJob.jobId, it)
    }

    // execute() is outside runCatching, so its exceptions propagate to dispatch, which still
    // releases the scraper and unregisters the job.
    val jobResult = finJob.execute()
    jobTracker.log(finJob.jobId, "Job has been finished. result : ${jobResult.describe(true)}", "ScrapJobDispatcher", "ScrapJobDispatcher")

    val transformed = finScrapJobResultHandler.handleFinJobResult(finJob, jobResult)
    jobTracker.log(finJob.jobId, "Transformed job result is : ${transformed.describe()}", "ScrapJobDispatcher")
    return transformed
  }

  private fun getOrCreateScraper(
    finJob: FinScrapJob<*>,
  ): Scraper {
    val signature = finJob.sessionKey
    val foundScraper = scrapers[finJob.toSessionKey()]
    if (foundScraper != null) {
      // A matching signature reuses the cached scraper; a different one releases and removes the
      // old scraper before a new one is stored under the same key.
      if (signature == foundScraper.signature) {
        jobTracker.log(finJob.jobId, "Scraper will be reused from the cache.", "ScrapJobDispatcher")
        return foundScraper
      }
      foundScraper.release()
      scrapers.remove(finJob.toSessionKey())
      jobTracker.log(finJob.jobId, "LoginSignature has been changed. Scraper will be changed.", "ScrapJobDispatcher")
    }
    val newScraper = scraperFactory.createScraper(signature)
    scrapers[finJob.toSessionKey()] = newScraper
    logger.info("Scraper has been created : ${scrapers[finJob.toSessionKey()]}")
    jobTracker.log(finJob.jobId, "Scraper is newly created.", "ScrapJobDispatcher")
    return newScraper
  }

  override fun attachScraper(finJob: FinScrapJob<*>) {
    super.attachScraper(finJob)
    // Called from dispatch after the configurator has run and before dispatchJob, so the job holds
    // this scraper for its whole execution.
    finJob.assignScraper(getOrCreateScraper(finJob))
  }

  override fun releaseScraper(finJob: FinScrapJob<*>) {
    // The job drops its reference, but the scraper stays cached for the next job with the same
    // key.
    finJob.resetScraper()
    super.releaseScraper(finJob)
  }
}
