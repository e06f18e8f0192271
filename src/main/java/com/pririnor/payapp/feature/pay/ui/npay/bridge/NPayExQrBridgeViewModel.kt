/*
 * Drives an external-QR payment bridge screen. initQrBridge checks the linkage's agreement, loads
 * the bank account list into bankAccountList, authenticates the phone number and posts the
 * one-time code for validation, then publishes the outcome on bridgeResult. generateTransactionId
 * rechecks the agreement, takes the cached selected account from that same list as the auto-charge
 * source and requests a transaction id. The account list is shared state: initQrBridge,
 * updateBankAccountList and updateBankAccount replace it, while generateTransactionId only reads
 * it, so a load should come first. Server errors from both flows pass through handleErrorResult,
 * which maps result codes to callbacks.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.info.AppInfo2
import app.payment.model.ExQrOtcValidation
import app.payment.model.NPayExQrLinkageTitleResult
import app.payment.model.NPayExQrOtc
import app.payment.model.NPayExQrTransactionId
import app.payment.model.NPayExQrTxIdRequest
import app.telephony.sim.SimSubscriptionProvider
import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetExQrAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayLinkageTitleResourceUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrOtcValidationUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostExQrTransactionIdUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import welritec.payments.model.WelriTecPaymentAuthResult
import welritec.payments.model.WelriTecPaymentsBankAccountList

/**
 * Each public operation that does I/O launches in viewModelScope and returns its Job. Results come
 * back through StateFlows or caller callbacks, and those callbacks run inside that coroutine.
 */
