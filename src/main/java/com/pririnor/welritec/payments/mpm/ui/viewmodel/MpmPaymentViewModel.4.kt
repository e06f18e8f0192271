package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.mpm.alipay.AlipayFailureMapper
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mpmentity.IdentificationRequest
import app.mpm.alipay.MpmOrderForm

/**
 * Turns a scanned merchant QR code (Alipay or GLN) into an order sheet, an amount-input screen or
 * a failure status.
 */
internal class MpmPaymentViewModel : ViewModel() {

    var pendingAction: (() -> Unit)? = null

    val cache: WelriTecPaymentsCache
    val getCreditCardListUseCase: GetCreditCardListUseCase
    val postUnionPayAuthCodeUseCase: PostUnionPayAuthCodeUseCase
    val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase
    val getOverseasPaymentAgreementUseCase: GetOverseasPaymentAgreementUseCase
    val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase
    val postOverseasMpmPrePaymentUseCase: PostOverseasMpmPrePaymentUseCase

    val uiState: MutableStateFlow<MpmState>
    val uiEvent: MutableStateFlow<MpmState>
    val paymentStatus: StateFlow<MpmPaymentStatus>
    val paymentAmount: StateFlow<Long>
    val isProcessing: MutableStateFlow<Boolean>
    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin>

    companion object

    /**
     * The start state and the identification request are emitted before the lookup, so both are
     * set even when identification fails.
     */
    fun identifyAlipay(codeValue: String): Job = viewModelScope.launch {
        _screenState.emit(MpmState.StartState)
        _identificationRequest.emit(IdentificationRequest(codeValue))
        runCatching {
            identifyAlipayCodeValueUseCase.execute(codeValue)
        }.onSuccess { identification ->
            when (identification.qrCodeType) {
                // An order code already holds a full order form, so it goes straight to the order
                // sheet. Any QR type other than order or entry code is dropped without emitting
                // anything.
                MpmQrCodeType.ORDER_CODE -> _orderSheet.emit(identification.mpmOrderForm)
                MpmQrCodeType.ENTRY_CODE -> _alipayEntryCode.emit(identification)
                else -> Unit
            }
        }.onFailure { throwable ->
            reportApiError("identifyAliPay", throwable)
            // Set before the failure is mapped, so the status is the same on both branches below.
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            // Failures the Alipay SDK can handle are passed back to it; any other failure shows a failed order sheet.
            val failure = AlipayFailureMapper.map(throwable)
            if (failure is AlipayFailureMapper.FailureType.AlipaySdkFailure) {
                // The decode origin is recorded before the error event is emitted.
                recordDecodeOrigin(WelriTecAlipayDecoder.DecodeOrigin.ALIPAY_SDK)
                alipayStore.save(failure.sdkPayload)
                _screenEvent.emit(MpmState.ErrorState(throwable))
            } else {
                _orderSheet.emit(MpmOrderForm.fromError(codeValue, throwable, MpmPartnerType.ALIPAY))
            }
        }
    }

    /**
     * Unlike identifyAlipay, no start state is emitted here, and the request emit sits inside
     * runCatching, so a failure there also takes the failure path.
     */
    fun identifyGln(qrCodeValue: String, countryCode: String): Job = viewModelScope.launch {
        runCatching {
            _identificationRequest.emit(IdentificationRequest(qrCodeValue, countryCode))
            identifyOverseasMpmUseCase.execute(
                IdentifyOverseasMpmUseCase.Param(MpmPartnerType.GLN, countryCode, qrCodeValue),
            )
        }.onSuccess {
            when (it.qrCodeType) {
                MpmQrCodeType.ENTRY_CODE -> {
                    // Loads partner payment data for the form's currency before the amount-input
                    // screen is shown.
                    fetchPartnerPayment(it.mpmOrderForm.currency, MpmPartnerType.GLN)
                    _screenState.emit(MpmState.InputAmountState(it.mpmOrderForm))
                }
                MpmQrCodeType.ORDER_CODE -> {
                    // Uses the code value returned by identification, not the raw scanned string.
                    handleCodeValue(MpmPartnerType.GLN, it.codeValue)
                }
                else -> Unit
            }
        }.onFailure { throwable ->
            reportApiError("identifyGln", throwable)
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _orderSheet.emit(MpmOrderForm.fromError(qrCodeValue, throwable, MpmPartnerType.UNIONPAY))
        }
    }
}
