/*
 * Holds the UI state for charging a transport card. It reserves one-time or automatic charges,
 * confirms a reserve result that comes back as a scheme-prefixed string, loads the one-time limit
 * and the auto-charge link state, and ends auto charge. Each public method launches a coroutine in
 * viewModelScope, calls one use case and writes the outcome into a private MutableStateFlow, which
 * the screen reads through a read-only property at the bottom. The usual path is reserve, then
 * confirm with the returned string, with confirmResultFlow carrying the final outcome; reserve
 * failures also push Fail there.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import ai.ezl.card.BankLinkState
import ai.ezl.card.EzlChargeReserveInfo
import ai.ezl.card.TransportChargeAmount
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import com.pririnor.welritec.core.extension.defaultJson
import com.pririnor.welritec.core.extension.urlDecode
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.transport.data.TransportStateStore
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeConfirmResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeReserveResult
import com.pririnor.welritec.payments.transport.domain.entity.EzlChargeType
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmNPayChargeUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlChargeAmountLimitUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlFeeInfoUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoStateUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.ReserveNPayChargeUseCase
import com.pririnor.welritec.payments.transport.domain.usecase.TerminateEzlAutoChargeUseCase
import com.pririnor.welritec.payments.transport.exception.EzlChargeFailedException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import payment.request.ReserveNPayChargeRequest
import payment.request.TerminateEzlAutoChargeRequest

/**
 * Use cases are injected. TransportStateStore is only read here, each time as a one-off snapshot
 * of its user info flow, so later changes to that info are not seen until a method runs again.
 */