@HiltViewModel
class NPayExQrBridgeViewModel @Inject constructor(
    private val bankAccountCache: PaymentAccountCoordinator,
    private val payPointRefresher: PayPointRefresher,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val getExQrAgreementUseCase: GetExQrAgreementUseCase,
    private val getNPayLinkageTitleResourceUseCase: GetNPayLinkageTitleResourceUseCase,
    private val postExQrOtcValidationUseCase: PostExQrOtcValidationUseCase,
    private val postExQrAgreementUseCase: PostExQrAgreementUseCase,
    private val postExQrTransactionIdUseCase: PostExQrTransactionIdUseCase,
    private val simSubscriptionManager: SimSubscriptionProvider,
    private val coreAppConfig: AppInfo2
) : ViewModel() {
    /**
     * Holds NPayExQrLinkageTitleResult.empty() until a loadLinkageTitle call finishes.
     */
    private val _linkageTitle = MutableStateFlow(NPayExQrLinkageTitleResult.empty())
    val linkageTitle = _linkageTitle

    /**
     * Starts as SUCCESS_AGREED and is replaced by each account-list load or selection update.
     */
    private val _bankAccountList = MutableStateFlow(WelriTecPaymentsBankAccountList.SUCCESS_AGREED)
    val bankAccountList: StateFlow<WelriTecPaymentsBankAccountList> = _bankAccountList.asStateFlow()

    /**
     * Stays DEFAULT until an initQrBridge run validates the code. As with any StateFlow, emitting
     * a value equal to the current one does not notify collectors.
     */
    private val _bridgeResult = MutableStateFlow(ExQrOtcValidation.DEFAULT)
    val bridgeResult: StateFlow<ExQrOtcValidation> = _bridgeResult.asStateFlow()

    /**
     * Fetched through getInstance each time authentication runs rather than held as a field.
     */
    private fun createCryptoManager(): WelriTecPaymentsCryptoManager {
        return WelriTecPaymentsCryptoManager.getInstance()
    }

    /**
     * Only whether postExQrAgreement throws matters. Its Boolean result is discarded, so onSuccess
     * runs even when it returns false.
     */
    fun agreeExQr(
        linkage: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            postExQrAgreement(linkage)
        }.onSuccess {
            onSuccess()
        }.onFailure {
            onFailure(it)
        }
    }

    fun generateTransactionId(
        otc: String,
        linkage: String,
        onSuccess: (String) -> Unit,
        onNeededAgreement: () -> Unit,
        onMaintenance: (String) -> Unit,
        onLocked: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            val exQrAgreement = getExQrAgreement(linkage)
            // return@launch works here because runCatching is inline. It ends the whole coroutine,
            // so neither onSuccess nor the failure handling runs after onNeededAgreement.
            if (!exQrAgreement) {
                onNeededAgreement()
                return@launch
            }

            // Matches the cached selected account id against the list stored by the last load. No
            // match, or an empty list, leaves target null.
            val target = bankAccountList.value.accountList.firstOrNull {
                it.accId == bankAccountCache.getSelectedAccountId()
            }

            // With a match, for example accId 42, the request carries AutoCharge("42", bankCode);
            // otherwise point is sent as null.
            val autoCharge = target?.let {
                AutoCharge(
                    it.accId.toString(),
                    it.bankCode
                )
            }

            val transactionIdResult = postExQrTransactionId(
                NPayExQrTxIdRequest(
                    otc = otc,
                    linkage = linkage,
                    point = autoCharge
                )
            )
            // A non-empty session key goes to onLocked instead of a transaction id.
            if (transactionIdResult.sessionKey.isNotEmpty()) {
                onLocked(transactionIdResult.sessionKey)
                return@launch
            }
            // This value becomes the argument to onSuccess; it is reached only when sessionKey is empty.
            transactionIdResult.txId
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            // Inside the first lambda, it is the caught throwable. So a needOpenBankingAgreement
            // code ends in onFailure with that same exception here, unlike in initQrBridge.
            handleErrorResult(it, { onFailure(it) }, onMaintenance, onFailure)
        }
    }

    private suspend fun getAllBankAccount(): WelriTecPaymentsBankAccountList {
        val all = getAllBankAccountUseCase.execute()
        // With no account chosen, the util works from the full fetched list. Only the returned
        // list is kept; the first component is dropped.
        val (_, accountList) = BankAccountSelectionUtil.selectAutoChargeAccount(
            bankAccount = null,
            bankAccountList = all,
            bankAccountCache = bankAccountCache,
            paymentInMemoryRepository = paymentInMemoryRepository
        )
        return accountList
    }

    private suspend fun getExQrAgreement(linkage: String): Boolean = getExQrAgreementUseCase.execute(linkage)

    private suspend fun postExQrAgreement(linkage: String): Boolean =
        postExQrAgreementUseCase.execute(linkage)

    private suspend fun getNPayLinkageTitleResource(linkage: String): String =
        getNPayLinkageTitleResourceUseCase.execute(linkage)

    private suspend fun postExQrOtcValidation(
        otc: String,
        linkage: String,
        authResult: WelriTecPaymentAuthResult
    ): ExQrOtcValidation = postExQrOtcValidationUseCase.execute(
        NPayExQrOtc(
            otc = otc,
            linkage = linkage,
            authVersion = authResult.authVersion,
            authToken = authResult.authToken
        )
    )

    private suspend fun postExQrTransactionId(request: NPayExQrTxIdRequest): NPayExQrTransactionId =
        postExQrTransactionIdUseCase.execute(request)

    private fun handleErrorResult(
        throwable: Throwable,
        onNeededOpenBankAgreement: () -> Unit,
        onMaintenance: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Only PayApiException result codes are inspected, by exact string match.
        // MaintenanceOngoing passes resultMessage on, and any other code or exception type goes to
        // onFailure.
        if (throwable is PayApiException) {
            when (throwable.resultCode) {
                "needOpenBankingAgreement" -> onNeededOpenBankAgreement()
                "MaintenanceOngoing" -> onMaintenance(throwable.resultMessage)
                else -> onFailure(throwable)
            }
        } else {
            onFailure(throwable)
        }
    }

    fun initQrBridge(
        linkage: String,
        otc: String,
        onNeededAgreement: () -> Unit,
        onNeededOpenBankAgreement: () -> Unit,
        onMaintenance: (String) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = viewModelScope.launch {
        runCatching {
            val exQrAgreement = getExQrAgreement(linkage)
            // The list is stored before the agreement check, so it is refreshed even when
            // onNeededAgreement follows. If the agreement call throws, the list is left unchanged.
            _bankAccountList.value = getAllBankAccount()
            if (!exQrAgreement) {
                onNeededAgreement()
                return@launch
            }
            // The returned authVersion and authToken become part of the NPayExQrOtc request built
            // in postExQrOtcValidation.
            val authResult = PaymentPhoneAuthUtil.authenticatePhoneNumber(
                simSubscriptionManager,
                createCryptoManager(),
                coreAppConfig,
                true
            )
            postExQrOtcValidation(otc, linkage, authResult)
        }.onSuccess {
            _bridgeResult.emit(it)
        }.onFailure {
            handleErrorResult(it, onNeededOpenBankAgreement, onMaintenance, onFailure)
        }
    }

    /**
     * Each call starts a new request. Overlapping calls emit in completion order, and the last one
     * to finish sets the title.
     */
    fun loadLinkageTitle(linkage: String) = viewModelScope.launch {
        runCatching {
            getNPayLinkageTitleResource(linkage)
        }.onSuccess {
            _linkageTitle.emit(
                NPayExQrLinkageTitleResult(
                    isInit = false,
                    isSuccess = true,
                    title = it
                )
            )
        }.onFailure {
            // On failure the title stays empty and isSuccess is false; isInit is false in both
            // branches, as the load has run.
            _linkageTitle.emit(
                NPayExQrLinkageTitleResult(
                    isInit = false,
                    isSuccess = false,
                    title = ""
                )
            )
        }
    }

    /**
     * Runs synchronously on the caller's thread and replaces the stored list with the one the util
     * returns for the newly chosen account.
     */
    fun updateBankAccount(newBankAccount: WelriTecPaymentsBankAccount) {
        val (_, accountList) = BankAccountSelectionUtil.selectAutoChargeAccount(
            bankAccount = newBankAccount,
            bankAccountList = _bankAccountList.value,
            bankAccountCache = bankAccountCache,
            paymentInMemoryRepository = paymentInMemoryRepository
        )
        _bankAccountList.value = accountList
    }

    /**
     * Reloads through the same path initQrBridge uses, but without the agreement check or error
     * callbacks.
     */
    fun updateBankAccountList() = viewModelScope.launch {
        _bankAccountList.value = getAllBankAccount()
    }

    /**
     * Delegates the point refresh, handing the refresher this ViewModel's scope.
     */
    fun refreshPayPoint() = payPointRefresher.updateNPayAndSelbeLorPoint(viewModelScope)
}
