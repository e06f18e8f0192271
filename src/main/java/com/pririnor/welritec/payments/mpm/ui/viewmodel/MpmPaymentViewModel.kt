package com.pririnor.welritec.payments.mpm.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.pririnor.welritec.payments.core.cache.WelriTecPaymentsCache
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsCreateSessionKeyUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsGetRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.core.domain.usecase.WelriTecPaymentsUpdateRightAwayPayStatusUseCase
import com.pririnor.welritec.payments.core.point.WelriTecPaymentsPointJobFactory
import com.pririnor.welritec.payments.core.session.PaymentSessionManager
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayClient
import com.pririnor.welritec.payments.mpm.alipay.WelriTecAlipayDecoder
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPartnerType
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPaymentStatus
import com.pririnor.welritec.payments.mpm.domain.entity.MpmPhoneNumberValidationState
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardList
import com.pririnor.welritec.payments.mpm.domain.entity.PaymentOption
import com.pririnor.welritec.payments.mpm.domain.usecase.GetBankAccountListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetCreditCardListUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetEstimatedPointUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmBottomBannerResourceUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmLocationBasedServiceAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmPaymentExchangeRateUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetMpmSessionConnectionInfoUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetOverseasPaymentAgreementUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetSessionStateUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.GetUnionPayMerchantInfoUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyAlipayCodeValueUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.IdentifyOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostAlipayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawOneMoreUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmPointDrawUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostMpmReceiptUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostOverseasMpmPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayAuthCodeUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.PostUnionPayPrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ProceedPaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ReserveOverseasMpmUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.ValidatePrePaymentUseCase
import com.pririnor.welritec.payments.mpm.domain.usecase.VerifyUnionPayCodeValueUseCase
import com.pririnor.welritec.payments.mpm.secure.MpmCountryProvider
import com.pririnor.welritec.payments.mpm.secure.MpmPhoneNumberChecker
import com.pririnor.welritec.payments.mpm.ui.MpmState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.DrawEffect
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmPaymentExchangeRate
import app.mpm.alipay.MpmReceipt
import mpmmodel.MpmScanResult
import app.mpm.alipay.PointState
import uikit.UiMessage

