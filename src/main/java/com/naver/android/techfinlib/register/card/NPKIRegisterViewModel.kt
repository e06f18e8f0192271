/*
 * Turns secure-keypad input into a resident registration number, saves it as extra login auth,
 * loads the pay member's birthday, and registers a certificate with one corp or with every
 * supporting corp of a type. Results reach the UI only through LiveData: error and loading for
 * keypad input, memberInfo for the member lookup, scrapState for registration. Each registration
 * request first posts AuthResult.Idle, runs in viewModelScope with repository work moved to the
 * injected IO dispatcher, then posts Ready or Fail on the main thread. The keypad result is shared
 * state, filled by completeNpkiInput and reset by clearKeyPad.
 */
package com.naver.android.techfinlib.register.card

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.schedulers.Schedulers
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.exception.InvalidRrnCancellationException
import com.naver.android.techfinlib.model.ExtraAuthParam
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.IdleState
import com.naver.android.techfinlib.register.LoadingState
import com.naver.android.techfinlib.register.RegisterState
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataEmptyException
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataLengthTooShortException
import com.naver.android.techfinlib.register.keypad.KeyPadResult
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.PayMemberInfoRepository
import com.naver.android.techfinlib.retrofit.model.PayMemberInfoReq
import com.naver.android.techfinlib.retrofit.model.PayMemberInfoRes
import com.naver.android.techfinlib.scrap.FinScrapRepository
import com.naver.android.techfinlib.scrap.JobDispatchers
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

