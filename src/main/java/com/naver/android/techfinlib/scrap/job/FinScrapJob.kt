/*
 * Runs one scrape through a Scraper and turns its callback into a suspending result. A subclass
 * supplies the request and the parser. executeJob serializes the request to JSON, waits for the
 * scraper's callback, checks the raw text and hands it to the subclass parser. Managed-session
 * jobs read finLogin and jobCredential, so setSession must be called before them. Unmanaged jobs
 * skip both and use the authSeq-based key instead.
 */
package com.naver.android.techfinlib.scrap.job

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyResultException
import com.naver.android.techfinlib.scrap.ScrapPreparationException
import com.naver.android.techfinlib.scrap.SessionAuthBlockedException
import com.naver.android.techfinlib.scrap.SessionAuthInvalidException
import com.naver.android.techfinlib.scrap.job.credential.JobCredential
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.util.awaitFirst
import app.scraper.Scraper
import app.scraper.ScraperFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class FinScrapJob<Result>(
    corpInfoData: CorpInfoData,
    className: String,
    jobName: String,
    isAddMode: Boolean = false,
    isManagedSessionJob: Boolean = true
) : FinJob<Result>(
    corpInfoData,
    className,
    isAddMode = isAddMode,
    isFromManagedSession = isManagedSessionJob
) {
    abstract fun createScrapRequest(): ScrapRequest<*>
    abstract fun parseResponse(rawResult: String): FinJobResult<Result>

    private val jobNm = jobName
    /**
     * Managed-session jobs read this property through sessionKey, loginType and checkPrecondition.
     * Reading it before setSession throws UninitializedPropertyAccessException.
     */
    lateinit var finLogin: FinLogin
    lateinit var jobCredential: JobCredential
    private val settings = corpInfoData.toCorpInfo()
    private val jobKey = buildProductKey()

    /**
     * Stays -1 until updateAuthSeq is called, so an unmanaged key defaults to
     * "UNMANAGED_SESSION_JOB#-1".
     */
    private var authSeq = -1
    /**
     * executeJob and cancel use whichever scraper is assigned when they run. This is EMPTY until
     * assignScraper is called and again after resetScraper.
     */
    var scraper: Scraper = ScraperFactory.EMPTY

    /**
     * A managed job uses the login signature. An unmanaged job with authSeq 3 gives
     * "UNMANAGED_SESSION_JOB#3".
     */
    val sessionKey: String
        get() = if (isFromManagedSession) finLogin.getLoginSignature() else unmanagedSessionKey
    val credentialOrNull: JobCredential?
        get() = if (isFromManagedSession) jobCredential else null
    val credentialName: String
        get() = if (isFromManagedSession) jobCredential::class.simpleName.toString() else "CredentialName/$unmanagedSessionKey"
    val loginType: String
        get() = if (isFromManagedSession) finLogin.loginType else "LoginType/$unmanagedSessionKey"

    override suspend fun checkPrecondition() {
        super.checkPrecondition()

        if (userId.isEmpty()) {
            throw SessionAuthInvalidException("NF000006", "UserId is empty")
        }

        // Unmanaged jobs stop here because every later check reads finLogin, which they never set.
        if (!isFromManagedSession) {
            return
        }

        if (!finLogin.isValidData()) {
            throw SessionAuthInvalidException("NF000006", "LoginInfo is invalid")
        }

        if (finLogin.loginBlock) {
            throw SessionAuthBlockedException(finLogin.loginErrMsg ?: "")
        }

        // 실제 로그인 테이블을 조회해서 로그인 정보가 동일한지 확인 > 로그인 정보가 변경 되었다면,
        // 이전에 생성된 session 세션으로 작업을 하지 않도록 한다.
        if (!isAddMode || jobType == FinJobType.SCRAP_LOGOUT) {
            return
        }

        // The comparison with the stored login runs only in add mode and never for logout. Any
        // lookup failure becomes null through runCatching, which skips the comparison instead of
        // failing the job.
        val localLogin = runCatching {
                loginRepository.getLoginByNaverIdAndCorpId(
                    naverId = userId,
                    corpId = sessionConfig.id,
                    refreshIfNeed = true
                ).awaitFirst()
        }.getOrNull()
        localLogin?.run {
            // A login type change is checked before a password change, and only the type case
            // reports a diff.
            if (finLogin.isDifferentLoginType(localLogin)) {
                throw SessionAuthInvalidException(
                    "NF000006",
                    "LoginInfo(type) has been changed\n${finLogin.dumpLoginTypeDiff(localLogin)}"
                )
            } else if (finLogin.isDifferentLoginPw(localLogin)) {
                throw SessionAuthInvalidException("NF000006", "LoginInfo(pw) has been changed")
            }
        }
    }

    fun setSession(finLogin:FinLogin, jobCredential:JobCredential){
        this.finLogin = finLogin
        this.jobCredential = jobCredential
    }

    fun assignScraper(scraper: Scraper) {
        this.scraper = scraper
    }

    fun resetScraper() {
        scraper = ScraperFactory.EMPTY
    }

    fun updateAuthSeq(authSeq: Int) {
        this.authSeq = authSeq
    }

    /**
     * The && short-circuits, so unmanaged jobs return false without touching the uninitialized
     * finLogin.
     */
    fun hasRrn(): Boolean {
        return isFromManagedSession && !finLogin.rrn.isNullOrBlank()
    }

    protected open suspend fun prepareScrapCredential() {}

    private val unmanagedSessionKey: String
        get() = "UNMANAGED_SESSION_JOB#$authSeq"

    override suspend fun executeJob(): FinJobResult<Result> {
        // A preparation error is returned as a failure result wrapping ScrapPreparationException,
        // so the scraper is never started.
        try {
            if (isFromManagedSession) {
                prepareScrapCredential()
            }
        } catch (e: Throwable) {
            return FinJobResult.failure(jobId, ScrapPreparationException(e.toString()))
        }

        // Bridges the scraper's callback to a suspension. Cancelling the coroutine forwards
        // cancellation to the scraper under the same job id.
        return suspendCancellableCoroutine<FinJobResult<Result>> { continuation ->
            continuation.invokeOnCancellation { scraper.cancel(jobId.id) }
            try {
                jobTracker.log(
                    jobId = jobId,
                    message = "Request job(${jobId.id}) to scraper.",
                    tag = "FinJob",
                )

                // Errors thrown while validating or parsing inside the callback resume the
                // coroutine as a failure result instead of escaping into the scraper.
                scraper.run(jobId.id, gson.toJson(createScrapRequest())) { rawResult ->
                    jobTracker.log(
                        jobId = jobId,
                        message = "Response job(${jobId.id}) from scraper.",
                        tag = "FinJob",
                    )

                    try {
                        continuation.resume(validateAndParse(rawResult))
                    } catch (e: Throwable) {
                        continuation.resume(FinJobResult.failure(jobId, e))
                    }
                }
            } catch (e: Throwable) {
                // Errors thrown before or while starting the run, such as from createScrapRequest
                // or serialization, also end as a failure result.
                continuation.resume(FinJobResult.failure(jobId, e))
            }

        }
    }

    /**
     * Cancellation is checked first, so a cancelled job fails even when data arrived. A null or
     * empty result throws ScrapEmptyResultException, and only non-empty text reaches
     * parseResponse.
     */
    private fun validateAndParse(rawResult: String?): FinJobResult<Result> {
        return when {
            isCancelled -> throw CancellationException()
            rawResult.isNullOrEmpty() -> throw ScrapEmptyResultException()
            else -> parseResponse(rawResult)
        }
    }

    /**
     * Marks the job cancelled through the parent, then stops the scraper's work for this job id.
     */
    override fun cancel() {
        super.cancel()
        scraper.cancel(jobId.id)
    }

    /**
     * These overrides return values fixed at construction.
     */
    override val sessionConfig get() = settings
    override val jobName get() = jobNm
    override val signatureKey get() = jobKey
}
