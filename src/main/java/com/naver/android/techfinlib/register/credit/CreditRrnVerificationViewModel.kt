/*
 * Checks whether the user's RRN matches a signature, and saves an RRN as extra authentication.
 * verifyRrn first asks the secure RRN cache, using the RRN stored in the temp login entry. It
 * falls back only when that check throws: it then logs in by scraping inside a temporary
 * non-member session, and a successful scrape writes the RRN to the cache. setSessionInfo must run
 * first, and refreshMemberInfo must have loaded the member name before the scrape path or
 * saveRrnExtraAuth can succeed. The failure count and the loaded name stay in the ViewModel
 * between calls.
 */
package com.naver.android.techfinlib.register.credit

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.bridge.LoginManager
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.extension.assignValue
import com.naver.android.techfinlib.extension.inProgress
import com.naver.android.techfinlib.extension.runIfActive
import com.naver.android.techfinlib.model.ExtraAuthParam
import com.naver.android.techfinlib.model.PayMemberInfo
import com.naver.android.techfinlib.register.IncorrectRRNException
import com.naver.android.techfinlib.register.RegisterApi
import com.naver.android.techfinlib.register.exception.InvalidPayResponseException
import com.naver.android.techfinlib.register.exception.PayRequestException
import com.naver.android.techfinlib.register.exception.UnauthorizedException
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.PayMemberInfoRepository
import com.naver.android.techfinlib.retrofit.model.PayMemberInfoReq
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.awaitFirst
import com.naver.android.techfinlib.scrap.util.toDetailedString
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * RRN 일치 여부 확인을 담당하는 ViewModel
 * - RRN 일치 여부 : 캐시/외부인 스크래핑을 순차적으로 실행
 */
