/*
 * Drives a transport-card refund and withdrawal flow: it loads refund bank accounts together with
 * an RSA key, tracks the chosen account, queries the refundable amount and fee, submits the refund
 * and finally unregisters the card. Results reach the UI through read-only StateFlows, while
 * refund submission and unregistering report back through callbacks. Each public method launches
 * on viewModelScope and returns its Job. isRefundable must have produced a Success before
 * requestRefund, because submitRefund reads the latest refundInfo rather than fetching it again.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.transport.domain.entity.RefundFeeCode
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmEzlWithdrawalUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.DisagreeNPayTransportTermsUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlRsaKeyUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetRefundBankAccountListUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.IsRefundable2UseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SetRefundUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlDataUseCase
import ai.ezl.card.RefundResult
import ai.ezl.card.RsaKey
import ai.ezl.card.SetRefundInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import payment.request.SetRefundRequest
import javax.inject.Inject

internal class TransportRefundWithdrawalMainViewModel @Inject constructor(
    private val getRefundBankAccountListUseCase: GetRefundBankAccountListUseCase,
    private val isRefundable2UseCase: IsRefundable2UseCase,
    private val setRefundUseCase: SetRefundUseCase,
    private val confirmEzlWithdrawalUseCase: ConfirmEzlWithdrawalUseCase,
    private val getRsaKeyUseCase: GetEzlRsaKeyUseCase,
    private val unregisterHceOwnershipUseCase: SyncEzlDataUseCase,
    private val deleteLocalEzlCardUseCase: DeleteLocalEzlCardUseCase,
    private val disagreeNPayTransportTermsUseCase: DisagreeNPayTransportTermsUseCase
): ViewModel() {

    /**
     * Holds WelriTecPaymentsBankAccount.empty until updateSelectedAccount emits a real choice.
     */
    private val _selectedAccount = MutableStateFlow(WelriTecPaymentsBankAccount.empty)
    val selectedAccount: StateFlow<WelriTecPaymentsBankAccount> = _selectedAccount.asStateFlow()

    /**
     * Starts at SUCCESS_AGREED, and getBankAccountList resets it to that value before each fetch.
     * Because a StateFlow drops values equal to its current one, observers see only changes such
     * as a switch to FAILURE_AGREED or to a loaded list.
     */
    private val _result = MutableStateFlow(WelriTecPaymentsBankAccountList.SUCCESS_AGREED)
    val result: StateFlow<WelriTecPaymentsBankAccountList> = _result.asStateFlow()

    /**
     * Stays Pending until isRefundable finishes, then holds either the use case's result or an
     * Error wrapping the thrown exception.
     */
    private val _refundInfo = MutableStateFlow<RefundResult>(RefundResult.Pending)
    val refundInfo: StateFlow<RefundResult> = _refundInfo.asStateFlow()

    /**
     * Written only when isRefundable gets a Success, so an Error result leaves the previous amount
     * in place (0 before any success).
     */
    private val _refundableAmount = MutableStateFlow(0)
    val refundableAmount: StateFlow<Int> = _refundableAmount.asStateFlow()

    private val _fee = MutableStateFlow(0)
    val fee: StateFlow<Int> = _fee.asStateFlow()

    /**
     * Stays RsaKey.EMPTY until a bank account list has loaded, because the key is only published
     * together with a successful list.
     */
    private val _ezlKey = MutableStateFlow(RsaKey.EMPTY)
    val ezlKey: StateFlow<RsaKey> = _ezlKey.asStateFlow()

    private suspend fun deleteLocalCard() {
        deleteLocalEzlCardUseCase.execute()
    }

    private suspend fun disagreeTransportTerms() {
        disagreeNPayTransportTermsUseCase.execute()
    }

    private suspend fun fetchEzlRsaKey(): RsaKey {
        return getRsaKeyUseCase.execute()
    }

    private suspend fun fetchBankAccountList(ezlRsaKey: RsaKey): WelriTecPaymentsBankAccountList {
        return getRefundBankAccountListUseCase.execute(ezlRsaKey)
    }

    /**
     * Fetches the key first because the list request needs it, and the pair carries the key out of
     * runCatching. A throw from either call emits FAILURE_AGREED and leaves ezlKey unchanged.
     */
    fun getBankAccountList(): Job = viewModelScope.launch {
        runCatching {
            _result.emit(WelriTecPaymentsBankAccountList.SUCCESS_AGREED)
            val ezlRsaKey = fetchEzlRsaKey()
            fetchBankAccountList(ezlRsaKey) to ezlRsaKey
        }.onSuccess { (result, ezlRsaKey) ->
            _ezlKey.emit(ezlRsaKey)
            _result.emit(result)
        }.onFailure {
            _result.emit(WelriTecPaymentsBankAccountList.FAILURE_AGREED)
        }
    }

    fun updateSelectedAccount(selectedAccount: WelriTecPaymentsBankAccount): Job = viewModelScope.launch {
        _selectedAccount.emit(selectedAccount)
    }

    private suspend fun requestFee(refundFeeCode: RefundFeeCode): RefundResult {
        return isRefundable2UseCase.execute(refundFeeCode)
    }

    /**
     * Asks with REQUEST_FEE. Any returned result is published to refundInfo, but only a Success
     * updates the amount and fee. A thrown exception is logged and published as
     * RefundResult.Error.
     */
    fun isRefundable(): Job = viewModelScope.launch {
        runCatching { requestFee(RefundFeeCode.REQUEST_FEE) }
            .onSuccess { refundInfo ->
                if (refundInfo is RefundResult.Success) {
                    _refundableAmount.emit(refundInfo.refundableAmount)
                    _fee.emit(refundInfo.refundFeeAmount)
                }
                _refundInfo.emit(refundInfo)
            }.onFailure { error ->
                Logger.error("refund onFailure: ${error.stackTraceToString()}")
                _refundInfo.emit(RefundResult.Error(error))
            }
    }

    private suspend fun submitRefund(selectedAccount: WelriTecPaymentsBankAccount, holderName: String, publicKey: RsaKey) {
        // Reads a snapshot of whatever isRefundable last published, so calling this before that
        // job completes finds Pending.
        val refundInfo = _refundInfo.value
        // Throws IllegalStateException when the snapshot is not Success, and requestRefund turns
        // that into its onFailure callback. The message block also writes an error log entry.
        // After this check the value is smart-cast, so its amount, fee and merchant number can be
        // read.
        check(refundInfo is RefundResult.Success) {
            Logger.error("[transport refund info] - bankCode: ${selectedAccount.bankCode}, accountHolderName: $holderName, maskedAccountNumber: ${selectedAccount.maskedAcctNo}")
            "EzlRefund2Info is not success. $refundInfo"
        }
        Logger.info("[transport refund info] - bankCode: ${selectedAccount.bankCode}, accountHolderName: $holderName, maskedAccountNumber: ${selectedAccount.maskedAcctNo}, refundableAmount: ${refundInfo.refundableAmount} fee: ${refundInfo.refundFeeAmount}")

        // The returned SetRefundInfo is not used, so success here only means that no exception was
        // thrown. The fee sent is the one from the snapshot, and the account number is the
        // account's acctNo.
        setRefund(
            SetRefundRequest(
                bankCode = selectedAccount.bankCode,
                encryptedAccountNumber = selectedAccount.acctNo,
                accountHolderName = holderName,
                pubKey = publicKey.pubNum,
                refundMerchantCode = refundInfo.refundMerchantNo,
                refundFee = refundInfo.refundFeeAmount,
                refundReason = "00"
            )
        )
    }

    fun requestRefund(
        selectedAccount: WelriTecPaymentsBankAccount,
        holderName: String,
        publicKey: RsaKey,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ): Job = viewModelScope.launch {
        // Exceptions from the state check or the use case both end in onFailure, and both
        // callbacks run inside the launched coroutine.
        runCatching { submitRefund(selectedAccount, holderName, publicKey) }
            .onSuccess { onSuccess() }
            .onFailure { error ->
                Logger.error("Failed to refund: $error, ${error.stackTraceToString()}")
                onFailure(error)
            }
    }

    private suspend fun setRefund(setRefundRequest: SetRefundRequest): SetRefundInfo {
        return setRefundUseCase.execute(setRefundRequest)
    }

    private suspend fun confirmWithdrawal() {
        confirmEzlWithdrawalUseCase.execute()
    }

    private suspend fun unregisterHceOwnership() {
        unregisterHceOwnershipUseCase.execute()
    }

    /**
     * The three steps run in order, and the first one that throws skips the rest without undoing
     * earlier steps. For example, if unregisterHceOwnership fails, the withdrawal stays confirmed,
     * the local card is not deleted, and onFailure receives that error.
     */
    fun requestToUnregister(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit): Job = viewModelScope.launch {
        runCatching {
            confirmWithdrawal()
            unregisterHceOwnership()
            deleteLocalCard()
        }.onSuccess { onSuccess() }
            .onFailure { error ->
                Logger.error("Failed to requestToUnregister: $error, ${error.stackTraceToString()}")
                onFailure(error)
            }
    }
}
