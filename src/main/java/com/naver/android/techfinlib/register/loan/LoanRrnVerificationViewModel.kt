/*
 * Stores the given rrn as extra authentication, and separately checks it by logging in to two
 * scraping targets at once. Both public calls run on viewModelScope, wrap every failure in a
 * Result, log it, and pass the Result to the caller's callback through runIfActive.
 * setAuthSessionInteractor must run before saveRrnExtraAuth, since that field is lateinit. Before
 * the HomeTax login, a certificate registration is tried; its failures are logged but never stop
 * the login.
 */
package com.naver.android.techfinlib.register.loan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.LoginManager
import logging.Logger
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.extension.runIfActive
import com.naver.android.techfinlib.model.ExtraAuthParam
import com.naver.android.techfinlib.register.RegisterApi
import com.naver.android.techfinlib.register.exception.UnauthorizedException
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.awaitFirst
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal class LoanRrnVerificationViewModel @Inject constructor(
    private val dispatchers: JobDispatchers,
    private val loginDelegator: LoginManager,
    private val corpInfoRepository: CorpInfoRepository,
    private val finScrapRepository: FinScrapRepository
) : ViewModel() {

    /**
     * Until setAuthSessionInteractor runs, reading this throws
     * UninitializedPropertyAccessException, which saveRrnExtraAuth's runCatching turns into a
     * failed Result.
     */
    private lateinit var authSessionInteractor: RegisterApi

    internal fun setAuthSessionInteractor(authSessionInteractor: RegisterApi) {
        this.authSessionInteractor = authSessionInteractor
    }

    private suspend fun loginHomeTax(): ScrapResponse<ScrapResultEmptyOutput> {
        return withContext(dispatchers.ioDispatcher) {
            val corpInfo = corpInfoRepository.getCorpInfo("900").awaitFirst()

            val classNm = ScrapErrorChecker.resolveClassName(corpInfo)

            // Any exception from the certificate registration is caught inside
            // registerCertToHomeTax, so the login below runs whether or not registration worked.
            registerCertToHomeTax(corpInfo)

            finScrapRepository.login(
                corpInfo = corpInfo,
                classNm = classNm,
                isAddMode = true,
                urgent = true
            )
        }
    }

    private suspend fun loginNHIS(): ScrapResponse<ScrapResultEmptyOutput> {
        return withContext(dispatchers.ioDispatcher) {
            // Unlike the HomeTax login, this one skips certificate registration and passes isRetry
            // = true.
            val nhisCorpInfo = corpInfoRepository.getCorpInfo("902").awaitFirst()
            val nhisCorpCode = ScrapErrorChecker.resolveClassName(nhisCorpInfo)

            finScrapRepository.login(
                corpInfo = nhisCorpInfo,
                classNm = nhisCorpCode,
                isAddMode = true,
                isRetry = true,
                urgent = true
            )
        }
    }

    private suspend fun registerCertToHomeTax(homeTaxCorpInfo: CorpInfoData) {
        withContext(dispatchers.ioDispatcher) {
            val classNm = ScrapErrorChecker.resolveClassName(homeTaxCorpInfo)

            // A thrown exception is caught here and never rethrown, so callers of this method see
            // no failure at all.
            runCatching {
                finScrapRepository.registerCert(
                    homeTaxCorpInfo,
                    classNm = classNm
                )
            }.exceptionOrNull()?.let { thr ->
                // "8000D503" is not treated as a failure
                if (thr !is ScrapResultException ||
                    thr.errorCode != "8000D503"
                ) {
                    // Every other exception, including a ScrapResultException with any other code,
                    // is only logged.
                    Logger.w("LoanRrnVerificationViewModel - Failed to register cert for HomeTax.\n${thr.stackTraceToString()}")
                }
            }
        }
    }

    internal fun saveRrnExtraAuth(rrn: String, completeAction: (Result<Unit>) -> Unit) =
        viewModelScope.launch {
            runCatching<Unit> {
                // Both this check and the blank-userId check throw inside runCatching, so they
                // reach completeAction as a failed Result instead of crashing the coroutine.
                TechfinSDK.requireInit()
                val userId = loginDelegator.userId
                if (userId.isNullOrBlank()) throw UnauthorizedException()

                authSessionInteractor.apply {
                    saveExtraAuth(userId, ExtraAuthParam.ExtraAuthRrn(rrn))

                    // clear and removeCorp run only after saveExtraAuth returns normally; if
                    // saving throws, the session is left untouched.
                    clear()
                    removeCorp(userId, null)
                }
            }.also { result ->
                result.exceptionOrNull()?.let { thr ->
                    Logger.w("LoanRrnVerificationViewModel - Failed to save rrn for HomeTax.\n${thr.stackTraceToString()}")
                }
                runIfActive {
                    completeAction.invoke(result)
                }
            }
        }

    /**
     * The success value in the Result is the NHIS ScrapResponse, because it is the last expression
     * of the runCatching block.
     */
    internal fun verifyRrn(completeAction: (Result<Any>) -> Unit) = viewModelScope.launch {
        // supervisorScope keeps one failing login from cancelling the other or the parent scope; a
        // failure surfaces only when its await is called.
        supervisorScope {
            val homeTaxLoginTask = async { loginHomeTax() }
            val nhisLoginTask = async { loginNHIS() }
            runCatching {
                // HomeTax is awaited first, so if both logins fail, the Result carries the HomeTax
                // exception and the NHIS result is never awaited.
                homeTaxLoginTask.await()
                nhisLoginTask.await()
            }.also { result ->
                result.exceptionOrNull()?.let { thr ->
                    Logger.w("LoanRrnVerificationViewModel - Failed to verify rrn for HomeTax.\n${thr.stackTraceToString()}")
                }
                runIfActive {
                    completeAction.invoke(result)
                }
            }
        }
    }
}
