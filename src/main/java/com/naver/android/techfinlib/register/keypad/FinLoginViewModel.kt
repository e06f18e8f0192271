/*
 * Drives the keypad login screen: done() reads the keypad result from an Intent, then either saves
 * an ID login and runs a scrape login check for the loaded corp, or verifies the clicked
 * certificate's password, optionally validates and registers a certificate signature, saves a
 * certificate login and submits it through AuthSessionViewModel. Each outcome is published through
 * a private or internal MutableLiveData paired with a read-only LiveData. loginCheckEvent works as
 * an in-progress flag: it is set to true when a check starts and the completion callbacks set it
 * back to false. corpInfo should be loaded with loadCorpInfo before done() or a failed login check
 * reads it.
 */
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
import com.naver.android.techfinlib.scrap.util.awaitCompletion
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
import kotlin.jvm.internal.Ref
import logging.Logger

class FinLoginViewModel(
    private val rSKSWCertManager: RSKSWCertManager,
    private val random: ByteArray,
    private val clickedCert : RSKSWCertificate? = null,
    private val fromCert: Boolean,
) : ViewModel() {

    /**
     * Log tag, equal to the simple class name.
     */
    private val tag = FinLoginViewModel::class.java.simpleName

    /**
     * Assigned by loadCorpInfo; null means no corp is loaded, and done() on the ID-login path then
     * only sets doneEvent.
     */
    var corpInfo: CorpInfoData? = null

    /**
     * Repositories are built lazily on first use, not when the view model is created.
     */
    internal val finLoginRepository: LoginRepository by lazy {
        LoginRepository()
    }
    private val errorCodeRepository: ErrorCodeRepository by lazy {
        ErrorCodeRepository()
    }

    /**
     * loadingEvent is only ever set here to false, in the error handler of insertLoginInfo.
     */
    internal var loadingEvent = MutableLiveData<Boolean>()
    var loading: LiveData<Boolean> = loadingEvent
    /**
     * Set to true when the certificate password typed on the keypad fails verification in done().
     */
    private var npkiEvent = MutableLiveData<Boolean>()
    var npkiState: LiveData<Boolean> = npkiEvent
    private var loginEvent = MutableLiveData<Boolean>()
    var loginState: LiveData<Boolean> = loginEvent
    /**
     * The first value is the success flag and the second is the message: notifyLoginSuccess posts
     * true with an empty message, and notifyFailLogin posts false with the error message.
     */
    private var failEvent = MutableLiveData<Pair<Boolean, String>>()
    var failState: LiveData<Pair<Boolean, String>> = failEvent
    private var doneEvent = MutableLiveData<Boolean>()
    var doneState: LiveData<Boolean> = doneEvent
    /**
     * Set when reading the keypad data length throws KeyPadInputDataLengthException.
     */
    private var corpEvent = MutableLiveData<Boolean>()
    var corpState: LiveData<Boolean> = corpEvent
    /**
     * True while a login check is running; releaseScrapObject reads it to decide whether to cancel
     * corp jobs.
     */
    internal var loginCheckEvent = MutableLiveData<Boolean>()
    var loginCheckState: LiveData<Boolean> = loginCheckEvent
    /**
     * Set when a failed login check qualifies for certificate registration under
     * isAuthorizedLogin.
     */
    private var registrationEvent = MutableLiveData<Boolean>()
    var registrationState: LiveData<Boolean> = registrationEvent
    /**
     * Starts as false and becomes true when loadCorpInfo fails.
     */
    internal var corpErrorEvent = MutableLiveData(false)
    var corpErrorState: LiveData<Boolean> = corpErrorEvent

    /**
     * Holds the decrypted keypad bytes after done(); updateAuthWithCert, insertCertSign,
     * insertLoginInfo and verifyCertSign all read them from here.
     */
    val keypadInput = KeyPadResult()

    internal val corpInfoEvent = MutableLiveData<CorpInfoData>()
    val corpInfoState: LiveData<CorpInfoData> = corpInfoEvent

    internal val jobDispatchers = FinScrapContext.finGraph.jobDispatchers()
    internal val finScrapRepository = FinScrapContext.finGraph.finScrapRepository()
    internal val corpInfoRepository = FinScrapContext.finGraph.corpInfoRepository()

    private val certSignRepository: CertSignRepository by lazy {
        CertSignRepository()
    }
    private val certSignApi: CertSignApi by lazy {
        CertSignApi()
    }

    /**
     * Cancels this corp's scrape jobs unless the flag is exactly false. A null value, meaning no
     * check has started, still cancels the jobs, and so does true. Nothing happens when corpInfo
     * is null.
     */
    fun releaseScrapObject() {
        viewModelScope.launch {
            if (loginCheckEvent.value == false) return@launch
            val corpInfo = corpInfo ?: return@launch
            finScrapRepository.cancelAllCorpJobs(corpInfo.toCorpInfo())
        }
    }

    /**
     * Builds an AuthNpki parameter from the clicked certificate's subject DN and expiry plus the
     * keypad bytes decoded as a UTF-8 String. If the certificate or the keypad data is missing, it
     * reports failure through completeAction and never calls submitAuth.
     */
    fun updateAuthWithCert(
        authSessionViewModel: AuthSessionViewModel,
        completeAction: (Result<Unit>) -> Unit
    ) {
        val cert = clickedCert ?: run {
            completeAction(Result.failure(IllegalStateException("No cert for updating auth.")))
            return
        }
        val input = keypadInput.keypadData?.plainBytes ?: run {
            completeAction(Result.failure(IllegalStateException("No date for updating auth.")))
            return
        }
        val authParam = AuthParam.AuthNpki(
            cert.subjectDn,
            cert.notAfter,
            false,
            String(input)
        )
        authSessionViewModel.submitAuth(authParam, completeAction)
    }

    /**
     * Runs on the IO dispatcher and suspends until the Completable finishes. Missing keypad data
     * throws here, and the exception propagates to the caller's runCatching.
     */
    private suspend fun insertCertSign(loginId: String, transactionId: String, certSerialNumber: String) {
        withContext(Dispatchers.IO) {
            certSignRepository.registerCertSign(
                loginId,
                transactionId,
                certSerialNumber,
                keypadInput.keypadData!!.plainBytes
            ).awaitCompletion()
        }
    }

    /**
     * Posts the success pair and clears the in-progress flag.
     */
    private fun notifyLoginSuccess() {
        Logger.log(tag, "onSuccessLogin")
        loginCheckEvent.value = false
        failEvent.value = true to ""
    }

    /**
     * Any failure, including one from requireInit, is only logged at debug level and is not
     * surfaced to observers.
     */
    fun requestClearAllScrapSessions() {
        viewModelScope.launch {
            runCatching {
                TechfinSDK.requireInit()
                withContext(jobDispatchers.ioDispatcher) {
                    finScrapRepository.clearAllSessions()
                }
            }.onFailure {
                Logger.logDebug(
                    tag,
                    "requestClearAllScrapSessions"
                )
            }
        }
    }

    /**
     * When no scrape class resolves for the corp, it fails at once with code NF000004 and launches
     * no coroutine. The callbacks run in viewModelScope on the main thread, which is why they can
     * assign LiveData values directly.
     */
    private fun requestLoginCheck(corpInfo: CorpInfoData) {
        val className = ScrapErrorChecker.resolveClassNameOrNull(corpInfo)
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
                withContext(jobDispatchers.ioDispatcher) {
                    // The named corpInfo and classNm arguments select the two-parameter overload,
                    // not this method.
                    requestLoginCheck(
                        corpInfo = corpInfo,
                        classNm = className
                    )
                }
            }.onSuccess {
                notifyLoginSuccess()
            }.onFailure { e ->
                notifyFailLogin(
                    e.errorCodeOf(),
                    e.getErrorMessage()
                )
            }
        }
    }

    /**
     * If loading the corp list fails, the flag is cleared and the failure is reported right away.
     */
    fun requestLoginCheckForCertRegistration(
        corpType: FinCorpType,
        completeAction: (Result<Unit>) -> Unit
    ) {
        loginCheckEvent.value = true
        viewModelScope.launch {
            val corpInfoList = runCatching {
                TechfinSDK.requireInit()
                withContext(jobDispatchers.ioDispatcher) {
                    corpInfoListForCertRegistration(this@FinLoginViewModel, corpType)
                }
            }.getOrElse {
                loginCheckEvent.value = false
                completeAction(Result.failure(it))
                return@launch
            }
            // Every corp is checked in its own child of a supervisor job, then all children are awaited.
            val supervisorJob = SupervisorJob(coroutineContext[Job])
            val npkiRegistrationRequiredError = Ref.ObjectRef<Throwable?>()
            corpInfoList.forEach { corpInfo ->
                launch(supervisorJob) {
                    requestLoginCheckForCertRegistration(corpInfo, npkiRegistrationRequiredError, supervisorJob)
                }
            }
            // The code joins the children rather than supervisorJob, because a SupervisorJob built
            // this way stays active until complete() is called, so join() on it would not return.
            supervisorJob.children.forEach { it.join() }
            loginCheckEvent.value = false
            // Lets coroutines already queued on the same dispatcher run before the callback is
            // invoked.
            yield()
            // A recorded Throwable wins. With no recorded error, the result is success even if the
            // corp list was empty.
            npkiRegistrationRequiredError.element?.let {
                completeAction(Result.failure(it))
            } ?: completeAction(Result.success(Unit))
        }
    }

    /**
     * The user name is read when this method is called, so a missing provider or user name throws
     * before any Completable is returned. Sessions are cleared only after the deletion completes.
     */
    fun deleteScrapSessions(): Completable {
        return finLoginRepository.deleteLoginsByUser(
            AccountHolder.provider?.userName!!
        ).doOnComplete {
            requestClearAllScrapSessions()
        }
    }

    /**
     * On the ID-login path (fromCert false) it saves the ID login and then runs a login check. On
     * the certificate path it verifies the password, then either saves the certificate login
     * directly or first validates the signature on the server. The catch clauses map the two
     * keypad exceptions to doneEvent and corpEvent, and any other failure to doneEvent plus
     * clearing the flag.
     */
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
            // Runs before the flag is set, so an exception thrown here leaves loginCheckEvent
            // unchanged.
            keypadInput.readDataLength(data)
            loginCheckEvent.value = true

            keypadInput.decryptKeypadData(data!!)
            // Stops here without posting any event when decryption yields no data.
            if (!keypadInput.hasKeypadData()) return

            if (fromCert.not()) {
                corpInfo?.let {
                    finLoginRepository.saveIdLogin(
                        userId,
                        it.corpId,
                        corpLoginId!!,
                        keypadInput.keypadData!!.plainBytes
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy({ t ->
                            t.printStackTrace()
                            loginCheckEvent.value = false
                        }, {
                            // Here `it` is the corpInfo captured by the outer let, because the
                            // completion lambda takes no parameter.
                            requestLoginCheck(it)
                        })
                } ?: run {
                    loginCheckEvent.value = false
                    doneEvent.value = true
                }
                return
            }

            // A wrong password sets npkiEvent and clears the flag; it does not set doneEvent.
            if (!keypadInput.verifyCertPassword(rSKSWCertManager, clickedCert)) {
                npkiEvent.value = true
                loginCheckEvent.value = false
                return
            }

            // Without a transaction ID or a certificate, server validation and signature
            // registration are skipped.
            if (transactionId == null || clickedCert == null) {
                insertLoginInfo(userId, corpInfo?.corpId, authSessionViewModel)
                return
            }

            viewModelScope.launch {
                runCatching {
                    TechfinSDK.requireInit()
                    // When validation returns false, the signature is not registered, but the
                    // certificate login is still saved on the next line.
                    if (verifyCertSign().data) {
                        Log.d(tag, "Certification Validation Success")
                        Logger.logWarning("Certification Validation Success")
                        insertCertSign(userId, transactionId, clickedCert.serialNumber)
                    }
                    insertLoginInfo(userId, corpInfo?.corpId, authSessionViewModel)
                }.onFailure {
                    it.printStackTrace()
                    doneEvent.value = true
                    loginCheckEvent.value = false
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

    /**
     * Returns true only for a loaded corp whose error demands certificate insertion and whose corp
     * supports NPKI registration. For example, a CARD corp with any ID returns true, a PI_LOAN
     * corp with ID "900" returns true, the same corp with ID "100" returns false, and an unknown
     * corp type code returns false.
     */
    private fun isAuthorizedLogin(
        makeupInsertNpki: Boolean,
        npkiRegisterSupport: Boolean,
        corpInfo: CorpInfoData?
    ): Boolean {
        if (corpInfo == null) return false
        if (!makeupInsertNpki) return false
        if (!npkiRegisterSupport) return false
        return when (FinCorpType.fromCode(corpInfo.corpType) ?: return false) {
            FinCorpType.CARD -> true
            FinCorpType.PI_CREDIT,
            FinCorpType.PI_LOAN -> corpInfo.corpId == "900"
            else -> false
        }
    }

    /**
     * Returns the Job so that a caller can join it before calling done(). A null lookup result is
     * turned into an exception, which sets corpErrorEvent; corpInfo is then left unchanged.
     */
    fun loadCorpInfo(corpId: String): Job = viewModelScope.launch {
        runCatching {
            TechfinSDK.requireInit()
            val loadedCorpInfo = withContext(jobDispatchers.ioDispatcher) {
                corpInfoRepository.findCorpInfo(corpId)
            } ?: throw RuntimeException("Failed to load corp info. corpInfo(id = $corpId) = null")
            corpInfo = loadedCorpInfo
        }.onFailure {
            Logger.logWarning("Failed to load corp info : $it")
            corpErrorEvent.value = true
        }
    }

    /**
     * The map step reads corpInfo.npkiRegisterSupport only when the error asks for certificate
     * insertion. A null corpInfo then throws inside the stream and reaches the error handler. The
     * error and completion handlers post a plain failure, while the item handler chooses between
     * registrationEvent and a failure.
     */
    private fun notifyFailLogin(
        errorCode: String,
        errorMessage: String
    ) {
        Logger.log(tag, "notifyFailLogin errorCode : $errorCode, errorMessage : $errorMessage")
        errorCodeRepository.getErrorCode(errorCode, errorMessage)
            .map {
                if (it.makeupInsertNpki) {
                        it to corpInfo!!.npkiRegisterSupport
                } else {
                    it to false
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

    /**
     * The stored corp ID is read from the corpInfo field. Whether updateAuthWithCert ends in
     * success or failure, its callback clears the flag and sets doneEvent.
     */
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
            keypadInput.keypadData!!.plainBytes
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ t ->
                t.printStackTrace()
                loadingEvent.value = false
                loginCheckEvent.value = false
            }, {
                updateAuthWithCert(authSessionViewModel) {
                    loginCheckEvent.value = false
                    doneEvent.value = true
                }
            })
    }

    /**
     * The certificate manager is switched to the default password mode before it CMS-signs a fixed
     * payload with the plain keypad password. The MTranskey mode with random is set again right
     * after signing. The signature is then Base64- and URL-encoded before it is posted for
     * verification, and a null response becomes a default CertValidation.
     */
    private suspend fun verifyCertSign(): CertValidation = withContext(Dispatchers.IO) {
        rSKSWCertManager.setCertPwdModeDefault()
        val cmsSign = rSKSWCertManager.cmsSign(
            clickedCert,
            "checkCertValidation".toByteArray(),
            keypadInput.keypadData?.plainBytes,
            "".toByteArray()
        )
        rSKSWCertManager.setCertPwdModeMTranskey(random)
        val validation = certSignApi.createApi().verify(
            CertSignVerifyBody(cmsSign.base64Encode().urlEncodeSafely())
        ) ?: CertValidation()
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

    /**
     * Only logs before calling the superclass; Rx subscriptions started in this class are not
     * disposed here.
     */
    override fun onCleared() {
        Logger.logDebug(tag, "onCleared")
        super.onCleared()
    }
}
