/*
 * Reclassifies failed scrap jobs using locally stored error-code metadata. Successful results,
 * failures whose throwable is not a ScrapResultException, and jobs that are not FinScrapJob are
 * returned unchanged. Otherwise it looks up ErrorCodeData for the failure and, unless in add mode,
 * may mark the corporation's login as blocked or delete a stored stock password. It then wraps the
 * original exception in a more specific subclass with a falseFail flag, logs it, and returns the
 * failure carrying that new exception. Repository calls run on the IO dispatcher, and their errors
 * are logged rather than rethrown.
 */
package com.naver.android.techfinlib.scrap

import com.naver.android.techfinlib.TechFinCommonCodeManager
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.job.FinJob
import com.naver.android.techfinlib.scrap.job.FinScrapJob
import com.naver.android.techfinlib.scrap.job.credential.AccountJobCredential
import com.naver.android.techfinlib.scrap.job.credential.JobCredential
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import com.naver.android.techfinlib.scrap.util.awaitFirst
import com.naver.android.techfinlib.scrap.util.awaitMaybe
import com.naver.android.techfinlib.scrap.util.toDetailedString
import com.naver.android.techfinlib.stackTraceToString
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.withContext

class FinScrapJobResultHandler @Inject constructor(
    private val loginRepository: LoginRepository,
    private val stockPwRepository: StockPwRepository,
    private val errorCodeRepository: ErrorCodeRepository,
    private val jobDispatchers: JobDispatchers,
) {
    companion object {
        /**
         * isFalseFail compares these codes with the looked-up errCode, not the raw exception code,
         * and only for bank jobs named "거래내역조회".
         */
        private val FALSE_FAIL_ERROR_CODES = setOf(
            "80002311", "80002312",
            "80002321", "80002322", "80002325",
            "80005001",
            "80002411",
        )
    }

    /**
     * Only FinJobFail is processed; any other result goes back to the caller as is.
     */
    suspend fun handleFinJobResult(finJob: FinJob<*>, finJobResult: FinJobResult<*>): FinJobResult<*> {
        if (finJobResult is FinJobFail) {
            return handleFinJobFailure(finJob, finJobResult)
        }
        return finJobResult
    }

    private suspend fun handleFinJobFailure(finJob: FinJob<*>, finJobFail: FinJobFail): FinJobResult<*> {
        val throwable = finJobFail.throwable
        if (throwable is ScrapResultException) {
            return handleScrapFailResult(finJob, finJobFail, throwable)
        } else {
            return finJobFail
        }
    }

    private suspend fun handleScrapFailResult(
        finJob: FinJob<*>,
        finJobFail: FinJobFail,
        scrapResultException: ScrapResultException
    ): FinJobResult<*> {
        // If the job is not a scrap job, or no ErrorCodeData is found, the original failure is
        // returned. In that case no local state changes and nothing is logged.
        val scrapJob = finJob as? FinScrapJob<*> ?: return finJobFail
        val errorCodeData = scrapResultException.let {
            getErrorCodeData(it.errorCode, it.errorMessage)
        } ?: return finJobFail

        // Local side effects happen before the replacement exception is built. Errors inside the
        // sync are logged and never escape.
        syncLocalStatusWithError(scrapJob, errorCodeData)
        val newScrapResultException = createScrapResultException(scrapJob, scrapResultException, errorCodeData)
        logScrapFailure(finJob, newScrapResultException)
        // The caller gets the result of withThrowable, carrying the reclassified exception instead
        // of the original one.
        return finJobFail.withThrowable(newScrapResultException)
    }

    private suspend fun syncLocalStatusWithError(
        scrapJob: FinScrapJob<*>,
        errorCodeData: ErrorCodeData
    ) {
        // Add mode skips every local status change, but the exception is still reclassified and
        // logged afterwards.
        if (scrapJob.isAddMode) {
            return
        }

        // 연결해제에 대해서만 처리 (ErrorCodeData.logout 이 true의 경우 로그인 차단 상태를 업데이트 한다)
        if (errorCodeData.logout) {
            // runCatching keeps a failed block write from aborting the password step that follows.
            runCatching { blockCorpAuth(scrapJob.sessionConfig, errorCodeData) }.getOrElse {
                Logger.logWarning("Failed to block corp auth. ${scrapJob.sessionConfig}, ${it.stackTraceToString()}")
            }
        }

        // 계좌비밀번호 실패에 대해서만 처리 (ErrorCodeData.removeAccountPassword 이 true일때만 실제 삭제한다.)
        if (!errorCodeData.removeAccountPassword) {
            return
        }

        // A missing credential, or one that is not an AccountJobCredential, silently ends the sync
        // here.
        val credential = scrapJob.credentialOrNull ?: return
        val accountPw = getPassword(credential) ?: return

        runCatching { removeAccountPassword(scrapJob.userId, accountPw) }.getOrElse {
            Logger.logWarning("Failed to remove account password. ${it.stackTraceToString()}")
            return
        }
    }

    private fun createScrapResultException(
        scrapJob: FinScrapJob<*>,
        scrapResultException: ScrapResultException,
        errorCodeData: ErrorCodeData
    ): ScrapResultException {
        // Branch order sets precedence. For example, data with both logout and makeupLoginTry true
        // becomes ScrapResultAuthBlockedException.
        val newScrapResultException = when {
            errorCodeData.logout ->
                ScrapResultAuthBlockedException(scrapResultException, errorCodeData)

            errorCodeData.removeAccountPassword ->
                ScrapResultInvalidCredentialException(scrapResultException, errorCodeData)

            errorCodeData.makeupLoginTry ->
                ScrapResultAuthExpiredException(scrapResultException, errorCodeData)

            errorCodeData.makeupInsertNpki ->
                ScrapResultNpkiNotRegisteredException(scrapResultException, errorCodeData)

            else ->
                ScrapResultException(scrapResultException, errorCodeData)
        }
        // The flag is set on the new exception only; the original exception is left untouched.
        newScrapResultException.falseFail = isFalseFail(scrapJob, errorCodeData)
        return newScrapResultException
    }

    private fun isFalseFail(
        scrapJob: FinScrapJob<*>,
        errorCodeData: ErrorCodeData
    ): Boolean {
        // emptyUiApply or a disabled code makes the failure false for any job. Otherwise a job
        // with type "bank", jobName "거래내역조회" and errCode "80005001" gives true, while the same
        // code on a non-bank job gives false.
        if (errorCodeData.emptyUiApply) {
            return true
        }
        if (!errorCodeData.enable) {
            return true
        }

        // 은행 거래내역조회 작업에서 지정된 에러코드는 허위 실패로 처리
        return scrapJob.sessionConfig.type == "bank" &&
            scrapJob.jobName == "거래내역조회" &&
            FALSE_FAIL_ERROR_CODES.contains(errorCodeData.errCode)
    }

    private fun logScrapFailure(
        finJob: FinJob<*>,
        scrapResultException: ScrapResultException,
    ) {
        // Exceptions without errorDetail are not logged at all.
        val errorDetail = scrapResultException.errorDetail ?: return
        // The prefix depends only on errorDetail.notifySelf.
        val prefix = if (errorDetail.notifySelf) "[내부 확인] " else "[쿠콘 확인] "
        val message = prefix +
            "ErrorCode = ${scrapResultException.errorCode} " +
            "SolledorErrMsg = ${scrapResultException.errorMessage} " +
            "CustomErrMsg = ${errorDetail.errMsgCustom} " +
            "API_SEQ = ${scrapResultException.apiSeq} " +
            "| Corp = ${finJob.sessionConfig.name} " +
            "Job = ${finJob.jobName} " +
            "JobExecCount = ${finJob.attemptCount} " +
            "| ErrorStack = ${scrapResultException.errorStack}"
        Logger.logInfo(message)
    }

    /**
     * Only an AccountJobCredential yields a value: its key's accountNum, which is passed as the
     * accountNumber argument of deleteStockPassword.
     */
    private fun getPassword(credential: JobCredential): String? {
        return when (credential) {
            is AccountJobCredential -> credential.key.accountNum
            else -> null
        }
    }

    /**
     * Suspends on the IO dispatcher until the repository call completes; any error propagates to
     * the runCatching in syncLocalStatusWithError.
     */
    private suspend fun blockCorpAuth(
        corpId: FinCorpId,
        errorCodeData: ErrorCodeData
    ): Unit = withContext(jobDispatchers.ioDispatcher) {
        loginRepository.markLoginBlocked(corpId.id, errorCodeData.errCode, errorCodeData.errMsgCustom).awaitCompletion()
    }

    private suspend fun removeAccountPassword(
        userId: String,
        accountNumber: String
    ): Boolean = withContext(jobDispatchers.ioDispatcher) {
        // The result is the first Boolean emitted by the delete call.
        return@withContext stockPwRepository.deleteStockPassword(userId, accountNumber).awaitFirst()
    }

    /**
     * A lookup error is logged together with TechFinCommonCodeManager.isDirtyTimeExpired() and
     * turned into null. Like a null lookup result, this makes handleScrapFailResult return the
     * original failure.
     */
    private suspend fun getErrorCodeData(errorCode: String, errorMessage: String): ErrorCodeData? = withContext(jobDispatchers.ioDispatcher) {
        runCatching {
            errorCodeRepository.getErrorCode(errorCode, errorMessage).awaitMaybe()
        }.getOrElse {
            val commonCodeDirtyMarked = TechFinCommonCodeManager.isDirtyTimeExpired()
            Logger.logWarning(
                "Failed to get ErrorCodeData. " +
                    "commonCodeDirtyMarked = $commonCodeDirtyMarked " +
                    "errorCode = $errorCode, errorMessage = $errorMessage\n${it.toDetailedString()}"
            )
            return@withContext null
        }
    }
}
