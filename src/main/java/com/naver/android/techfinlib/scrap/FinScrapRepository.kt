/*
 * Turns each scraping request (login, logout, captcha, certificate registration, identity and
 * password checks, balance and plain scraping) into a job object, submits it to the data source
 * and unwraps the result for the caller. Every submission runs through withJobTracking, which
 * registers the job with the tracker, turns any throwable from the submission into a failed
 * result, records the final state and then drops the job from tracking. The public methods log the
 * outcome and unwrap it with orThrow or rawDataOrThrow, so the caller gets data or an exception,
 * never a result object. Session state lives in the data source: each value from the user id
 * stream clears all sessions, and the cancel and clear methods only delegate to it.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.TechFinCommonCodeManager
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.scrap.job.BankBalanceScrapData
import com.naver.android.techfinlib.scrap.job.CaptchaScrapJob
import com.naver.android.techfinlib.scrap.job.CertRegScrapJob
import com.naver.android.techfinlib.scrap.job.DeleteLoginJob
import com.naver.android.techfinlib.scrap.job.DepositBalanceScrapJob
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.LoginScrapJob
import com.naver.android.techfinlib.scrap.job.LogoutScrapJob
import com.naver.android.techfinlib.scrap.job.PlainScrapJob
import com.naver.android.techfinlib.scrap.job.RrnVerifyJob
import com.naver.android.techfinlib.scrap.job.SessionDeleteData
import com.naver.android.techfinlib.scrap.job.StockAccountPasswordVerifyJob
import com.naver.android.techfinlib.scrap.job.StockBalanceData
import com.naver.android.techfinlib.scrap.job.StockBalanceScrapJob
import com.naver.android.techfinlib.scrap.model.AccountCredentialInput
import com.naver.android.techfinlib.scrap.model.CaptcharOutput
import com.naver.android.techfinlib.scrap.model.DepositAmountInput
import com.naver.android.techfinlib.scrap.model.PayRequest
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.tracker.JobTracker
import com.naver.android.techfinlib.scrap.tracker.TrackedJobState
import com.naver.android.techfinlib.scrap.util.EventChannel
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.ScrapLogger

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.rxkotlin.subscribeBy

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope on the injected context, so coroutines launched from init run
 * there; as a singleton, its init subscriptions are set up once.
 */