internal class NPKIRegisterViewModel(
    val dispatchers: JobDispatchers,
    val paymemberRepository: PayMemberInfoRepository,
    val finLoginRepository: LoginRepository,
    val corpInfoRepository: CorpInfoRepository,
    val finScrapRepository: FinScrapRepository
) : ViewModel() {

    /**
     * Exposed below as a read-only LiveData view; only this class posts to it.
     */
    private val mutableError = MutableLiveData<NpkiUserInputError>()
    var error: LiveData<NpkiUserInputError> = mutableError

    private val mutableLoading = MutableLiveData<Boolean>()
    var loading: LiveData<Boolean> = mutableLoading

    private val mutableMemberInfo = MutableLiveData<PayMemberInfoRes>()
    var memberInfo: LiveData<PayMemberInfoRes> = mutableMemberInfo

    /**
     * Holds the decrypted keypad input between completeNpkiInput and clearKeyPad.
     */
    private val keyPad = KeyPadResult()

    private val mutableScrapState = MutableLiveData<AuthResult>()
    val scrapState: LiveData<AuthResult> = mutableScrapState

    fun clearKeyPad() {
        keyPad.keypadData = null
    }

    /**
     * 키보드 보안 입력을 완료하고 결과를 처리한다.
     *
     * @param corpId 기관 고유 ID
     * @param beforeIdNumber 주민등록번호 앞자리
     * @param data 보안 키패드 입력 결과 값
     */
    fun completeNpkiInput(
        corpId: String?,
        beforeIdNumber: String,
        data: Intent?
    ) {
        try {
            keyPad.readDataLength(data)
            // Any length other than exactly 7 digits, longer as well as shorter, is reported as
            // TOO_SHORT.
            if (keyPad.dataLength != 7) {
                throw KeyPadInputDataLengthTooShortException()
            }
            // A null intent passes the length read only if it throws nothing; here the !! failure
            // lands in the Throwable catch as ETC.
            keyPad.decryptKeypadData(data!!)

            // No decrypted data ends the call silently, leaving error and loading unchanged.
            if (!keyPad.hasKeypadData()) {
                return
            }

            val finishData: ByteArray = keyPad.keypadData!!.plainBytes
            // The full number is the front part plus the keypad digits decoded with the platform
            // default charset, e.g. "900101" + "1234567".
            val rrn = "$beforeIdNumber${String(finishData)}"
            // The callback runs later inside viewModelScope, so the catches below cover only the
            // synchronous keypad steps; failures of the save arrive as a failed Result instead.
            updateExtraLoginType(corpId, rrn) {
                if (it.isSuccess) {
                    // Only after the auth is saved is the number encrypted; loading turns true on
                    // completion and the error path resets it.
                    NPKIRegisterHelper
                        .encryptIdNum(beforeIdNumber, finishData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = {
                                mutableError.value = NpkiUserInputError.ETC
                                mutableLoading.value = false
                                it.printStackTrace()
                            },
                            onComplete = {
                                mutableLoading.value = true
                            }
                        )
                }
                if (it.exceptionOrNull() != null) {
                    mutableError.value = NpkiUserInputError.ETC
                    mutableLoading.value = false
                }
            }

        } catch (e: KeyPadInputDataEmptyException) {
            // The empty-input exception comes from the keypad reads above.
            mutableError.value = NpkiUserInputError.EMPTY
            mutableLoading.value = false
        } catch (e: KeyPadInputDataLengthTooShortException) {
            mutableError.value = NpkiUserInputError.TOO_SHORT
            mutableLoading.value = false
        } catch (e: Throwable) {
            e.printStackTrace()
            mutableError.value = NpkiUserInputError.ETC
            mutableLoading.value = false
        }
    }

    /**
     * True even after a failed lookup, because both loadMemberBirthDay failure paths post a
     * placeholder rather than leaving the value null.
     */
    fun hasMemberInfo(): Boolean {
        return memberInfo.value != null
    }

    /**
     * Also true when no member info has been loaded yet, since the null value yields a null
     * birthday.
     */
    fun isBirthDayEmpty(): Boolean {
        return memberInfo.value?.memberBirthDay.isNullOrEmpty()
    }

    fun loadMemberBirthDay() {
        val userId = AccountHolder.provider?.userName
        if (userId.isNullOrEmpty()) {
            // With no logged-in user name, the placeholder is posted synchronously and no request
            // is made.
            mutableMemberInfo.value = PayMemberInfoRes(false, "", "", "", "")
            return
        }

        // The request runs on the Rx IO scheduler and the result is posted on the main thread; an
        // error posts the same placeholder as a missing user.
        paymemberRepository.fetchPayMemberInfo(PayMemberInfoReq(naverId = userId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    mutableMemberInfo.value = PayMemberInfoRes(false, "", "", "", "")
                },
                onSuccess = {
                    mutableMemberInfo.value = it
                }
            )
    }

    fun requestNpkiRegisterForCorpType(corpType: FinCorpType) {
        // Idle is posted on the calling thread before the coroutine starts, so observers see it
        // before any result.
        mutableScrapState.value = AuthResult.Idle

        viewModelScope.launch {
            try {
                val corpInfoList = getNpkiRegisterSupportCorps(corpType.code)
                if (corpInfoList.isEmpty()) {
                    mutableScrapState.value = AuthResult.Ready
                    Logger.logWarning("Failed to find any corp to register cert.")
                } else {
                    registerForMultipleCorps(corpInfoList)
                }

                // Reached when registration finishes, on success or when every corp failed without
                // an invalid-RRN error.
                mutableScrapState.value = AuthResult.Ready
            } catch (throwable: Throwable) {
                // Cancelling the supervisor scope makes it end with a cancellation exception; a
                // plain cancel after a success maps to Ready here, and only the invalid-RRN cause
                // maps to Fail.
                if (throwable is InvalidRrnCancellationException) {
                    mutableScrapState.value = AuthResult.Fail(throwable)
                } else {
                    mutableScrapState.value = AuthResult.Ready
                }
            }
        }
    }

    private suspend fun getNpkiRegisterSupportCorps(corpCode: String): List<CorpInfoData> {
        return withContext(dispatchers.ioDispatcher) {
            // The Rx lookup is blocked on inside the IO dispatcher, then narrowed to corps flagged
            // for both certificate login and NPKI registration.
            corpInfoRepository.getBankInfoByCorpType(corpCode).blockingGet()
                .filter {
                    it.certiLoginSupport
                }
                .filter {
                    it.npkiRegisterSupport
                }
        }
    }

    private suspend fun registerForMultipleCorps(corpInfoList: List<CorpInfoData>) {
        withContext(dispatchers.ioDispatcher) {
            // supervisorScope keeps one corp's failure from cancelling the others; the children
            // cancel it explicitly instead.
            supervisorScope {
                corpInfoList.forEach {
                    // Every corp is tried in parallel, so registerCert may run for several corps
                    // before the first success cancels the rest.
                    launch {
                        try {
                            val className = ScrapErrorChecker.resolveClassName(it)
                            finScrapRepository.registerCert(it, className)
                            // cancel the remaining jobs once any job succeeds
                            this@supervisorScope.cancel()
                        } catch (throwable: Throwable) {
                            // Other errors, including siblings' cancellations, are swallowed so
                            // the remaining corps keep trying.
                            if (ScrapErrorChecker.isInvalidRrnError(throwable)) {
                                // invalid 인 경우만 cancel 신호를 보냄
                                this@supervisorScope.cancel(InvalidRrnCancellationException())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * IdleState here only selects lookup by id in requestNpkiRegisterForSingleCorp.
     */
    fun requestNpkiRegisterById(corpId: String) {
        requestNpkiRegisterForSingleCorp(corpId, IdleState)
    }

    /**
     * LoadingState here only selects lookup by name.
     */
    fun requestNpkiRegisterByName(corpName: String) {
        requestNpkiRegisterForSingleCorp(corpName, LoadingState)
    }

    private fun requestNpkiRegisterForSingleCorp(
        filter: String, filterType: RegisterState
    ) {
        mutableScrapState.value = AuthResult.Idle

        viewModelScope.launch {
            try {
                TechfinSDK.requireInit()
                withContext(dispatchers.ioDispatcher) {
                    // The RegisterState value picks the lookup; a missing corp throws, which posts
                    // Fail.
                    val corpInfoData = when (filterType) {
                        LoadingState -> {
                            corpInfoRepository.findCorpInfoByName(filter)
                                ?: throw IllegalArgumentException("Can not find corpInfo by name $filter")
                        }

                        IdleState -> {
                            corpInfoRepository.findCorpInfoById(filter)
                                ?: throw IllegalArgumentException("Can not find corpInfo by id $filter")
                        }
                    }
                    // Lookup, class resolution and registration all run on the IO dispatcher;
                    // Ready is posted only after registerCert returns.
                    val className = ScrapErrorChecker.resolveClassName(corpInfoData)
                    finScrapRepository.registerCert(corpInfoData, className)
                }
                mutableScrapState.value = AuthResult.Ready
            } catch (throwable: Throwable) {
                mutableScrapState.value = AuthResult.Fail(throwable)
            }
        }
    }

    private fun updateExtraLoginType(
        corpId: String?,
        rrn: String,
        completeAction: (Result<Unit>) -> Unit
    ) {
        viewModelScope.launch {
            // runCatching turns any failure, including a missing user name, into a failed Result
            // passed to completeAction rather than an exception.
            runCatching {
                // Without a user name this fails, so completeAction receives the error.
                val userId = AccountHolder.provider?.userName
                    ?: throw IllegalStateException("User name is not available")
                val extraAuthParam = ExtraAuthParam.ExtraAuthRrn(rrn)

                // The result of encrypt is discarded, so saveExtraAuth receives the same
                // extraAuthParam object after encrypt has run on it.
                withContext(dispatchers.cipherDispatcher) {
                    extraAuthParam.encrypt(userId)
                }

                withContext(dispatchers.ioDispatcher) {
                    // awaitCompletion suspends until the save finishes, so completeAction sees
                    // success only after the auth is stored.
                    finLoginRepository.saveExtraAuth(userId, corpId, extraAuthParam).awaitCompletion()
                }
            }
                .also(completeAction)
        }
    }
}