class CreditRrnVerificationViewModel @Inject constructor(
    private val dispatchers: JobDispatchers,
    private val loginDelegator: LoginManager,
    private val payMemberRepository: PayMemberInfoRepository,
    private val corpInfoRepository: CorpInfoRepository,
    private val finLoginRepository: LoginRepository,
    private val finScrapRepository: FinScrapRepository,
    private val rrnCache: SecureRrnStorage
) : ViewModel() {
    /**
     * Shows its toasts only when the dev settings report running and ready, so in other cases
     * these calls do nothing.
     */
    private val usageReporter = RrnCacheUsageReporter()
    private val _inProgress = MutableLiveData<Boolean>().assignValue(false)
    val inProgress: LiveData<Boolean> = _inProgress
    private val _nonMemberInProgress = MutableLiveData<Boolean>().assignValue(false)
    val nonMemberInProgress: LiveData<Boolean> = _nonMemberInProgress
    /**
     * Holds either the loaded member or the failure, such as UnauthorizedException when the user
     * name is null or blank.
     */
    private val _memberInfo = MutableLiveData<Result<PayMemberInfo>>()
    val memberInfo: LiveData<Result<PayMemberInfo>> = _memberInfo

    /**
     * Reading this before setSessionInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var authSessionInteractor: RegisterApi
    private var corpId: String? = null
    private var nonMember: Boolean = false
    private var payMemberName: String? = null
    /**
     * Counts cache mismatches in a row. A match or a cache save resets it to 0, and reaching
     * MAX_VERIFY_FAILURES deletes the cached entry.
     */
    private var verifyFailureCount = 0
    fun setSessionInfo(authSessionInteractor: RegisterApi, corpId: String?, nonMember: Boolean) {
        this.authSessionInteractor = authSessionInteractor
        this.corpId = corpId
        this.nonMember = nonMember
    }

    /**
     * A failure also sets payMemberName to null, so later steps that need the name fail with
     * "PayMember has not been loaded."
     */
    fun refreshMemberInfo() = viewModelScope.launch {
        inProgress(_inProgress) {
            val result = runCatching {
                val userName = loginDelegator.userName
                    ?.takeIf { it.isNotBlank() }
                    ?: throw UnauthorizedException()
                fetchPayMemberInfo(userName)
            }
            _memberInfo.value = result
            payMemberName = result.getOrNull()?.name
        }
    }

    // PAY 회원정보 가져오기 API 호출
    private suspend fun fetchPayMemberInfo(userId: String) = withContext(dispatchers.ioDispatcher) {
        // Runs on the IO dispatcher and waits for the first emission of the repository call.
        val req = PayMemberInfoReq(naverId = userId)
        val response = payMemberRepository.fetchPayMemberInfo(req).awaitFirst()

        // A null exceptionMessage becomes an empty message.
        if (!response.apiSuccess) {
            throw PayRequestException(response.exceptionMessage ?: "")
        }

        val name = response.memberName
        val birthDay = response.memberBirthDay
        // Both fields must be non-blank. Otherwise the raw values go into the exception message.
        if (name.isNullOrBlank() || birthDay.isNullOrBlank()) {
            throw InvalidPayResponseException("name: ${response.memberName}, birth: ${response.memberBirthDay}")
        }

        PayMemberInfo(name, birthDay)
    }

    // RRN verification
    /** RRN 일치 여부 확인 */
    fun verifyRrn(signature: String, completeAction: (Result<Any>) -> Unit) = viewModelScope.launch {
        inProgress(_nonMemberInProgress) {
            // 1. 캐시를 통한 RRN 일치 여부 확인
            val cacheVerifyResult = runCatching {
                TechfinSDK.requireInit()
                verifyRrnByCache(signature)
            }
            if (cacheVerifyResult.isSuccess) {
                val isMatch = cacheVerifyResult.getOrThrow()
                usageReporter.showVerificationResult(isMatch, verifyFailureCount)
                val matchResult = if (isMatch) Result.success(Unit) else Result.failure(IncorrectRRNException())
                runIfActive { completeAction(matchResult) }
                return@inProgress
            }
            // 2. 캐시 데이터 없음. 외부인 스크래핑을 통해 일치 여부 확인
            usageReporter.showCacheMissing()
            // The scrape returns Unit on success, and that success counts as a match. Its
            // exception reaches completeAction unchanged.
            val verifyResult = runCatching {
                TechfinSDK.requireInit()
                verifyRrnByNonMemberScrap()
            }
            // 3. RRN 일치함: 캐시 저장
            if (verifyResult.isSuccess) {
                usageReporter.showCacheSaved()
                // This finishes before completeAction runs, but its own errors are discarded, so
                // the verify result is not affected.
                saveRrnToCache(signature)
            }
            runIfActive { completeAction(verifyResult) }
        }
    }

    /** RRN 캐시를 이용한 일치 여부 확인 */
    private suspend fun verifyRrnByCache(signature: String): Boolean {
        val userName = loginDelegator.userName
            ?.takeIf { it.isNotBlank() }
            ?: throw UnauthorizedException()
        val rrn = loadRrnFromTempLogin(userName)
        // Compares the signature against the cached entry for this user, together with the temp
        // login RRN.
        val matched = rrnCache.match(userName, signature, rrn)
        // With MAX_VERIFY_FAILURES = 2, the first mismatch sets the count to 1 and keeps the
        // entry. The second sets it to 2, and the entry is deleted.
        if (matched) {
            verifyFailureCount = 0
        } else if (++verifyFailureCount >= MAX_VERIFY_FAILURES) {
            // 실패 횟수 초과 시 캐시 삭제
            usageReporter.showCacheDeleted()
            rrnCache.delete(userName)
        }
        return matched
    }

    /**
     * Throws IllegalStateException when the temp login entry for the user and corpId is missing,
     * or when its rrn is null.
     */
    private suspend fun loadRrnFromTempLogin(userId: String): String {
        return withContext(dispatchers.ioDispatcher) {
            finLoginRepository.selectTempLoginInfo(userId, corpId).blockingGet()
                ?: throw IllegalStateException("Can not find tempLoginInfo.")
        }.rrn ?: throw IllegalStateException("Can not find rrn from tempLoginInfo.")
    }

    /** RRN 캐시 저장 */
    private suspend fun saveRrnToCache(signature: String) {
        // The reset happens even if the write below fails.
        verifyFailureCount = 0
        // Failures here are swallowed, so a missing user or temp login entry just skips the cache
        // write.
        runCatching {
            val userName = loginDelegator.userName
                ?.takeIf { it.isNotBlank() }
                ?: throw UnauthorizedException()
            val rrn = loadRrnFromTempLogin(userName)
            rrnCache.put(userName, signature, rrn)
        }
    }

    /**
     * 외부인 스크래핑을 이용한 RRN 일치 여부 확인
     *
     * 스크래핑이 정상 완료되면 일치한다는 의미
     */
    private suspend fun verifyRrnByNonMemberScrap() {
        withNonMemberContext {
            verifyRrnByScrap()
        }
    }
    private suspend fun verifyRrnByScrap() {
        withContext(dispatchers.ioDispatcher) {
            // Any throw from this block, including the login below, is reported as the
            // verification failure.
            val corpInfo = corpInfoRepository.getCorpInfo("900")
                .blockingGet()
                ?: throw IllegalStateException("Can not find corpInfo for verifying RRN.")
            val className = ScrapErrorChecker.resolveClassName(corpInfo)
            // The logout result is only logged, so the login is attempted even when the logout
            // fails.
            runCatching { finScrapRepository.logout(corpInfo, className, true) }
                .exceptionOrNull()
                ?.let { exception ->
                    Logger.instance.logWarning(
                        "Failed to logout before RRN verification : ${exception.toDetailedString()}"
                    )
                }
            finScrapRepository.login(corpInfo, className, true)
        }
    }

    private suspend fun withNonMemberContext(block: suspend () -> Unit) {
        val interactor = checkNotNull(authSessionInteractor) { "Can not find authSessionInteractor." }
        // When already registered, block runs in the current session, and nothing is switched or
        // restored.
        val isAlreadyMemberAuth = interactor.isRegistered()
        val userName = loginDelegator.userName
            ?.takeIf { it.isNotBlank() }
            ?: throw UnauthorizedException()
        val payName = checkNotNull(payMemberName) { "PayMember has not been loaded." }

        // Catching here lets the restore below run before the block's failure is rethrown at the
        // end.
        val result = runCatching {
            // 외부인 컨텍스트 전환
            if (!isAlreadyMemberAuth) {
                interactor.updateName(userName, payName)
                logoutCorp(interactor, userName)
                interactor.removeCorp(userName, corpId)
            }

            // 외부인 컨텍스트에서 block 실행
            block()
        }

        // 외부인 컨텍스트 복구
        if (!isAlreadyMemberAuth) {
            // Restores the session by clearing it and removing the corp entries again. This runs
            // whether block succeeded or not.
            interactor.clear()
            logoutCorp(interactor, userName)
            interactor.removeCorp(userName, corpId)
        }
        result.getOrThrow()
    }

    private suspend fun logoutCorp(interactor: RegisterApi, userName: String) {
        // Does nothing when corpId is null or already "900". Otherwise it removes the user's "900"
        // entry.
        val currentCorp = corpId ?: return
        if (currentCorp == "900") return
        interactor.removeCorp(userName, "900")
    }

    /** RRN 추가 인증 정보 저장 */
    fun saveRrnExtraAuth(rrn: String, completeAction: (Result<Unit>) -> Unit) =
        viewModelScope.launch {
            // The SDK check, user name and payMemberName are all checked before anything is saved,
            // and any exception is passed to completeAction.
            val result = runCatching {
                TechfinSDK.requireInit()
                val userName = loginDelegator.userName
                    ?.takeIf { it.isNotBlank() }
                    ?: throw UnauthorizedException()
                val payName = checkNotNull(payMemberName) { "PayMember has not been loaded." }
                val interactor = authSessionInteractor

                interactor.saveExtraAuth(userName, ExtraAuthParam.ExtraAuthRrn(rrn))
                // Members get the session cleared, while non-members get it renamed to the loaded
                // member name. Either way the corp entry is removed afterwards.
                if (!nonMember) {
                    interactor.clear()
                } else {
                    interactor.updateName(userName, payName)
                }

                interactor.removeCorp(userName, corpId)
            }
            runIfActive { completeAction(result) }
        }
    /**
     * The app context and dev settings are resolved lazily, on the first toast or cache check.
     */
    class RrnCacheUsageReporter {
        private val appContext by lazy {
            FinScrapContext.finGraph.context()
        }
        private val devSettings by lazy {
            FinScrapContext.finGraph.appBridge()
        }

        fun isCacheEnabled(): Boolean {
            return devSettings.isRunning() && devSettings.isReady()
        }

        fun showToast(message: String) {
            if (!isCacheEnabled()) return
            Toast.makeText(appContext, "주민번호 캐시 접근 : $message", Toast.LENGTH_SHORT).show()
        }

        fun showVerificationResult(isMatch: Boolean, failureCount: Int = 0) {
            if (isMatch) {
                showToast("캐시 데이터 있음 : 검증 성공")
            } else {
                showToast("캐시 데이터 있음 : 검증 실패\n(실패 횟수 : $failureCount)")
            }
        }

        fun showCacheMissing() {
            showToast("캐시 데이터 없음")
        }

        fun showCacheSaved() {
            showToast("캐시 저장 완료")
        }

        fun showCacheDeleted() {
            showToast("캐시 삭제 완료")
        }
    }
    companion object {
        /**
         * Number of cache mismatches in a row at which the cached entry is deleted.
         */
        private const val MAX_VERIFY_FAILURES = 2
    }
}
