package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ProceedPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.ui.MpmState
import app.currency.CurrencyFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.PaySession
import app.mpm.alipay.PaymentMethod

/**
 * Every lateinit property must be assigned before proceedPayment runs; reading one that is still
 * unassigned throws UninitializedPropertyAccessException.
 */
class MpmPaymentViewModel : ViewModel() {
    lateinit var events: MutableStateFlow<MpmState>
    lateinit var paymentStatus: StateFlow<MpmPaymentStatus?>
    lateinit var amount: StateFlow<Long?>
    lateinit var dialogState: MutableStateFlow<MpmReceipt?>
    lateinit var dialogEvents: StateFlow<MpmReceipt?>
    lateinit var loading: MutableStateFlow<Boolean>
    lateinit var sessionConnectionInfoUseCase: GetMpmSessionConnectionInfoUseCase
    lateinit var locationServiceAgreementUseCase: GetMpmLocationBasedServiceAgreementUseCase
    lateinit var proceedPaymentUseCase: ProceedPaymentUseCase
    lateinit var pointDrawOneMoreUseCase: PostMpmPointDrawOneMoreUseCase
    lateinit var reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase
    lateinit var exchangeRateUseCase: GetMpmPaymentExchangeRateUseCase
    lateinit var overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase
    lateinit var identifyOverseasUseCase: IdentifyOverseasMpmUseCase
    lateinit var decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin?>
    var completionCallback: (() -> Unit)? = null

    // Sends the payment to the partner of the pre-payment session and publishes the outcome.
    fun proceedPayment(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        mpmPrePayment: PaySession,
        mpmPartnerType: MpmPartnerType
    ) = viewModelScope.launch {
        // WaitingState is emitted before the partner call, so observers are in the waiting state
        // for the whole request.
        events.emit(MpmState.WaitingState)

        // runCatching catches every Throwable, so an exception from building a request or from any
        // use case ends in onFailure.
        runCatching {
            // Alipay and Gln send a null receipt token when sessionKey is null or empty, while
            // UnionPay passes sessionKey unchanged, including an empty one.
            when (mpmPrePayment) {
                is PaySession.NPay -> proceedPaymentUseCase.execute(
                    buildPaymentRequest(mpmPrePaymentRequest, mpmPrePayment),
                )
                is PaySession.Alipay -> alipayPaymentUseCase.execute(
                    AlipayMpmPaymentRequest(
                        alipayPaymentId = mpmPrePayment.paymentIdText,
                        encodingReceiptToken = if (!mpmPrePayment.sessionKey.isNullOrEmpty()) mpmPrePayment.sessionKey else null,
                    ),
                )
                is PaySession.UnionPay -> unionPayPaymentUseCase.execute(
                    UnionPayMpmPaymentRequest(
                        unionPayPaymentId = mpmPrePayment.paymentIdText,
                        amount = if (CurrencyFormatter.getFractionDigits(mpmPrePaymentRequest.currencyValue) > 0) {
                            // For a currency with 2 fraction digits, the decimal amount is sent,
                            // for example 12.5.
                            mpmPrePaymentRequest.amountDoubleValue
                        } else {
                            // For a currency with 0 fraction digits, the whole amount is sent as a
                            // Long, for example 1250.
                            mpmPrePaymentRequest.amountLong
                        },
                        accountId = mpmPrePaymentRequest.autoChargeValue?.let { it.accountKey },
                        bankCode = mpmPrePaymentRequest.autoChargeValue?.let { it.bankCode },
                        encodingReceiptToken = mpmPrePayment.sessionKey,
                    ),
                )
                is PaySession.Gln -> overseasPaymentUseCase.execute(
                    OverseasMpmPaymentRequest(
                        overseasPartnerPaymentId = mpmPrePayment.paymentIdText,
                        encodingReceiptToken = if (!mpmPrePayment.sessionKey.isNullOrEmpty()) mpmPrePayment.sessionKey else null,
                    ),
                )
            }
        }.onSuccess { proceedPayment ->
            paymentIdState.emit(proceedPayment.paymentId)
            // The payment id is published before this branch, so it is set whichever partner
            // approved.
            when (proceedPayment) {
                is PaymentMethod.Alipay -> startReceiptPayment(mpmPartnerType, proceedPayment.paymentId)
                is PaymentMethod.UnionPay -> {
                    // An empty external payment id skips the receipt flow, and the payment is
                    // reported as a success whose receipt failed.
                    if (proceedPayment.externalPaymentIdRaw.isNotEmpty()) {
                        startReceiptPayment(
                            partnerType = mpmPartnerType,
                            paymentId = proceedPayment.externalPaymentIdRaw,
                            receipt = proceedPayment.receiptRaw,
                        )
                    } else {
                        // The status is published before FinishedState, so it is already set when
                        // observers react to the finish.
                        paymentStatusState.emit(MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT)
                        events.emit(MpmState.FinishedState(proceedPayment.receiptRaw))
                        receiptState.emit(proceedPayment.receiptRaw)
                    }
                }
                is PaymentMethod.Gln -> startReceiptPayment(mpmPartnerType, proceedPayment.paymentId)
                is PaymentMethod.NPay -> setCancelCallback(
                    ProceedPaymentCancelCallback(
                        mpmPaymentViewModel = this@MpmPaymentViewModel,
                        request = mpmPrePaymentRequest,
                        info = proceedPayment,
                    ),
                )
            }
            Logger.d("[MPM] 결제 승인 paymentId: ${proceedPayment.paymentId}")
        }.onFailure { t ->
            paymentStatusState.emit(MpmPaymentStatus.FAIL_TO_PAYMENT)
            // The failure status comes before ErrorState, in the same order as the success path.
            events.emit(MpmState.ErrorState(t))
            reportApiError("proceedPayment", t)
        }
    }

}