class TransportChargeViewModel @Inject constructor(
    private val reserveNPayChargeUseCase: ReserveNPayChargeUseCase,
    private val confirmNPayChargeUseCase: ConfirmNPayChargeUseCase,
    private val getEzlFeeInfoUseCase: GetEzlFeeInfoUseCase,
    private val getEzlChargeAmountLimitUseCase: GetEzlChargeAmountLimitUseCase,
    private val terminateEzlAutoChargeUseCase: TerminateEzlAutoChargeUseCase,
    private val getNPayTransportAutoChargeSettingsUseCase: GetEzlUserInfoStateUseCase,
    private val transportMemoryRepository: TransportStateStore,
) : ViewModel() {

    private val mutableOneTimeCharge = MutableStateFlow(EzlChargeReserveInfo.EMPTY)
    private val oneTimeCharge = mutableOneTimeCharge.asStateFlow()

    private val mutableAutoCharge = MutableStateFlow(EzlChargeReserveInfo.EMPTY)
    private val autoCharge = mutableAutoCharge.asStateFlow()

    private val mutableConfirmResult = MutableStateFlow<EzlChargeConfirmResult>(EzlChargeConfirmResult.Empty)
    private val confirmResult = mutableConfirmResult.asStateFlow()

    private val mutableChargeType = MutableStateFlow(EzlChargeType.ONE_TIME_CHARGE)
    private val chargeType = mutableChargeType.asStateFlow()

    private val mutableAmount = MutableStateFlow(10000)
    private val amount = mutableAmount.asStateFlow()

    // -2 while the limit is being loaded, -1 when loading failed
    private val mutableMaxAmount = MutableStateFlow(-2)
    private val maxAmount = mutableMaxAmount.asStateFlow()

    /**
     * Pairs the full list of base-amount options with the selected index. The default index 1
     * matches the fallback in getAutoChargeBaseAmount, so the two must stay in step.
     */
    private val mutableAutoChargeBaseAmount = MutableStateFlow(TransportChargeAmount.AUTO_RECHARGE_BALANCE_OPTIONS to 1)
    private val autoChargeBaseAmount = mutableAutoChargeBaseAmount.asStateFlow()

    /**
     * Same shape for the charge amount, with index 0 as the default.
     */
    private val mutableAutoChargeAmount = MutableStateFlow(TransportChargeAmount.AUTO_RECHARGE_AMOUNT_OPTIONS to 0)
    private val autoChargeAmount = mutableAutoChargeAmount.asStateFlow()

    /**
     * Results of terminateAutoCharge are sent on this shared flow as events rather than held as
     * state: true on success, false on failure.
     */
    private val autoChargeTerminatedEvents = SharedFlowFactory.createDropOldestFlow<Boolean>()
    private val autoChargeTerminated = autoChargeTerminatedEvents.asSharedFlow()

    /**
     * Starts as Linking, so the screen shows a loading state until getAutoChargeSettings reports.
     */
    private val mutableAutoChargeSettings = MutableStateFlow<BankLinkState>(BankLinkState.Linking)
    private val autoChargeSettings = mutableAutoChargeSettings.asStateFlow()

    /**
     * Both selections are seeded from stored user info as soon as the view model is created.
     */
    init {
        getAutoChargeBaseAmount()
        getAutoChargeAmount()
    }

    /**
     * The string is parsed only to check its code. The confirm use case still receives the raw,
     * unparsed string.
     */
    fun confirmNPayCharge(reserveResultData: String) =
        viewModelScope.launch {
            runCatching {
                with(parseReserveResult(reserveResultData)) {
                    // A non-zero code stops the flow before the confirm call. The exception
                    // carries the parsed result so that onFailure can show its decoded message.
                    if (with(EzlChargeReserveResult) { isZeroCode() }.not()) {
                        throw EzlChargeFailedException(result = this, responseMessage = responseMessage)
                    }
                }

                confirmNPayChargeUseCase.execute(reserveResultData)
            }.onSuccess {
                mutableConfirmResult.emit(it)
            }.onFailure {
                // Only the code check yields FailWithMessage. Parse errors and use case errors
                // fall through to the generic Fail.
                mutableConfirmResult.emit(
                    if (it is EzlChargeFailedException) {
                        EzlChargeConfirmResult.FailWithMessage(it.result.responseMessage)
                    } else {
                        EzlChargeConfirmResult.Fail
                    },
                )
                Logger.d("confirmNPayCharge onFailure : $it")
            }
        }

    private fun parseReserveResult(reserveResultData: String): EzlChargeReserveResult {
        // Any string that does not start with transportScheme is treated as auto charge. If it
        // starts with neither prefix, substringAfter finds no delimiter and returns the whole
        // string, which is then decoded as is.
        val scheme = if (reserveResultData.startsWith(transportScheme).not())
            autoTransportScheme
        else transportScheme

        // The payload is URL-decoded once before JSON parsing, and responseMessage is decoded
        // again afterwards, so the message must arrive encoded twice inside the payload.
        return reserveResultData.substringAfter(scheme).urlDecode().let {
            defaultJson.decodeFromString<EzlChargeReserveResult>(it).let {
                it.copy(responseMessage = it.responseMessage.urlDecode())
            }
        }
    }

    fun getAutoChargeAmount() =
        viewModelScope.launch {
            val amount = transportMemoryRepository.observeEzlUserInfo().value.autoChargeAmount
            // Example: if the stored amount equals the third option's amount, the index is 2. If
            // no option matches, indexOfFirst gives -1 and index 0 is selected.
            val selected =
                TransportChargeAmount.AUTO_RECHARGE_AMOUNT_OPTIONS.indexOfFirst { it.amount == amount }
                    .let { if (it == -1) 0 else it }
            mutableAutoChargeAmount.emit(
                TransportChargeAmount.AUTO_RECHARGE_AMOUNT_OPTIONS to selected,
            )
        }

    fun getAutoChargeBaseAmount() =
        viewModelScope.launch {
            val amount = transportMemoryRepository.observeEzlUserInfo().value.autoChargeBaseAmount
            // An unmatched amount falls back to index 1 here, not 0, matching the initial value of
            // mutableAutoChargeBaseAmount.
            val selected =
                TransportChargeAmount.AUTO_RECHARGE_BALANCE_OPTIONS.indexOfFirst { it.amount == amount }
                    .let { if (it == -1) 1 else it }
            mutableAutoChargeBaseAmount.emit(
                TransportChargeAmount.AUTO_RECHARGE_BALANCE_OPTIONS to selected,
            )
        }

    fun getAutoChargeSettings() =
        viewModelScope.launch {
            runCatching {
                // When auto charge is not set, no request is made and Linking is not emitted; the
                // result is LinkFailed straight away.
                if (transportMemoryRepository.observeEzlUserInfo().value.isAutoChargeSet.not()) {
                    BankLinkState.LinkFailed
                } else {
                    // Linking is emitted again before the request, so a repeated call shows
                    // loading again.
                    mutableAutoChargeSettings.emit(BankLinkState.Linking)
                    // A null result from the use case is also treated as LinkFailed.
                    getNPayTransportAutoChargeSettingsUseCase.execute() ?: BankLinkState.LinkFailed
                }
            }.onSuccess {
                mutableAutoChargeSettings.emit(it)
            }.onFailure {
                // Only a payments API error with result code NotFound counts as LinkFailed. Any
                // other failure becomes Unlinked.
                if (it is WelriTecPaymentsApiException && it.resultCode == "NotFound")
                    mutableAutoChargeSettings.emit(BankLinkState.LinkFailed)
                else
                    mutableAutoChargeSettings.emit(BankLinkState.Unlinked)
                Logger.d("getAutoChargeSettings onFailure : $it")
            }
        }

    fun getOneTimeChargeMaximumAmount() =
        viewModelScope.launch {
            runCatching {
                // Resetting to -2 at the start marks loading on each call, so a retry after -1
                // shows loading again.
                mutableMaxAmount.emit(-2)
                getEzlChargeAmountLimitUseCase.execute()
            }.onSuccess {
                mutableMaxAmount.emit(it.oneTimeChargeLimitAmount)
            }.onFailure {
                mutableMaxAmount.emit(-1)
                Logger.d("getOneTimeChargeMaximumAmount onFailure : $it")
            }
        }

    // 교통카드 자동충전 예약
    fun reserveNPayAutoCharge(
        amount: Int,
        chargeType: EzlChargeType,
        autoChargeBaseAmount: Int,
    ) = viewModelScope.launch {
        // Fee details come from the first fee info entry for this amount. Whatever first() throws
        // when there is none is caught below like any request failure. Auto charge uses
        // autoChargeFee along with the given type's codes and base amount.
        runCatching {
            getEzlFeeInfoUseCase.execute(amount).first().let {
                reserveNPayChargeUseCase.execute(
                    ReserveNPayChargeRequest(
                        amount,
                        it.autoChargeFee,
                        it.merchantCode,
                        it.cardCorpKey,
                        chargeType.typeCode,
                        chargeType.autoChargeActionType,
                        autoChargeBaseAmount,
                    ),
                )
            }
        }.onSuccess { response ->
            mutableChargeType.emit(chargeType)
            // The stored reserve info takes the requested amount in place of whatever amount the
            // response holds.
            response.copy(amount = amount).let {
                mutableAutoCharge.emit(it)
            }
        }.onFailure {
            // Besides marking the reserve as ERROR, a failure sets confirmResult to Fail, so a
            // screen waiting on confirmResultFlow ends without a confirm step.
            mutableAutoCharge.emit(EzlChargeReserveInfo.ERROR)
            mutableConfirmResult.emit(EzlChargeConfirmResult.Fail)
            Logger.d("reserveNPayAutoCharge onFailure : $it")
        }
    }

    // 교통카드 일회성충전 예약
    fun reserveNPayOneTimeCharge(amount: Int) =
        viewModelScope.launch {
            runCatching {
                // A one-time charge uses prepaidFee instead of autoChargeFee, sends the
                // ONE_TIME_CHARGE codes and passes 0 as the base amount.
                getEzlFeeInfoUseCase.execute(amount).first().let {
                    reserveNPayChargeUseCase.execute(
                        ReserveNPayChargeRequest(
                            amount,
                            it.prepaidFee,
                            it.merchantCode,
                            it.cardCorpKey,
                            EzlChargeType.ONE_TIME_CHARGE.typeCode,
                            EzlChargeType.ONE_TIME_CHARGE.autoChargeActionType,
                            0,
                        ),
                    )
                }
            }.onSuccess {
                // chargeType changes only on success, so after a failure it still holds the type
                // of the last successful reserve.
                mutableChargeType.emit(EzlChargeType.ONE_TIME_CHARGE)

                it.copy(amount = amount).let {
                    mutableOneTimeCharge.emit(it)
                }
            }.onFailure {
                Logger.d("reserveNPayAutoCharge onFailure : $it")

                mutableOneTimeCharge.emit(EzlChargeReserveInfo.ERROR)
                mutableConfirmResult.emit(EzlChargeConfirmResult.Fail)
            }
        }

    /**
     * Only the index changes and the option list is kept. The position is not range-checked, so it
     * must be a valid index of the list, or selectedAutoChargeAmount will throw.
     */
    fun setAutoChargeAmount(selectedPosition: Int) =
        viewModelScope.launch {
            mutableAutoChargeAmount.emit(
                mutableAutoChargeAmount.value.copy(second = selectedPosition),
            )
        }

    /**
     * Works like setAutoChargeAmount, for the base-amount selection, with the same index
     * requirement.
     */
    fun setAutoChargeBaseAmount(selectedPosition: Int) =
        viewModelScope.launch {
            mutableAutoChargeBaseAmount.emit(
                mutableAutoChargeBaseAmount.value.copy(second = selectedPosition),
            )
        }

    /**
     * Overwrites confirmResult with whatever the caller passes, skipping the parse and code check
     * in confirmNPayCharge.
     */
    fun setNPayChargeResult(result: EzlChargeConfirmResult) =
        viewModelScope.launch {
            mutableConfirmResult.emit(result)
        }

    fun terminateAutoCharge() =
        viewModelScope.launch {
            runCatching {
                // The merchant number and key of the current auto charge are read from the stored
                // user info snapshot at call time.
                with(transportMemoryRepository.observeEzlUserInfo().value) {
                    terminateEzlAutoChargeUseCase
                        .execute(
                            param =
                                TerminateEzlAutoChargeRequest(
                                    merchantNo = autoChargeMerchantNo,
                                    merchantCardCorpKey = autoChargeMerchantKey,
                                ),
                        )
                }
            }.onSuccess {
                autoChargeTerminatedEvents.emit(true)
            }.onFailure {
                autoChargeTerminatedEvents.emit(false)
                Logger.d("terminateAutoCharge onFailure : $it")
            }
        }

    companion object {
        /**
         * parseReserveResult checks for transportScheme and otherwise strips autoTransportScheme
         * before decoding.
         */
        const val transportScheme = "nvrpaysttrst://"
        const val autoTransportScheme = "nvrpayautosttregrst://"
    }

    /**
     * Read-only views of the private flows, for the screen to collect.
     */
    val autoChargeAmountFlow: StateFlow<Pair<List<TransportChargeAmount>, Int>>
        get() = autoChargeAmount

    val autoChargeBaseAmountFlow: StateFlow<Pair<List<TransportChargeAmount>, Int>>
        get() = autoChargeBaseAmount

    val autoChargeFlow: StateFlow<EzlChargeReserveInfo>
        get() = autoCharge

    val autoChargeSettingsFlow: StateFlow<BankLinkState>
        get() = autoChargeSettings

    val confirmResultFlow: StateFlow<EzlChargeConfirmResult>
        get() = confirmResult

    val chargeTypeFlow: StateFlow<EzlChargeType>
        get() = chargeType

    val oneTimeChargeFlow: StateFlow<EzlChargeReserveInfo>
        get() = oneTimeCharge

    val maxAmountFlow: StateFlow<Int>
        get() = maxAmount

    val amountFlow: StateFlow<Int>
        get() = amount

    val autoChargeTerminatedFlow: SharedFlow<Boolean>
        get() = autoChargeTerminated

    /**
     * Reads the selected option from the current state at once; List indexing throws if the stored
     * index is outside the option list.
     */
    val selectedAutoChargeAmount: TransportChargeAmount
        get() = mutableAutoChargeAmount.value.let { it.first[it.second] }

    /**
     * Same lookup for the base-amount selection, with the same index requirement.
     */
    val selectedAutoChargeBaseAmount: TransportChargeAmount
        get() = mutableAutoChargeBaseAmount.value.let { it.first[it.second] }
}