// This file holds part of the view model for the MPM payment flow: its companion constants,
// its use cases and collaborators, and the state and event flows it exposes to the UI.
internal class MpmPaymentViewModel(
    private val cache: WelriTecPaymentsCache,
    private val pointLoader: WelriTecPaymentsPointJobFactory,
    private val sessionManager: PaymentSessionManager,
    private val alipayHelper: WelriTecAlipayClient,
    private val phoneNumberChecker: MpmPhoneNumberChecker,
    private val countryProvider: MpmCountryProvider,
    private val bankAccountListUseCase: GetBankAccountListUseCase,
    private val creditCardListUseCase: GetCreditCardListUseCase,
    private val locationServiceAgreementUseCase: GetMpmLocationBasedServiceAgreementUseCase,
    private val reserveMpmUseCase: ReserveMpmUseCase,
    private val validatePrePaymentUseCase: ValidatePrePaymentUseCase,
    private val proceedPaymentUseCase: ProceedPaymentUseCase,
    private val postReceiptUseCase: PostMpmReceiptUseCase,
    private val pointDrawUseCase: PostMpmPointDrawUseCase,
    private val pointDrawOneMoreUseCase: PostMpmPointDrawOneMoreUseCase,
    private val sessionStateUseCase: GetSessionStateUseCase,
    private val sessionConnectionInfoUseCase: GetMpmSessionConnectionInfoUseCase,
    private val updateRightAwayPayStatusUseCase: WelriTecPaymentsUpdateRightAwayPayStatusUseCase,
    private val getRightAwayPayStatusUseCase: WelriTecPaymentsGetRightAwayPayStatusUseCase,
    private val createSessionKeyUseCase: WelriTecPaymentsCreateSessionKeyUseCase,
    private val bottomBannerResourceUseCase: GetMpmBottomBannerResourceUseCase,
    private val estimatedPointUseCase: GetEstimatedPointUseCase,
    private val identifyAlipayCodeUseCase: IdentifyAlipayCodeValueUseCase,
    private val postAlipayPrePaymentUseCase: PostAlipayPrePaymentUseCase,
    private val postAlipayPaymentUseCase: PostAlipayPaymentUseCase,
    private val issueUnionPayAuthCodeUseCase: PostUnionPayAuthCodeUseCase,
    private val verifyUnionPayCodeUseCase: VerifyUnionPayCodeValueUseCase,
    private val unionPayMerchantInfoUseCase: GetUnionPayMerchantInfoUseCase,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val postUnionPayPaymentUseCase: PostUnionPayPaymentUseCase,
    private val exchangeRateUseCase: GetMpmPaymentExchangeRateUseCase,
    private val overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val identifyOverseasUseCase: IdentifyOverseasMpmUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
    private val overseasPrePayment: PostOverseasMpmPrePaymentUseCase,
    private val postOverseasMpmPaymentUseCase: PostOverseasMpmPaymentUseCase
) : ViewModel() {

    // A public, nullable hook: whoever holds the view model may replace it, and while it is null
    // there is nothing to invoke on completion.
    var completionCallback: (() -> Unit)? = null

    // Each backing flow is private and exposed only through its read-only StateFlow or SharedFlow
    // type, so views observe state while writes stay inside this class.
    private val _uiState = MutableStateFlow<MpmState>(MpmState.Idle)
    val uiState: StateFlow<MpmState> = _uiState
    
    // Being a StateFlow, this keeps only the latest value and drops an update equal to the current
    // one, so setting the same state twice in a row reaches collectors once, and one missed while
    // no collector is active is replaced by the next.
    private val _events = MutableStateFlow<MpmState>(MpmState.Idle)
    val events: StateFlow<MpmState> = _events
    
    // Null until an order form is loaded; collectors should treat null as not yet available rather
    // than empty.
    private val _orderForm = MutableStateFlow<MpmOrderForm?>(null)
    val orderForm: StateFlow<MpmOrderForm?> = _orderForm
    
    private val _paymentResult = MutableStateFlow<MpmReceipt?>(null)
    val paymentResult: StateFlow<MpmReceipt?> = _paymentResult
    
    private val _agreement = MutableStateFlow<AlipayMpmIdentification?>(null)
    val agreement: StateFlow<AlipayMpmIdentification?> = _agreement

    private val _exchangeRate = MutableStateFlow<MpmPaymentExchangeRate?>(null)
    val exchangeRate: StateFlow<MpmPaymentExchangeRate?> = _exchangeRate

    private val _partnerType = MutableStateFlow<MpmPartnerType?>(null)
    val partnerType: StateFlow<MpmPartnerType?> = _partnerType

    // With no replay and no extra buffer, emit suspends until every active collector takes the
    // effect and, with no collector, returns at once and the effect is lost. The UI must collect
    // before draw results come in.
    private val _drawEffect = MutableSharedFlow<DrawEffect>()
    val drawEffect: SharedFlow<DrawEffect> = _drawEffect

    // Starts false; the UI shows no loading indicator until work begins.
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _phoneNumberValidationState = MutableStateFlow<MpmPhoneNumberValidationState?>(null)
    val phoneNumberValidationState: StateFlow<MpmPhoneNumberValidationState?> = _phoneNumberValidationState

    private val _creditCardList = MutableStateFlow<NPayCreditCardList?>(null)
    val creditCardList: StateFlow<NPayCreditCardList?> = _creditCardList

    private val _selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val selectedPaymentOption: StateFlow<PaymentOption?> = _selectedPaymentOption

    // Starts empty rather than null, so an empty list here cannot tell "not loaded" apart from "no
    // options".
    private val _paymentOptions = MutableStateFlow<List<PaymentOption>>(emptyList())
    val paymentOptions: StateFlow<List<PaymentOption>> = _paymentOptions

    // Starts false, so payment stays disabled until this class enables it.
    private val _isPaymentEnabled = MutableStateFlow(false)
    val isPaymentEnabled: StateFlow<Boolean> = _isPaymentEnabled

    private val _paymentStatus = MutableStateFlow<MpmPaymentStatus?>(null)
    val paymentStatus: StateFlow<MpmPaymentStatus?> = _paymentStatus

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    // The amount starts at 0 rather than null, so 0 also stands for "not yet set".
    private val _amount = MutableStateFlow(0L)
    val amount: StateFlow<Long> = _amount

    // Starts at 0, like the amount, before any estimate arrives.
    private val _estimatedPoint = MutableStateFlow(0L)
    val estimatedPoint: StateFlow<Long> = _estimatedPoint

    private val _pointState = MutableStateFlow<PointState?>(null)
    val pointState: StateFlow<PointState?> = _pointState

    private val _uiMessage = MutableStateFlow<UiMessage?>(null)
    val uiMessage: StateFlow<UiMessage?> = _uiMessage

    // Starts false, so the scanner reads as inactive until a scan begins.
    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning

    private val _decodeOrigin = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin?>(null)
    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin?> = _decodeOrigin

    private val _scanResult = MutableStateFlow<MpmScanResult?>(null)
    val scanResult: StateFlow<MpmScanResult?> = _scanResult

    // Holds 0 until a session start time is written; a timeout check against
    // SESSION_TIMEOUT_MILLIS is only meaningful once this is set.
    private var sessionStartedAt: Long = 0L

    companion object {
        /**
         * Evaluated as 15 * 60 = 900, then * 1000L in Long, giving 900,000 ms. Whole-Int
         * arithmetic would fit here too, but the L keeps the constant a Long for comparison
         * against millisecond timestamps.
         */
        const val SESSION_TIMEOUT_MILLIS = 15 * 60 * 1000L // 15 minutes
    }

}
