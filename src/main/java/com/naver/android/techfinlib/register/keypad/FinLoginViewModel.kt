package com.naver.android.techfinlib.register.keypad

import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.CertSignVerifyBody
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.base64Encode
import com.naver.android.techfinlib.certsign.model.CertValidation
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.model.AuthParam
import com.naver.android.techfinlib.register.AuthSessionViewModel
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.repository.CertSignRepository
import com.naver.android.techfinlib.repository.ErrorCodeRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.retrofit.api.CertSignApi
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.job.toCorpInfo
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.await
import com.naver.android.techfinlib.scrap.util.errorCodeOf
import com.naver.android.techfinlib.scrap.util.getErrorMessage
import com.naver.android.techfinlib.urlEncodeSafely
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import logging.Logger

class FinLoginViewModel(
    private val rSKSWCertManager: RSKSWCertManager,
    private val random: ByteArray,
    private val clickedCert : RSKSWCertificate? = null,
    private val fromCert: Boolean,
) : ViewModel() {

    private val tag = FinLoginViewModel::class.java.simpleName

    var corpInfo: CorpInfoData? = null

    private val finLoginRepository: LoginRepository by lazy {
        LoginRepository()
    }
    private val errorCodeRepository: ErrorCodeRepository by lazy {
        ErrorCodeRepository()
    }

    private var loadingEvent = MutableLiveData<Boolean>()
    var loading: LiveData<Boolean> = loadingEvent
    private var npkiEvent = MutableLiveData<Boolean>()
    var npkiState: LiveData<Boolean> = npkiEvent
    private var loginEvent = MutableLiveData<Boolean>()
    var loginState: LiveData<Boolean> = loginEvent
    private var failEvent = MutableLiveData<Pair<Boolean, String>>()
    var failState: LiveData<Pair<Boolean, String>> = failEvent
    private var doneEvent = MutableLiveData<Boolean>()
    var doneState: LiveData<Boolean> = doneEvent
    private var corpEvent = MutableLiveData<Boolean>()
    var corpState: LiveData<Boolean> = corpEvent
    private var loginCheckEvent = MutableLiveData<Boolean>()
    var loginCheckState: LiveData<Boolean> = loginCheckEvent
    private var registrationEvent = MutableLiveData<Boolean>()
    var registrationState: LiveData<Boolean> = registrationEvent
    private var corpErrorEvent = MutableLiveData(false)
    var corpErrorState: LiveData<Boolean> = corpErrorEvent

    val keypadInput = KeyPadResult()

    private val corpInfoEvent = MutableLiveData<CorpInfoData>()
    val corpInfoState: LiveData<CorpInfoData> = corpInfoEvent

    private val scrapSessionStore = FinScrapContext.finGraph.scrapSessionStore
    private val scrapJobRepository = FinScrapContext.finGraph.scrapJobRepository
    private val scrapConfig = FinScrapContext.finGraph.scrapConfig

    private val certSignRepository: CertSignRepository by lazy {
        CertSignRepository()
    }
    private val certSignApi: CertSignApi by lazy {
        CertSignApi()
    }

    fun releaseScrapObject() {
        viewModelScope.launch {
            // Only an explicit false skips the release. A null value (no check ever started) or
            // true still releases the scrap object.
            if (loginCheckEvent.value == false) return@launch
            val corpInfo = corpInfo ?: return@launch
            scrapConfig.release(corpInfo.toCorpInfo())
        }
    }

    fun updateAuthWithCert(
        authSessionViewModel: AuthSessionViewModel,
        completeAction: (Result<Unit>) -> Unit
    ) {
        // Missing inputs are reported through completeAction instead of being thrown.
        val cert = clickedCert ?: run {
            completeAction(Result.failure(IllegalStateException("No cert for updating auth.")))
            return
        }
        val input = keypadInput.getKeypadData()?.getPlainBytes() ?: run {
            completeAction(Result.failure(IllegalStateException("No date for updating auth.")))
            return
        }
        // The keypad bytes are passed as a String password alongside the cert's subject DN and
        // expiry.
        val authParam = AuthParam.AuthNpki(
            cert.subjectDn,
            cert.notAfter,
            false,
            String(input)
        )
        authSessionViewModel.submitAuth(authParam, completeAction)
    }

    /**
     * Waits on IO until the cert sign is stored, so the login info that follows is saved after it.
     */
    private suspend fun insertCertSign(loginId: String, transactionId: String, certSerialNumber: String) {
        withContext(Dispatchers.IO) {
            certSignRepository.insertCertSign(
                loginId,
                transactionId,
                certSerialNumber,
                keypadInput.getKeypadData()!!.getPlainBytes()
            ).await()
        }
    }

    private fun notifyLoginSuccess() {
        Logger.log(tag, "onSuccessLogin")
        // Success is reported through failState, with true as the first element and an empty
        // message.
        loginCheckEvent.value = false
        failEvent.value = true to ""
    }

    /**
     * Failures, including an uninitialised SDK, are only logged.
     */
    fun requestClearAllScrapSessions() {
        viewModelScope.launch {
            runCatching {
                TechfinSDK.requireInit()
                withContext(scrapSessionStore.ioDispatcher) {
                    scrapJobRepository.clearAllScrapSession()
                }
            }.onFailure {
                Logger.logDebug(
                    tag,
                    "requestClearAllScrapSessions"
                )
            }
        }
    }

    private fun requestLoginCheck(corpInfo: CorpInfoData) {
        val className = ScrapErrorChecker.resolveClassNameOrNull(corpInfo)
        // Corps without a resolvable scraper class fail at once with NF000004, without starting a
        // coroutine.
        if (className == null) {
            notifyFailLogin(
                "NF000004",
                "스크래핑을 지원하지 않는 기관입니다. (${corpInfo.corpType})"
            )
            return
        }
        viewModelScope.launch {
            runCatching {
                TechfinSDK.requireInit()
                withContext(scrapSessionStore.ioDispatcher) {
                    scrapJobRepository.requestLoginCheckInIo(
                        corpInfo = corpInfo,
                        className = className
                    )
                }
            }.onSuccess {
                notifyLoginSuccess()
            }.onFailure { e ->
                notifyFailLogin(
                    errorCodeOf(e),
                    getErrorMessage(e)
                )
            }
        }
    }

    fun requestLoginCheckForCertRegistration(
        corpType: FinCorpType,
        completeAction: (Result<Unit>) -> Unit
    ) {
        // Stays true for the whole run. It is reset both on fetch failure and after all checks
        // finish.
        loginCheckEvent.value = true
        viewModelScope.launch {
            val corpInfoList = runCatching {
                TechfinSDK.requireInit()
                withContext(scrapSessionStore.ioDispatcher) {
                    scrapJobRepository.fetchCorpInfoList(corpType)
                }
            }.getOrElse {
                loginCheckEvent.value = false
                completeAction(Result.failure(it))
                return@launch
            }
            // Every corp is checked in its own child of a supervisor job, then all children are awaited.
            val supervisorJob = SupervisorJob(coroutineContext[Job])
            // Written from the child coroutines. Because the children run on viewModelScope's
            // dispatcher, the value read after the joins below is the one set by the reporting
            // check.
            var npkiRegistrationRequiredError: Throwable? = null
            corpInfoList.forEach { corpInfo ->
                launch(supervisorJob) {
                    scrapJobRepository.launchCertRegistrationCheck(corpInfo) {
                        npkiRegistrationRequiredError = it
                        // The first corp that reports a registration-required error cancels every
                        // remaining check, since the answer is already known.
                        supervisorJob.cancel()
                    }
                }
            }
            // Waits for every check, including cancelled ones, before reporting, so completeAction
            // is called exactly once.
            supervisorJob.children.forEach { it.join() }
            loginCheckEvent.value = false
            // Suspends once so other work queued on the dispatcher runs before completeAction is
            // called.
            yield()
            npkiRegistrationRequiredError?.let {
                completeAction(Result.failure(it))
            } ?: completeAction(Result.success(Unit))
        }
    }

    /**
     * Scrap sessions are cleared only after the stored logins are deleted. This throws if no user
     * name is available.
     */
    fun deleteScrapSessions(): Completable {
        return finLoginRepository.deleteLoginsByUser(
            AccountHolder.provider?.userName!!
        ).doOnComplete {
            requestClearAllScrapSessions()
        }
    }

    fun done(
        authSessionViewModel: AuthSessionViewModel,
        data: Intent?,
        corpLoginId: String? = null,
        transactionId: String? = null,
    ) {
        val userId = AccountHolder.provider?.userName
        if (userId.isNullOrEmpty()) {
            doneEvent.value = true
            return
        }
        try {
            // The length is checked before decryption. An empty or bad-length input throws into
            // the catch blocks below, before loginCheckEvent is set.
            keypadInput.readDataLength(data)
            loginCheckEvent.value = true

            keypadInput.decryptKeypadData(data!!)
            if (!keypadInput.hasKeypadData()) return

            // The ID/password path stores the login, then runs the scraping login check. The
            // certificate steps below are only for fromCert.
            if (fromCert.not()) {
                corpInfo?.let {
                    finLoginRepository.insertLogin(
                        userId,
                        it.corpId,
                        corpLoginId!!,
                        keypadInput.getKeypadData()!!.getPlainBytes()
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy({ t ->
                            t.printStackTrace()
                            // A failed insert only clears the in-progress flag. No failState is
                            // emitted.
                            loginCheckEvent.value = false
                        }, {
                            requestLoginCheck(it)
                        })
                } ?: run {
                    loginCheckEvent.value = false
                    doneEvent.value = true
                }
                return
            }

            // A wrong certificate password raises npkiState and stops here, with nothing stored.
            if (!keypadInput.verifyCertPassword(rSKSWCertManager, clickedCert)) {
                npkiEvent.value = true
                loginCheckEvent.value = false
                return
            }

            // Without a transaction ID or a chosen cert, cert-sign verification is skipped and
            // only the login info is saved.
            if (transactionId == null || clickedCert == null) {
                insertLoginInfo(userId, corpInfo?.corpId, authSessionViewModel)
                return
            }

            viewModelScope.launch {
                runCatching {
                    TechfinSDK.requireInit()
                    // The cert sign is stored only when the server accepts the signature. Login
                    // info is saved in both cases.
                    if (verifyCertSign().data) {
                        Log.d(tag, "Certification Validation Success")
                        Logger.logWarning("Certification Validation Success")
                        insertCertSign(userId, transactionId, clickedCert.serialNumber)
                    }
                    insertLoginInfo(userId, corpInfo?.corpId, authSessionViewModel)
                }.onFailure {
                    it.printStackTrace()
                }
            }
        } catch (e: KeyPadInputDataEmptyException) {
            doneEvent.value = true
        } catch (e: KeyPadInputDataLengthException) {
            corpEvent.value = true
        } catch (e: Throwable) {
            e.printStackTrace()
            doneEvent.value = true
            loginCheckEvent.value = false
        }
    }

    private fun isAuthorizedLogin(
        makeupInsertNpki: Boolean,
        npkiRegisterSupport: Boolean,
        corpInfo: CorpInfoData?
    ): Boolean {
        if (corpInfo == null) return false
        if (!makeupInsertNpki) return false
        if (!npkiRegisterSupport) return false
        // All three conditions must hold. CARD always qualifies, PI_CREDIT and PI_LOAN qualify
        // only for corpId "900", and an unknown type code yields false.
        return when (FinCorpType.fromCode(corpInfo.corpType) ?: return false) {
            FinCorpType.CARD -> true
            FinCorpType.PI_CREDIT,
            FinCorpType.PI_LOAN -> corpInfo.corpId == "900"
            else -> false
        }
    }

    /**
     * Returns the Job so callers can wait for corpInfo to be set. A null result is turned into an
     * error so corpErrorState is raised.
     */
    fun loadCorpInfo(corpId: String): Job = viewModelScope.launch {
        runCatching {
            TechfinSDK.requireInit()
            val loadedCorpInfo = withContext(scrapSessionStore.ioDispatcher) {
                scrapJobRepository.loadCorpInfoInIo(corpId)
            } ?: throw RuntimeException("Failed to load corp info. corpInfo(id = $corpId) = null")
            corpInfo = loadedCorpInfo
        }.onFailure {
            Logger.logWarning("Failed to load corp info : $it")
            corpErrorEvent.value = true
        }
    }

    private fun notifyFailLogin(
        errorCode: String,
        errorMessage: String
    ) {
        Logger.log(tag, "notifyFailLogin errorCode : $errorCode, errorMessage : $errorMessage")
        errorCodeRepository.getErrorCode(errorCode, errorMessage)
            .flatMap {
                // npkiRegisterSupport is read from corpInfo only when the error code asks for a
                // registration prompt. This throws if corpInfo is null, which routes to the error
                // branch below.
                if (it.makeupInsertNpki) {
                    Observable.just(
                        it to corpInfo!!.npkiRegisterSupport
                    )
                } else {
                    Observable.just(it to false)
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ t ->
                Logger.logError(t)
                failEvent.value = false to errorMessage
                loginCheckEvent.value = false
            }, {
                failEvent.value = false to errorMessage
                loginCheckEvent.value = false
            }, { (errorCodeData, npkiRegisterSupport) ->
                if (isAuthorizedLogin(
                        errorCodeData.makeupInsertNpki, npkiRegisterSupport,
                        corpInfo
                    )
                ) {
                    registrationEvent.value = true
                } else {
                    failEvent.value = false to errorMessage
                }
                loginCheckEvent.value = false
            })
    }

    private fun insertLoginInfo(
        loginId: String,
        corpId: String?,
        authSessionViewModel: AuthSessionViewModel,
    ) {
        finLoginRepository.saveCertLogin(
            loginId,
            corpInfo?.corpId,
            clickedCert!!.subjectDn,
            clickedCert.notAfter,
            keypadInput.getKeypadData()!!.getPlainBytes()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ t ->
                t.printStackTrace()
                loadingEvent.value = false
                loginCheckEvent.value = false
            }, {
                // Once the cert login is saved, auth is submitted. The screen closes whatever
                // Result comes back.
                updateAuthWithCert(authSessionViewModel) {
                    loginCheckEvent.value = false
                    doneEvent.value = true
                }
            })
    }

    private suspend fun verifyCertSign(): CertValidation = withContext(Dispatchers.IO) {
        // The certificate manager must be in default password mode to sign with the plain keypad
        // bytes. The transkey mode with random is restored right after signing.
        rSKSWCertManager.setCertPwdModeDefault()
        // Signs a fixed payload. The server only checks that a valid signature can be produced
        // with this cert and password.
        val cmsSign = rSKSWCertManager.cmsSign(
            clickedCert,
            "checkCertValidation".toByteArray(),
            keypadInput.getKeypadData()?.getPlainBytes(),
            "".toByteArray()
        )
        rSKSWCertManager.setCertPwdModeMTranskey(random)
        val validation = certSignApi.service.verifyCertSign(
            CertSignVerifyBody(cmsSign.base64Encode().urlEncodeSafely())
        )
        // A failed validation is only logged. The caller decides what to do from validation.data.
        if (!validation.data) {
            Log.d(
                tag,
                "Certification Validation Error: ${validation.errorMessage} / ${validation.errorCode}"
            )
            Logger.logWarning(
                "Certification Validation Error: ${validation.errorMessage} / ${validation.errorCode}"
            )
        }
        validation
    }

    override fun onCleared() {
        Logger.logDebug(tag, "onCleared")
        super.onCleared()
    }
}