@Singleton
class FinScrapRepository @Inject constructor(
    override val coroutineContext: CoroutineContext,
    private val finUserDataSource: UserIdPublisher,
    private val finScrapDataSource: FinScrapDataSource,
    private val jobTracker: JobTracker,
) : CoroutineScope {

    private val logger = ScrapLogger.repositoryLogger

    /**
     * The channel is bound to this scope and carries only Unit signals, so an event has no payload
     * beyond its arrival.
     */
    private val eventChannel = EventChannel<Unit>(this)

    init {
        // Each idle notification from the data source is forwarded as one Unit event on the
        // channel.
        finScrapDataSource.idleCallback = { eventChannel.emit(Unit) }

        // Each value of distinctUserIds starts clearAllSessions in a new coroutine of this scope,
        // so sessions opened for one user id are dropped when the stream emits another.
        finUserDataSource.distinctUserIds.subscribeBy { launch { clearAllSessions() } }
    }

    /**
     * Unlike the other requests, login fills the data source's second and third slots with the
     * caller's urgent flag and isAddMode, where the others pass false and
     * featureConfig.isDefaultDaemon.
     */
    suspend fun login(corpInfo: CorpInfoData, classNm: String, isAddMode: Boolean, isRetry: Boolean = false, urgent: Boolean = false): ScrapResponse<ScrapResultEmptyOutput> {
        logger.debug("login() - requested : corpId : ${corpInfo.corpId}")

        val job = LoginScrapJob(corpInfo, classNm, isAddMode, isRetry)

        return withJobTracking(job, "login") {
            finScrapDataSource.submitJobInternal(job, urgent, isAddMode, ScrapResponse::class.java)
        }.also {
            logger.debug("login() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow
    }

    suspend fun logout(corpInfo: CorpInfoData, classNm: String, isAddMode: Boolean): ScrapResponse<ScrapResultEmptyOutput> {
        logger.debug("logout() - requested : corpId : ${corpInfo.corpId}")

        val job = LogoutScrapJob(corpInfo, classNm, isAddMode)

        return withJobTracking(job, "logout") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, ScrapResponse::class.java)
        }.also {
            logger.debug("logout() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow
    }

    /**
     * Submits the same job as logout but returns the raw string through rawDataOrThrow instead of
     * the typed response.
     */
    suspend fun logoutPlain(corpInfo: CorpInfoData, classNm: String, isAddMode: Boolean): String {
        logger.debug("logoutPlain() - requested : corpId : ${corpInfo.corpId}")

        val job = LogoutScrapJob(corpInfo, classNm, isAddMode)

        return withJobTracking(job, "logoutPlain") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, ScrapResponse::class.java)
        }.also {
            logger.debug("logoutPlain() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.rawDataOrThrow()
    }

    suspend fun deleteLogin(corpInfo: CorpInfoData): SessionDeleteData {
        logger.debug("deleteLogin() - corpId : ${corpInfo.corpId}")

        // The class name is fixed here rather than passed in by the caller.
        val job = DeleteLoginJob(corpInfo, "개인카드")

        return withJobTracking(job, "deleteLogin") {
            // This is the only request that passes true in the second slot; the response is
            // decoded as SessionDeleteData rather than ScrapResponse.
            finScrapDataSource.submitJobInternal(job, true, finScrapDataSource.featureConfig.isDefaultDaemon, SessionDeleteData::class.java)
        }.also {
            // A successful delete also drops the stored session of the corp.
            if (it is FinJobSuccess) {
                // On failure the session is kept and orThrow raises the failure after this block.
                finScrapDataSource.clearSession(job.sessionConfig)
            }
        }.orThrow
    }

    suspend fun registerCert(corpInfo: CorpInfoData, classNm: String): ScrapResponse<ScrapResultEmptyOutput> {
        logger.debug("registerCert() - requested : corpId : ${corpInfo.corpId}")

        val job = CertRegScrapJob(corpInfo, classNm, true)

        return withJobTracking(job, "registerCert") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, ScrapResponse::class.java)
        }.also {
            logger.debug("registerCert() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow
    }

    suspend fun requestCaptchar(corpInfo: CorpInfoData, classNm: String, isAddMode: Boolean): ScrapResponse<CaptcharOutput> {
        logger.debug("requestCaptchar() - requested : corpId : ${corpInfo.corpId}")

        val job = CaptchaScrapJob(corpInfo, classNm, isAddMode)

        return withJobTracking(job, "requestCaptchar") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, ScrapResponse::class.java)
        }.also {
            logger.debug("requestCaptchar() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow

    }

    /**
     * Dispatches on corp type: BANK and STOCK scrape a balance, any other type returns 0 without
     * submitting a job, so a result of 0 may also mean an unsupported type.
     */
    suspend fun scrapPayBalance(payRequest: PayRequest): Long = when (payRequest.getCorpType()){
        FinCorpType.BANK -> scrapPayBalanceFromBank(payRequest)
        FinCorpType.STOCK -> scrapPayBalanceFromStock(payRequest)
        else -> 0L
    }

    private suspend fun scrapPayBalanceFromBank(payRequest: PayRequest): Long {
        // Both checks run before a job is built, so a missing corpInfo or account number throws
        // IllegalArgumentException without any tracker entry.
        val corpInfo = payRequest.corpInfo ?: throw IllegalArgumentException("corpInfo is null.")
        val accountNum = payRequest.famsAccountInfo?.accNum ?: throw IllegalArgumentException("accountNum is null.")

        val job = DepositBalanceScrapJob(corpInfo, DepositAmountInput(accountNum))

        return withJobTracking(job, "scrapPayBalanceFromBank") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, BankBalanceScrapData::class.java)
        }.orThrow.depositResult.amount.toLong()
    }

    private suspend fun scrapPayBalanceFromStock(payRequest: PayRequest): Long {
        // Same preconditions as the bank path: corpInfo and famsAccountInfo.accNum must both be
        // present.
        val corpInfo = payRequest.corpInfo ?: throw IllegalArgumentException("corpInfo is null.")
        val accountNum = payRequest.famsAccountInfo?.accNum ?: throw IllegalArgumentException("accountNum is null.")

        val job = StockBalanceScrapJob(corpInfo, AccountCredentialInput(accountNum))

        return withJobTracking(job, "scrapPayBalanceFromStock") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, StockBalanceData::class.java)
        }.orThrow.balance
    }

    suspend fun scrapPlain(corpInfo: CorpInfoData, scrapInfo: ScrapInfo, isAddMode: Boolean): String {
        logger.debug("scrapPlain() - requested : corpId : ${corpInfo.corpId}, module : ${scrapInfo.module}, classNm : ${scrapInfo.classNm}, job : ${scrapInfo.job}")

        val job = PlainScrapJob(corpInfo, scrapInfo, isAddMode)

        // The action label carries the source URL so tracker logs tell plain scrapes of different
        // pages apart.
        return withJobTracking(job, "scrapPlain(sourceUrl = ${scrapInfo.sourceUrl})") {
            // The daemon flag comes from the request's scrapInfo instead of featureConfig, so each
            // plain scrap chooses it itself.
            finScrapDataSource.submitJobInternal(job, false, scrapInfo.daemon, ScrapResponse::class.java)
        }.also {
            logger.debug("scrapPlain() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.rawDataOrThrow()
    }

    suspend fun loginByPayRequest(payRequest: PayRequest) {
        val corpInfo = payRequest.corpInfo ?: throw IllegalArgumentException("corpInfo is null.")
        // Logs in with the class name resolved from corpInfo, isAddMode false and default retry
        // and urgent flags; the response is discarded, but a failure still throws out of login.
        login(corpInfo, ScrapErrorChecker.resolveClassName(corpInfo), false)
    }

    suspend fun verifyRrn(corpInfo: CorpInfoData, classNm: String, isAddMode: Boolean): ScrapResponse<ScrapResultEmptyOutput> {
        logger.debug("verifyRrn() - requested : corpId : ${corpInfo.corpId}")

        val job = RrnVerifyJob(corpInfo, classNm, isAddMode)

        return withJobTracking(job, "rrnVerify") {
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, ScrapResponse::class.java)
        }.also {
            logger.debug("verifyRrn() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow
    }

    suspend fun verifyStockAccountPassword(corpInfo: CorpInfoData, accountNumber: String, password: String, isAddMode: Boolean = false) {
        logger.debug("verifyStockAccountPassword() - requested : corpId : ${corpInfo.corpId}, accountNumber : $accountNumber")

        val job = StockAccountPasswordVerifyJob(corpInfo, accountNumber, password, isAddMode)

        withJobTracking(job, "verifyStockAccountPassword") {
            // Decoded as Unit because only success or failure matters here.
            finScrapDataSource.submitJobInternal(job, false, finScrapDataSource.featureConfig.isDefaultDaemon, Unit::class.java)
        }.also {
            logger.debug("verifyStockAccountPassword() - corpId : ${corpInfo.corpId}, result : ${it.describe()}")
        }.orThrow
    }

    suspend fun clearAllSessions() {
        logger.debug("clearAllSessions()")
        finScrapDataSource.clearAllSessions()
    }

    /**
     * Stops scraping for the web page: forced, every session is closed with its running jobs;
     * otherwise only the waiting jobs are dropped and running ones finish.
     */
    suspend fun clear(force: Boolean) {
        logger.debug("clear() - force : $force")
        // Example: clear(true) closes every session through clearAllSessions, while clear(false)
        // only calls cancelAllWaitingJobs.
        if (force) clearAllSessions() else cancelAllWaitingJobs()
    }

    /** The host app is going away: no session outlives it. */
    suspend fun onTerminate() {
        logger.debug("onTerminate()")
        clearAllSessions()
    }

    suspend fun cancelAllJobs() {
        logger.debug("cancelAllJobs()")
        // Delegates to the data source, which unlike cancelAllWaitingJobs is also given running
        // jobs to cancel.
        finScrapDataSource.cancelAllJobs()
    }

    suspend fun cancelAllWaitingJobs() {
        logger.debug("cancelAllWaitingJobs()")
        finScrapDataSource.cancelAllWaitingJobs()
    }

    suspend fun cancelAllCorpJobs(corpId: FinCorpId) {
        logger.debug("cancelAllCorpJobs() - corpId : $corpId")
        // Limits cancellation to jobs of one corp; the tag variant below filters by tag instead.
        finScrapDataSource.cancelAllJobsByCorpId(corpId)
    }

    suspend fun cancelAllTagJobs(tag: String) {
        logger.debug("cancelAllTagJobs() - tag : $tag")
        finScrapDataSource.cancelAllJobsByTag(tag)
    }

    /**
     * The block's result is typed only as FinJobResult<*>; the job's type parameter fixes the type
     * handed back to callers.
     */
    private suspend fun <T> withJobTracking(
        job: FinJob<T>,
        action: String,
        block: suspend () -> FinJobResult<*>
    ): FinJobResult<T> {
        // The job is tracked and its context (session config, class name, job name, common code
        // version) logged before the block runs, so the tracker knows about the job while it is
        // submitted.
        jobTracker.track(job.jobId, job.jobName).apply {
            log(job.jobId, "action : $action, corpId : ${job.sessionConfig}, corpId : ${job.sessionConfig}, classNm : ${job.className}, job : ${job.jobName}, commonCodeVersion : ${commonCodeVersion()}", "Repository")
        }

        // Anything thrown by the block becomes a failed result of the job.
        val result = try {
            // The catch covers Throwable, so the tracking steps below run for every thrown outcome
            // and a failure is returned as a result rather than rethrown here.
            block()
        } catch (e: Throwable) {
            FinJobResult.failure(job.jobId, e)
        }

        // Order matters: the result is logged and the state derived from it recorded before the
        // job is removed from the tracker.
        jobTracker.log(job.jobId, "result : ${result.describe()}", "Repository")
            .updateState(job.jobId, TrackedJobState.fromResult(result))
            .remove(job.jobId)

        // The data source hands back the job's own result, typed by the result class it was given.
        @Suppress("UNCHECKED_CAST")
        return result as FinJobResult<T>
    }

    /**
     * Reports the common code update time for job logs; an empty time is shown as "None", so a job
     * logged before any update reads commonCodeVersion : None.
     */
    fun commonCodeVersion(): String {
        return if (TechFinCommonCodeManager.updateTime.isEmpty()) "None" else TechFinCommonCodeManager.updateTime
    }
}
