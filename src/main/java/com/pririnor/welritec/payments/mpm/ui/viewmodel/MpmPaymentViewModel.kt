/*
 * Drives the MPM QR payment flow for the four MpmPartnerType values (NAVERPAY, ALIPAY, UNIONPAY,
 * GLN). It identifies or reserves a scanned code into an MpmOrderForm, loads accounts, cards,
 * points, agreements and banners into the shared cache, and runs the payment. It then follows the
 * payment through a session connection or a receipt action to a finished or error state. Results
 * reach the UI through StateFlows, and many names, public and private, are getter aliases of a few
 * MutableStateFlows (_uiState, _orderForm, _paymentStatus, _partnerType, _event, _paymentId,
 * _kmpBalance), so a write through any alias shows under all of them. Most actions launch in
 * viewModelScope, catch failures with runCatching and log them. They turn failures into
 * FAIL_TO_LOAD_ORDER_SHEET or FAIL_TO_PAYMENT, plus an error order form or an ErrorState.
 */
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import app.mpm.alipay.PaymentResult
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
import welritec.payments.model.AgreementState
import com.pririnor.welritec.core.support.SharedFlowFactory
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import model.AmountFormatter
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.mpm.alipay.AlipayFailureMapper
import com.pririnor.welritec.payments.mpm.domain.entity.MpmQrCodeType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mpmentity.IdentificationRequest
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsDataLoadException
import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import com.pririnor.welritec.payments.mpm.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import welritec.payments.model.CardPreconditionState
import welritec.payments.model.WelriTecPaymentsPaymentPrecondition
import app.mpm.alipay.PaySession
import app.mpm.alipay.PaymentType
import app.mpm.alipay.UpdateRightAwayPayRequest
import android.os.SystemClock
import com.pririnor.welritec.payments.core.exception.WelriTecPaymentsApiException
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import com.pririnor.welritec.payments.mpm.data.exception.MpmPaymentStateException
import com.pririnor.welritec.payments.mpm.data.exception.MpmQrExpiredException
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.PayEntryType
import logging.Logger
import app.mpm.alipay.MpmSessionConnectionInfo
import paymenterror.isPointUnavailableCode
import app.mpm.alipay.AuthCodeResult
import errors.ApiErrorMessages
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import android.icu.util.TimeZone
import app.mpm.alipay.MpmPointDraw
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsFormattedCurrency
import com.pririnor.welritec.payments.core.exception.OpenBankingAgreementRequiredException
import com.pririnor.welritec.payments.mpm.data.model.MpmPaymentMethod
import com.pririnor.welritec.payments.mpm.data.model.MpmReceiptRequest
import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.welritec.payments.mpm.data.model.AlipayMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmPaymentRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmPaymentRequest
import app.currency.CurrencyFormatter
import app.mpm.alipay.PaymentMethod
import app.mpm.alipay.ProvisionState
import welritec.payments.model.OverseasPreconditionState
import com.pririnor.welritec.payments.mpm.data.model.MpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.OverseasMpmReservationRequest
import com.pririnor.welritec.payments.mpm.data.model.UnionPayMpmVerificationRequest
import welritec.payments.model.DrawPrecondition
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import com.pririnor.welritec.payments.core.data.model.WelriTecPaymentsCheckPhoneNumberFailExtras

// This file holds the view model for the MPM payment flow: its companion constants,
// its use cases and collaborators, the state and event flows it exposes to the UI, and the actions behind them.
class MpmPaymentViewModel(
    private val cache: WelriTecPaymentsCache,
    private val pointLoader: WelriTecPaymentsPointJobFactory,
    private val sessionManager: PaymentSessionManager,
    private val alipayHelper: WelriTecAlipayClient,
    private val phoneNumberChecker: MpmPhoneNumberChecker,
    internal val countryProvider: MpmCountryProvider,
    private val bankAccountListUseCase: GetBankAccountListUseCase,
    private val creditCardListUseCase: GetCreditCardListUseCase,
    private val locationServiceAgreementUseCase: GetMpmLocationBasedServiceAgreementUseCase,
    private val reserveMpmUseCase: ReserveMpmUseCase,
    internal val validatePrePaymentUseCase: ValidatePrePaymentUseCase,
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
    internal val alipayPrePaymentUseCase: PostAlipayPrePaymentUseCase,
    private val postAlipayPaymentUseCase: PostAlipayPaymentUseCase,
    private val issueUnionPayAuthCodeUseCase: PostUnionPayAuthCodeUseCase,
    private val verifyUnionPayCodeUseCase: VerifyUnionPayCodeValueUseCase,
    private val unionPayMerchantInfoUseCase: GetUnionPayMerchantInfoUseCase,
    internal val unionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val postUnionPayPaymentUseCase: PostUnionPayPaymentUseCase,
    private val exchangeRateUseCase: GetMpmPaymentExchangeRateUseCase,
    private val overseasAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val identifyOverseasUseCase: IdentifyOverseasMpmUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
    internal val overseasPrePaymentUseCase: PostOverseasMpmPrePaymentUseCase,
    private val postOverseasMpmPaymentUseCase: PostOverseasMpmPaymentUseCase
) : ViewModel() {

    // Run by connectSession when the session reports PaymentSessionState.Progress, after the
    // session is cancelled, and left set afterwards. proceedPayment sets it for an NPay result
    // through setCancelCallback. While it is null, a Progress report only disconnects.
    var completionCallback: (() -> Unit)? = null
    // The single screen-state flow. _events, _effects, _screenState, _screenEvent, uiEvents,
    // getUiEvents(), _viewEvents and drawUiState_ are getters that return this same object. So
    // uiState, events, checkoutState, drawUiState and getUiState() all see every write. As with
    // any StateFlow, a value equal to the current one is not delivered again.
    private val _uiState = MutableStateFlow<MpmState>(MpmState.IdleState)
    val uiState: StateFlow<MpmState> = _uiState.asStateFlow()
    
    // A getter, not a copy: each read returns _uiState itself, which is how the aliases below
    // share one state.
    private val _events get() = _uiState
    val events: StateFlow<MpmState> = _events

    // The current order sheet, starting as MpmOrderForm.EMPTY. Identification, reservation,
    // UnionPay verification and setMpmOrderForm write it through _orderSheet, _alipayOrderState,
    // _sessionResultState, getSessionResultState() and _mpmOrderForm. Error paths replace the old
    // sheet with an MpmOrderForm.fromError.
    private val _orderForm: MutableStateFlow<MpmOrderForm> = MutableStateFlow(MpmOrderForm.EMPTY)
    val orderForm: StateFlow<MpmOrderForm?> = _orderForm

    private val _paymentResult get() = _orderForm

    // Same object as orderForm, typed non-null. isLinkPayment, isPaymoneyPayable, reconnectSession
    // and getOrderId read it at call time.
    val paymentResult: StateFlow<MpmOrderForm> get() = _orderForm
    
    private val _agreement = MutableStateFlow<AlipayMpmIdentification?>(null)

    // Starts as AgreementNotNeeded. It is separate from _kmpBalance, which
    // requireOverseasPaymentAgreement and setAgreement write.
    private val mutableAgreement = MutableStateFlow<AgreementState?>(AgreementState.AgreementNotNeeded)
    val agreement: StateFlow<AgreementState?> = mutableAgreement.asStateFlow()

    // Filled only by getPaymentExchangeRate on success, so after a failed lookup it keeps null or
    // the previous rate. verification exposes the same object.
    private val _exchangeRate = MutableStateFlow<MpmPaymentExchangeRate?>(null)
    val exchangeRate: StateFlow<MpmPaymentExchangeRate?> = _exchangeRate

    // Defaults to ALIPAY until requireOverseasPaymentAgreement or setPartnerType changes it.
    // updateBankAccountList, createPointLoader, requestReceipt, isPartnerSupported and
    // getPointSummary read its value at call time, so it has to be set before they run.
    private val _partnerType = MutableStateFlow(MpmPartnerType.ALIPAY)
    val partnerType: StateFlow<MpmPartnerType> = _partnerType

    private val _drawEffect = MutableSharedFlow<DrawEffect>()
    val drawEffect: SharedFlow<DrawEffect> = _drawEffect

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _phoneNumberValidationState = MutableStateFlow<MpmPhoneNumberValidationState?>(null)
    val phoneNumberValidationState: StateFlow<MpmPhoneNumberValidationState?> = _phoneNumberValidationState

    private val _creditCardList = MutableStateFlow<NPayCreditCardList?>(null)
    val creditCardList: StateFlow<NPayCreditCardList?> = _creditCardList

    private val _selectedPaymentOption = MutableStateFlow<PaymentOption?>(null)
    val selectedPaymentOption: StateFlow<PaymentOption?> = _selectedPaymentOption

    private val _paymentOptions = MutableStateFlow<List<PaymentOption>>(emptyList())
    val paymentOptions: StateFlow<List<PaymentOption>> = _paymentOptions

    private val _isPaymentEnabled = MutableStateFlow(false)
    val isPaymentEnabled: StateFlow<Boolean> = _isPaymentEnabled

    // Starts as CANCELED, and failure paths move it to FAIL_TO_LOAD_ORDER_SHEET or
    // FAIL_TO_PAYMENT. paymentStatusState, getPaymentStatusState(), _mPaymentStatus,
    // mPaymentStatus and getPaymentStatus() all reach this same flow.
    private val _paymentStatus =
        MutableStateFlow<MpmPaymentStatus>(MpmPaymentStatus.CANCELED)
    val paymentStatus: StateFlow<MpmPaymentStatus> =
        _paymentStatus.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message

    private val _amount = MutableStateFlow(0L)
    val amount: StateFlow<Long> = _amount

    private val _estimatedPoint = MutableStateFlow(0L)
    val estimatedPoint: StateFlow<Long> = _estimatedPoint

    private val _pointState = MutableStateFlow<PointState?>(null)
    val pointState: StateFlow<PointState?> = _pointState

    private val _uiMessage = MutableStateFlow<UiMessage?>(null)
    val uiMessage: StateFlow<UiMessage?> = _uiMessage

    private val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning

    private val _decodeOrigin = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin?>(null)

    // Starts as NAVER_PAY_APP and is set again by launchAlipay. It is a different flow from
    // _scanMode, which recordDecodeOrigin writes.
    private val decodeOriginState = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin>(
        WelriTecAlipayDecoder.DecodeOrigin.NAVER_PAY_APP
    )
    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin> = decodeOriginState.asStateFlow()

    private val _scanResult = MutableStateFlow<MpmScanResult?>(null)
    val scanResult: StateFlow<MpmScanResult?> = _scanResult

    private var sessionStartedAt: Long = 0L

    companion object {
        /**
         * 15 × 60 × 1000 = 900000 ms. connectSession builds the same 900000 from its own literal
         * 15 instead of reading this constant, so a change here does not reach the session window.
         */
        const val SESSION_TIMEOUT_MILLIS = 15 * 60 * 1000L // 15 minutes
    }

    private val _effects get() = _uiState
    val checkoutState = _effects.asStateFlow()
    val paymentResultFlow = _orderForm.asStateFlow()

    private val _event: MutableStateFlow<MpmReceipt?> = MutableStateFlow(null)
    val dialogEvents = _event.asStateFlow()

    // Starts as AlipayMpmIdentification.DEFAULT. identifyAlipay replaces it, through
    // _alipayEntryCode, with an ENTRY_CODE identification, whose redirectUrl, userAgent and
    // acDecodeConfig are read by partnerPageUrl and cancelAlipayOrder.
    private val mutableAgreementState = MutableStateFlow(AlipayMpmIdentification.DEFAULT)
    val agreementState: StateFlow<AlipayMpmIdentification> = mutableAgreementState.asStateFlow()

    // Holds the scanned code as an AmountFormatter, with the country when the 5-argument
    // getCreditCardList sets it. identifyUnionPay replaces it for an integration QR.
    // scannedCodeValue, uiEffects, drawOrderSheetState and getPaymentInfo() all read this flow.
    val errorState = MutableStateFlow(AmountFormatter.initial())
    val uiEffects = errorState.asStateFlow()

    private val mutablePartnerType get() = _partnerType
    val partnerTypeFlow = mutablePartnerType.asStateFlow()

    // Created by SharedFlowFactory.createDropOldestFlow. checkSelectedPaymentMethod writes it with
    // tryEmit from a plain function, and paymentPreconditionAlert filters the ShowAlert values out
    // of it.
    private val effects = SharedFlowFactory.createDropOldestFlow<DrawEffect>()
    val _pointEffects = effects.asSharedFlow()
    val loadingState: StateFlow<Boolean> = isLoading

    private val mutablePhoneValidationState = MutableStateFlow(MpmPhoneNumberValidationState.UNKNOWN)
    val phoneValidationState: StateFlow<MpmPhoneNumberValidationState> =
        mutablePhoneValidationState.asStateFlow()

    private val creditCardListFlow = MutableStateFlow(NPayCreditCardList.initial())

    // The chosen payment method, PointMethod until setPaymentMethod replaces it. getSelectedCardId
    // branches on it.
    private val mutableSelectedAccount = MutableStateFlow<PaymentOption>(PaymentOption.PointMethod)
    val paymentMethod = mutableSelectedAccount.asStateFlow()

    private val mutableBankList = MutableStateFlow<List<PaymentOption>>(emptyList())
    val accountList = mutableBankList.asStateFlow()
    val loadingFlow = _isLoading.asStateFlow()
    // Empty until proceedPayment succeeds or emitPaymentId is called, so hasPendingPaymentId()
    // stays false until then. paymentIdState and sessionPaymentId are this same flow.
    private val _paymentId = MutableStateFlow("")
    val paymentId: StateFlow<String?> = _paymentId.asStateFlow()

    // -1 means no session connection has been made yet. connectSession stores the elapsedRealtime
    // of its first call here and measures every later window from it.
    private var cachedRequestId: Long = -1L

    private val _longValueFlow = MutableSharedFlow<Long>()
    private val longValueFlow: SharedFlow<Long> = _longValueFlow.asSharedFlow()

    // drawPointBonus writes the bonus draw amount here, exposed as amountFlow and getMillisFlow().
    // The first draw's amount goes to _pointAmount instead.
    private val pointBalanceState = MutableStateFlow<Long?>(null)
    val amountFlow: StateFlow<Long?> = pointBalanceState.asStateFlow()

    private val exchangeRateState get() = _exchangeRate
    val verification: StateFlow<MpmPaymentExchangeRate?> = exchangeRateState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loading2: StateFlow<Boolean> = loading.asStateFlow()

    // Separate from _bannerInfo, which is the flow getMpmBanner writes.
    private val bannerInfoState = MutableStateFlow<PointState>(
        PointState.Empty
    )
    val bannerInfoFlow: StateFlow<PointState> = bannerInfoState.asStateFlow()

    // Callback kept until it is run from a coroutine
    private var pendingCallback: (() -> Unit)? = null

    // UI state
    private val mutableEvents = MutableStateFlow<MpmState?>(null)

    private val mutableNativeLoginResult = MutableStateFlow<MpmState?>(null)

    // Order form
    private val mutableOrderForm = MutableStateFlow<MpmOrderForm?>(null)
    val orderFormState: StateFlow<MpmOrderForm?> = mutableOrderForm

    // Receipt
    private val mutableIntegratedReceipt = MutableStateFlow<MpmReceipt?>(null)
    val integratedReceipt: StateFlow<MpmReceipt?> = mutableIntegratedReceipt

    private val mutablePointState = MutableStateFlow<PointState?>(null)

    val partnerTypeState: StateFlow<MpmPartnerType> = mutablePartnerType

    // loading
    private val mutableLoadingList = MutableStateFlow<Boolean?>(null)

    // Currently selected account
    private val mutableAccount = MutableStateFlow<PaymentOption?>(null)

    val loadingList: StateFlow<Boolean?> = mutableLoadingList

    // Payment status
    private val mutablePaymentResult = MutableStateFlow<MpmPaymentStatus?>(null)

    private val mutableText = MutableStateFlow<String?>(null)
    val text: StateFlow<String?> = mutableText

    private val mutableSessionStartTime = MutableStateFlow<Long?>(null)

    private val mutableRemainingTime = MutableStateFlow<Long?>(null)

    private val mutableAgreementInfo = MutableStateFlow<AgreementState?>(null)

    private val mutableDecodeOrigin = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin?>(null)

    var pendingAction: (() -> Unit)? = null

    // Further names the flows above are written under.
    private val _screenState get() = _uiState
    private val _screenEvent get() = _uiState
    internal val uiEvents get() = _uiState
    private fun getUiEvents() = _uiState
    private val _orderSheet get() = _orderForm
    private val _alipayOrderState get() = _orderForm
    private val _sessionResultState get() = _orderForm
    private fun getSessionResultState() = _orderForm
    private val _alipayEntryCode get() = mutableAgreementState
    private val _identificationRequest = MutableStateFlow<IdentificationRequest?>(null)
    private val _pointAmount = MutableStateFlow<Long?>(null)
    private val paymentIdState get() = _paymentId
    internal val paymentStatusState get() = _paymentStatus
    private fun getPaymentStatusState() = _paymentStatus
    internal val receiptState get() = _event
    private val _partnerTypeState get() = _partnerType
    // Refers to _kmpBalance, declared further down. As a getter it reads that property on each
    // call, after construction has finished, so the later declaration does not matter.
    private val _navigationState get() = _kmpBalance

    // A state kept back while the screen is stopped; IdleState when there is none.
    private val uiMessages = MutableStateFlow<MpmState>(MpmState.IdleState)

    // True while the pay money notice is waiting to be shown.
    private val paymoneyAlertEvent = MutableStateFlow(false)

    // Lets code outside this class log a failure under a source name through the same logFailure
    // path.
    internal fun reportApiError(source: String, throwable: Throwable) = logFailure(source, throwable)

    /** Sets the callback run when the session reports the payment in progress. */
    fun setCancelCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    // Builds a PostMpmReceiptAction over this view model and runs it inside the caller's
    // coroutine, so proceedPayment waits for the receipt step before logging.
    private suspend fun startReceiptPayment(partnerType: MpmPartnerType, paymentId: String, receipt: MpmReceipt? = null) =
        PostMpmReceiptAction(partnerType, this, paymentId, receipt).execute()

    // The 5-argument getCreditCardList joins the returned Job and then reads _orderForm. So each
    // path here has to leave the order form or uiState settled before the coroutine ends.
    fun identifyAlipay(codeValue: String): Job = viewModelScope.launch {
        // StartState is what the 5-argument getCreditCardList later turns into CompletedState. The
        // request is recorded before the call, so it is kept even when identification fails.
        _screenState.emit(MpmState.StartState)
        _identificationRequest.emit(IdentificationRequest(codeValue))
        runCatching {
            identifyAlipayCodeUseCase.execute(codeValue)
        }.onSuccess { identification ->
            when (identification.qrCodeType) {
                // ORDER_CODE puts the returned form on the order sheet. ENTRY_CODE stores the
                // whole identification in mutableAgreementState. Other code types change nothing
                // and leave uiState at StartState.
                MpmQrCodeType.ORDER_CODE -> _orderSheet.emit(identification.mpmOrderForm)
                MpmQrCodeType.ENTRY_CODE -> _alipayEntryCode.emit(identification)
                else -> Unit
            }
        }.onFailure { throwable ->
            reportApiError("identifyAliPay", throwable)
            // Set on every failure, including the one handed to the Alipay SDK.
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            // Failures the Alipay SDK can handle are passed back to it; any other failure shows a failed order sheet.
            val failure = AlipayFailureMapper.toLaunchResult(throwable)
            // A SuccessResult means the mapper found an SDK action in the failure. The origin is
            // recorded as ALIPAY_SDK on scanOrigin, the payload goes to the client, and the screen
            // gets ErrorState with no error order sheet. The 5-argument getCreditCardList then
            // leaves that ErrorState in place.
            if (failure is AlipayFailureMapper.AlipayLaunchResult.SuccessResult) {
                recordDecodeOrigin(WelriTecAlipayDecoder.DecodeOrigin.ALIPAY_SDK)
                alipayHelper.handleSdkAction(failure.sdkActionPayload)
                _screenEvent.emit(MpmState.ErrorState(throwable))
            } else {
                // The raw scanned code is used as the reserve id of the error form.
                _orderSheet.emit(MpmOrderForm.fromError(codeValue, throwable, MpmPartnerType.ALIPAY))
            }
        }
    }

    // Unlike identifyAlipay, this emits no StartState. When called from the 5-argument
    // getCreditCardList, the final CompletedState depends on uiState already being StartState.
    fun identifyGln(qrCodeValue: String, countryCode: String): Job = viewModelScope.launch {
        runCatching {
            // Recorded inside runCatching, so this emit shares the failure path of the call.
            _identificationRequest.emit(IdentificationRequest(qrCodeValue, countryCode))
            identifyOverseasUseCase.execute(
                IdentifyOverseasMpmUseCase.Param(MpmPartnerType.GLN, countryCode, qrCodeValue),
            )
        }.onSuccess {
            when (it.qrCodeType) {
                MpmQrCodeType.ENTRY_CODE -> {
                    // The rate is fetched and awaited before InputAmountState, so on success the
                    // amount screen opens with exchangeRate already filled. A failed lookup is
                    // silent.
                    getPaymentExchangeRate(it.mpmOrderForm.currency, MpmPartnerType.GLN)
                    _screenState.emit(MpmState.InputAmountState(it.mpmOrderForm))
                }
                MpmQrCodeType.ORDER_CODE -> {
                    // Uses the code value returned by identification, not the raw scanned string.
                    // Joined, so the identification ends with the reserved order sheet in place.
                    reserveOverseasMpm(MpmPartnerType.GLN, it.codeValue).join()
                }
                else -> Unit
            }
        }.onFailure { throwable ->
            reportApiError("identifyGln", throwable)
            // The error form carries the raw qrCodeValue, not the codeValue returned by
            // identification.
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _orderSheet.emit(MpmOrderForm.fromError(qrCodeValue, throwable, MpmPartnerType.GLN))
        }
    }

    private lateinit var orderSheetFlow: StateFlow<AmountFormatter>

    // The branch depends only on the provider type, and a null provider falls to the error branch.
    fun identifyUnionPay(
        qrProviderType: OverseasMpmQrProvider?,
        qrCodeValue: String
    ) = viewModelScope.launch {
        getUiEvents().emit(MpmState.StartState)
        when (qrProviderType) {
            is OverseasMpmQrProvider.IntegrationQrProvider -> {
                // The integration QR path loads nothing here. The code is kept in errorState, and
                // AcqpState tells the screen which partner and code to pass on.
                errorState.emit(AmountFormatter(qrCodeValue))
                getUiEvents().emit(MpmState.AcqpState(MpmPartnerType.UNIONPAY, qrCodeValue))
            }

            is OverseasMpmQrProvider.UnionPay -> {
                // Joined, so this Job ends only after the merchant info has produced its order
                // form or state.
                getUnionPayMerchantInfo(qrCodeValue).join()
            }

            else -> {
                // Any other provider, including null, becomes a load failure with a new
                // WelriTecPaymentsDataLoadException and the code value as reserve id.
                getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                getSessionResultState().emit(
                    MpmOrderForm.fromError(
                        reserveId = qrCodeValue,
                        throwable = WelriTecPaymentsDataLoadException(),
                        partnerType = MpmPartnerType.UNIONPAY
                    )
                )
            }
        }
    }

    // Loads everything the payment screen needs, then emits CompletedState. The point job is
    // created in this coroutine's scope, so it runs alongside the right-away status, bank account
    // and card loads. It is joined before the location agreement and banner steps.
    fun initPointAndPaymentMethod(mpmPartnerType: MpmPartnerType) {
        viewModelScope.launch {
            // isOverseasPayment is true for every partner except NAVERPAY. createPointLoader
            // instead takes it from isPartnerSupported().
            val refreshPointJob = pointLoader.createJob(
                coroutineScope = this,
                welriTecPaymentsMemoryRepository = cache,
                isOverseasPayment = mpmPartnerType != MpmPartnerType.NAVERPAY,
                partnerType = mpmPartnerType.partnerName
            )
            getRightAwayPayStatus()
            awaitPaymentSetup()
            getCreditCardList(mpmPartnerType)
            refreshPointJob.join()
            // getLocationServiceAgreement rethrows its failure. runCatching here keeps that
            // failure from skipping the banner and CompletedState.
            runCatching { getLocationServiceAgreement(mpmPartnerType) }
            // getMpmBanner absorbs its own failures, so it does not stop the CompletedState that
            // follows.
            getMpmBanner()
            getUiEvents().emit(MpmState.CompletedState)
        }
    }

    // Launches initiatePrePaymentCoroutine in viewModelScope with the same arguments and returns
    // its Job. What that coroutine checks, and when each callback runs, is decided there.
    fun initiatePrePayment(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        rightAwayPaymentRequest: UpdateRightAwayPayRequest?,
        mpmPartnerType: MpmPartnerType,
        onSuccess: (MpmPrePaymentRequest, PaySession) -> Unit,
        onFailure: (Throwable) -> Unit
    ) = viewModelScope.launch {
        initiatePrePaymentCoroutine(
            rightAwayPaymentRequest = rightAwayPaymentRequest,
            mpmPartnerType = mpmPartnerType,
            mpmPrePaymentRequest = mpmPrePaymentRequest,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    // Both must hold. The account must not be the WelriTecPaymentsBankAccount.empty placeholder or
    // under maintenance, and the point detail must report isChargeable(). isPaymoneyPayable uses
    // this as one of two ways to allow payment.
    fun isPointPayable(
        selectedAccount: WelriTecPaymentsBankAccount,
        nPayPoint: PaymentsPointDetail
    ): Boolean {
        val accountAvailable =
            selectedAccount != WelriTecPaymentsBankAccount.empty &&
                    !selectedAccount.isMaintenance
        return accountAvailable && nPayPoint.isChargeable()
    }

    // && binds before ||, so AVAILABLE always passes. AVAILABLE_WITHOUT_INSTALLMENT passes only
    // when the current order form's paymentOption is PaymentType.OneTimePayment, and any other
    // status fails.
    fun isCardPaymentAvailable(paymentMethod: PaymentOption.CreditCardMethod): Boolean {
        val paymentType = paymentResultFlow.value.paymentOption
        return paymentMethod.serviceStatus == NPayCreditCardServiceStatus.AVAILABLE ||
                paymentType is PaymentType.OneTimePayment &&
                paymentMethod.serviceStatus == NPayCreditCardServiceStatus.AVAILABLE_WITHOUT_INSTALLMENT
    }

    // Points are checked against cache.paymentPrecondition, set by awaitPaymentSetup. Cards are
    // checked against cache.accountPrecondition, set by getCreditCardList. Any other option
    // returns false without an alert.
    fun checkSelectedPaymentMethod(selectedPaymentMethod: PaymentOption): Boolean {
        val (condition, type) = when (selectedPaymentMethod) {
            is PaymentOption.PointMethod -> {
                val paymentPrecondition = cache.paymentPrecondition.value
                WelriTecPaymentsPaymentPrecondition.isCorrectPrecondition(paymentPrecondition) to paymentPrecondition
            }

            is PaymentOption.CreditCardMethod -> {
                val cardPrecondition = cache.accountPrecondition.value
                CardPreconditionState.isCorrectPrecondition(cardPrecondition) to cardPrecondition
            }

            else -> return false
        }

        // A failed check also sends its precondition as ShowAlert, which paymentPreconditionAlert
        // delivers. tryEmit keeps this function non-suspending.
        if (!condition) effects.tryEmit(DrawEffect.ShowAlert(type))

        return condition
    }

    fun hasPartnerType(): Boolean {
        return MpmPartnerType.hasPartnerType(partnerTypeFlow.value)
    }

    // Compares the current order form's payEntryType with PayEntryType.LINK.
    fun isLinkPayment(): Boolean = paymentResult.value.payEntryType == PayEntryType.LINK

    // Connects the payment session for reserveId. Its window is counted from the first connection
    // this view model made.
    private suspend fun connectSession(
        reserveId: String,
        mpmSessionConnectionInfo: MpmSessionConnectionInfo
    ) {
        // The session may stay open for 15 minutes from the first connection.
        var timeout = 15L
        // Only the first call stores its time in cachedRequestId. Later calls take a fresh
        // elapsedRealtime, so requestId minus cachedRequestId is the time since the first
        // connection.
        val requestId = if (cachedRequestId < 0) {
            val requestId = SystemClock.elapsedRealtime()
            cachedRequestId = requestId
            requestId
        } else {
            SystemClock.elapsedRealtime()
        }
        // 15 × 60 × 1000 = 900000 ms.
        timeout *= 60L
        timeout *= 1000L

        // The remaining window is 900000 − (now − first). The first call gets 900000, a call
        // 600000 ms later gets 300000, and a call 960000 ms later gets −60000.
        val requestTimeout = timeout - requestId + cachedRequestId

        // A spent window returns without connecting or emitting any state. Nothing in this class
        // resets cachedRequestId, so every later call also returns here.
        if (requestTimeout < 0) {
            return
        }

        // usePollingOnly follows uiState at connect time: it is true only in WaitingState, the
        // state proceedPayment sets first. The view model itself is handed over as
        // retrieveSessionState through MpmPaymentViewModelConnectSession.
        sessionManager.connectSession(
            coroutineScope = viewModelScope,
            reserveId = reserveId,
            sessionIoSocketUrl = mpmSessionConnectionInfo.sessionIoSocketUrl,
            sessionIoEventName = mpmSessionConnectionInfo.sessionIoEventName,
            expiresTimeMs = requestTimeout,
            usePollingOnly = uiState.value == MpmState.WaitingState,
            retrieveSessionState = MpmPaymentViewModelConnectSession(this),
        ) { state ->
            Logger.d("[MPM] session state: $state")
            // Complete and Reserve are ignored. Progress, Failure and Expired each cancel the
            // session through disconnectSession before doing anything else.
            when (state) {
                PaymentSessionState.Complete -> {}
                is PaymentSessionState.Progress -> {
                    disconnectSession()
                    // Runs the callback proceedPayment left for an NPay payment; it stays set
                    // afterwards.
                    completionCallback?.invoke()
                }

                PaymentSessionState.Reserve -> {}

                is PaymentSessionState.Failure -> {
                    disconnectSession()
                    // A non-empty failCode is wrapped in an MpmPaymentStateException named
                    // "connectSession", with the code and message filling both the gw and the
                    // result fields. With an empty code, the session's own throwable is shown.
                    _effects.emit(
                        MpmState.ErrorState(
                            if (state.failCode.isNotEmpty()) MpmPaymentStateException(
                                apiName = "connectSession",
                                gwCode = state.failCode,
                                gwMessage = state.failMessage,
                                resultCode = state.failCode,
                                resultMessage = state.failMessage,
                            )
                            else state.throwable,
                        ),
                    )
                }

                PaymentSessionState.Expired -> {
                    disconnectSession()
                    // Expiry becomes an MpmQrExpiredException only while the screen waits on a
                    // payment. In any other state it only disconnects.
                    if (uiState.value == MpmState.WaitingState) {
                        _effects.emit(MpmState.ErrorState(MpmQrExpiredException()))
                    }
                }
            }
        }
    }

    // Also run from onCleared, so the session is cancelled when the view model goes away.
    fun disconnectSession() {
        sessionManager.cancelSession()
    }

    // True once a payment id has been emitted, for example by proceedPayment's success path.
    fun hasPendingPaymentId(): Boolean = sessionPaymentId.value.isNotEmpty()

    // The first draw for a payment. Success records the amount in drawAmount and emits
    // PointDrawState. Failure calls onFailure with the server message only for a point-unavailable
    // API error, and with null otherwise.
    fun drawPoint(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
        onFailure: (String?) -> Unit
    ): Job {
        return viewModelScope.launch {
            runCatching {
                pointDrawUseCase.execute(
                    PostMpmPointDrawUseCase.Param(
                        paymentId = paymentId,
                        eventPageUrl = eventPageUrl,
                        mpmPartnerType = mpmPartnerType
                    )
                )
            }
                .onSuccess { pointDraw ->
                    _pointAmount.emit(pointDraw.amount)

                    _effects.emit(
                        value = MpmState.PointDrawState(pointDraw)
                    )
                }.onFailure { e ->
                    reportApiError("drawPoint", e)

                    if (e is WelriTecPaymentsApiException && e.isPointUnavailableCode()) {
                        onFailure(e.resultMessage)
                        // Leaves the coroutine so onFailure is called only once.
                        return@launch
                    }

                    onFailure(null)
                }
        }
    }

    // The arguments are positional, so their order has to follow MpmPaymentRequest's constructor.
    // The pre-payment request supplies reserve, merchant, amount, method, autoCharge and card; the
    // NPay session supplies fdsToken and sessionKey.
    private fun createPaymentRequest(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        mpmPrePayment: PaySession.NPay
    ) = MpmPaymentRequest(
        mpmPrePaymentRequest.reserveId,
        mpmPrePaymentRequest.merchantNo,
        mpmPrePaymentRequest.amount,
        mpmPrePaymentRequest.payMethod,
        mpmPrePayment.fdsToken,
        mpmPrePayment.sessionKey,
        mpmPrePaymentRequest.autoCharge,
        mpmPrePaymentRequest.card
    )

    // Reads partnerType's value at call time. Session-key creation, the right-away pay calls and
    // createPointLoader pass the result on.
    fun isPartnerSupported() = MpmPartnerType.isSupported(partnerType.value)

    // onSuccess receives component1() of the created key result. Any failure reaches onFailure
    // with no detail.
    fun createNewSessionKey(
        onSuccess: (sessionKey: String) -> Unit,
        onFailure: () -> Unit
    ): Job {
        return viewModelScope.launch {
            runCatching {
                createSessionKeyUseCase.createSessionKey((isPartnerSupported())).component1()
            }.onSuccess {
                onSuccess(it)
            }.onFailure {
                onFailure()
            }
        }
    }

    // Like drawPoint, but for the extra draw. The amount goes to pointBalanceState (amountFlow),
    // and PointDrawOneMoreState is emitted.
    fun drawPointBonus(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
        onFailure: (String?) -> Unit,
    ): Job {
        return viewModelScope.launch {
            val requestPointEventPageResult = runCatching {
                postPointDrawOneMore(paymentId, eventPageUrl, mpmPartnerType)
            }
            requestPointEventPageResult
                .onSuccess { pointDraw ->
                    // 更新POINT余额
                    pointBalanceState.emit(pointDraw.amount)
                    // 发送PointDrawOneMoreState事件
                    _effects.emit(MpmState.PointDrawOneMoreState(pointDraw))
                }
                .onFailure { throwable ->
                    reportApiError("drawPointBonus", throwable)

                    // Only a WelriTecPaymentsApiException that ApiErrorMessages marks as
                    // displayable passes its resultMessage on. Every other failure gives null.
                    when (throwable) {
                        is WelriTecPaymentsApiException -> {
                            // 判断是否是展示错误信息的错误码
                            if (ApiErrorMessages.isDisplayable(throwable)) {
                                onFailure(throwable.resultMessage)
                            } else {
                                onFailure(null)
                            }
                        }

                        else -> {
                            onFailure(null)
                        }
                    }
                }
        }
    }

    // isPaymoneyPayable: 判断当前是否可以进行虚拟钱付款，涉及到业务逻辑
    fun isPaymoneyPayable(): Boolean {
        // Cache and order form values are read at call time, so a call made before points or
        // accounts finish loading sees the earlier values.
        val currentAccount = cache.bankAccount.value
        val currentNPayPoint = cache.pointDetail.value
        val paymentOrderForm = paymentResultFlow.value

        val isAccountPointPayable = isPointPayable(currentAccount, currentNPayPoint)
        // KRW orders compare the points with amount itself, and other currencies use
        // expectedCounterAmount. For example, a KRW form of 12000 gives a price of 12000, and a
        // total of 15000 makes the balance sufficient.
        val price = if (paymentOrderForm.currency == "KRW") {
            paymentOrderForm.amount.toLong()
        } else {
            paymentOrderForm.expectedCounterAmount
        }
        val isPointApplied = !currentNPayPoint.isTemporarilyPointApiFailAll()
        // A total of 0 is never sufficient, even against a price of 0, so such a case rests on the
        // account check.
        val isBalanceSufficient = currentNPayPoint.totalAmount > 0L && currentNPayPoint.totalAmount >= price
        val isAgreementCompleted = paymentOrderForm.paymentOption is PaymentType.OneTimePayment

        // All four must hold: loaded point detail (not EMPTY), point APIs not all failed, either a
        // usable account with chargeable points or enough balance, and a one-time payment option.
        return currentNPayPoint != PaymentsPointDetail.EMPTY &&
            isPointApplied &&
            (isAccountPointPayable || isBalanceSufficient) &&
            isAgreementCompleted
    }

    /**
     * 向UI层发送显示Paymoney提示的事件
     *
     * @return A [Job] object representing the coroutine for this operation.
     */
    fun emitShowPaymoneyAlertEvent(): Job {
        // Sets the flag behind payMoneyRefreshed. A StateFlow does not notify again while the flag
        // is already true, so consumePaymoneyAlert must reset it before the next notice can show.
        return viewModelScope.launch {
            paymoneyAlertEvent.emit(true)
        }
    }

    /**
     * 通过二维码值签发UnionPay授权码
     *
     * @param qrCodeValue 二维码值
     */
    fun issueUnionPayAuthCode(qrCodeValue: String): Deferred<AuthCodeResult> {
        // Runs in viewModelScope and returns the Deferred. A failure of the use case is raised to
        // whoever awaits it.
        return viewModelScope.async {
            issueUnionPayAuthCodeUseCase.execute(qrCodeValue)
        }
    }

    // launchAlipay: 启动Alipay
    fun launchAlipay(
        codeValue: String,
        userAgent: String,
        acDecodeConfig: String,
        onSuccess: () -> Unit,
        onFailure: (String?, String?) -> Unit,
    ): Job {
        // The screen moves to StartState and decodeOrigin becomes NAVER_PAY_APP before the client
        // launch. This is decodeOriginState, not the scanOrigin flow that recordDecodeOrigin
        // writes.
        return viewModelScope.launch {
            _effects.emit(MpmState.StartState)
            decodeOriginState.emit(WelriTecAlipayDecoder.DecodeOrigin.NAVER_PAY_APP)
            alipayHelper.launch(codeValue = codeValue,
                userAgent = userAgent,
                acDecodeConfig = acDecodeConfig,
                onSuccess = onSuccess,
                onFailure = onFailure)
        }
    }

    // getBankAccountList: 获取银行账户列表
    fun getBankAccountList(): Job {
        // Wraps awaitPaymentSetup in a Job so the screen can reload the account list and its
        // precondition.
        return viewModelScope.launch {
            awaitPaymentSetup()
        }
    }

    private fun logFailure(target: String, throwable: Throwable) {
        // Logs the target name and the throwable's toString inside a fixed message.
        Logger.log("[MPM] '$target' 실패. $throwable")
    }

    // Fills the cache with the bank account list, the chosen account and the open-banking
    // precondition. Failures do not propagate; a failure list is stored instead.
    private suspend fun awaitPaymentSetup() {
        runCatching { updateBankAccountList() }
            .onSuccess { bankAccountList ->
                cache.setBankAccountList(bankAccountList)
                selectBankAccount(bankAccountList)
                // OpenBankingPrecondition(true) is set only after the list is stored and an
                // account selected.
                cache.setPaymentPrecondition(WelriTecPaymentsPaymentPrecondition.OpenBankingPrecondition(true))
            }
            .onFailure {
                logFailure("getBankAccountList", it)
                // updateBankAccountList turns the "needOpenBankingAgreement" result code into
                // OpenBankingAgreementRequiredException. That lands here as precondition false
                // with FAILURE_NOT_AGREED. Every other failure gives InvalidPaymentPrecondition
                // with FAILURE_AGREED.
                when (it) {
                    is OpenBankingAgreementRequiredException -> {
                        cache.setPaymentPrecondition(WelriTecPaymentsPaymentPrecondition.OpenBankingPrecondition(false))
                        cache.setBankAccountList(WelriTecPaymentsBankAccountList.FAILURE_NOT_AGREED)
                    }

                    else -> {
                        cache.setPaymentPrecondition(WelriTecPaymentsPaymentPrecondition.InvalidPaymentPrecondition)
                        cache.setBankAccountList(WelriTecPaymentsBankAccountList.FAILURE_AGREED)
                    }
                }
            }
    }

    // Posts a receipt request using the partner type current at call time.
    internal suspend fun requestReceipt(request: MpmReceiptRequest): MpmReceipt =
        postReceiptUseCase.execute(
            PostMpmReceiptUseCase.Param(
                request,
                partnerTypeState.value,
            ),
        )

    // Takes the same parameters as drawPoint's request but sends them to the extra-draw use case.
    private suspend fun postPointDrawOneMore(
        paymentId: String,
        eventPageUrl: String,
        mpmPartnerType: MpmPartnerType,
    ): MpmPointDraw =
        pointDrawOneMoreUseCase.execute(
            PostMpmPointDrawOneMoreUseCase.Param(paymentId, eventPageUrl, mpmPartnerType),
        )

    // Reloads the cards for the current partner type.
    fun launchCreditCardList(): Job =
        viewModelScope.launch {
            getCreditCardList(getPartnerType().value)
        }

    // Forwards to postMpmReceipt in a new Job.
    fun launchReceipt(
        mpmPaymentMethod: MpmPaymentMethod,
        paymentId: String,
    ): Job =
        viewModelScope.launch {
            postMpmReceipt(
                mpmPaymentMethod = mpmPaymentMethod,
                paymentId = paymentId,
            )
        }

    // Only NAVERPAY fetches cards. Every other partner gets NPayCreditCardList.empty without a
    // request, yet a card precondition is still stored from that list.
    private suspend fun getCreditCardList(mpmPartnerType: MpmPartnerType) {
        runCatching {
            when (mpmPartnerType) {
                MpmPartnerType.NAVERPAY -> {
                    creditCardListUseCase.execute()
                }

                else -> {
                    NPayCreditCardList.empty
                }
            }
        }.onSuccess { creditCardList ->
            _creditCardList.emit(creditCardList)
            // The second flag is true only when a signature image is registered.
            cache.setAccountPrecondition(
                CardPreconditionState.CardPaymentPrecondition(
                    creditCardList.cardOfflinePaymentAgreed,
                    creditCardList.signatureImageBase64.isNotEmpty(),
                ),
            )
        }.onFailure {
            logFailure("getCreditCardList", it)
            // On failure, the card precondition in the cache is left as it was.
            _creditCardList.emit(NPayCreditCardList.failure())
        }
    }

    // Runs the same receipt action as startReceiptPayment, launched as its own Job and given
    // fallbackReceipt.
    fun launchPostReceiptFallback(
        mpmPartnerType: MpmPartnerType,
        paymentId: String,
        fallbackReceipt: MpmReceipt?,
    ): Job {
        return viewModelScope.launch {
            PostMpmReceiptAction(
                mpmPartnerType = mpmPartnerType,
                viewModel = this@MpmPaymentViewModel,
                paymentId = paymentId,
                fallbackReceipt = fallbackReceipt,
            ).execute()
        }
    }

    // A card selection returns its cid. For the add-card entry, the id of the last
    // CreditCardMethod in accountList is returned, or null when there is none.
    fun getSelectedCardId(): String? {
        return when (val currentPaymentMethod = paymentMethod.value) {
            is PaymentOption.CreditCardMethod -> {
                currentPaymentMethod.cid
            }

            // For the add-card entry, fall back to the last card in the list
            is PaymentOption.AddCardDummy -> {
                accountList.value.findLast { it is PaymentOption.CreditCardMethod }?.id
            }

            else -> {
                null
            }
        }
    }

    // Asks for the point estimate of the current order form. A failed call and
    // WelriTecPaymentsFormattedCurrency.EMPTY both become PointState.Empty, which getMpmBanner
    // takes as the cue to load the bottom banner.
    private suspend fun getEstimatedPoint(): PointState {
        val result = runCatching {
            with(paymentResultFlow.value) {
                // Without a merchant country, use the device's region
                val countryName = merchantCountryCode.ifEmpty {
                    // android.icu TimeZone.getRegion maps a zone id to its region code, so
                    // "Asia/Seoul" gives "KR".
                    TimeZone.getRegion(TimeZone.getDefault().id)
                }
                estimatedPointUseCase.execute(
                    GetEstimatedPointUseCase.Param(
                        mpmPartnerType.partnerName,
                        countryName,
                        currency,
                        amount,
                    ),
                )
            }
        }.onFailure {
            logFailure("getEstimatedPoint", it)
        }.getOrNull()
        return when {
            result == null -> PointState.Empty
            result == WelriTecPaymentsFormattedCurrency.EMPTY -> PointState.Empty
            else -> PointState.EstimatedPoint(result.formattedAmountText)
        }
    }
    lateinit var dialogState: MutableStateFlow<MpmReceipt?>

    /**
     * Every lateinit property must be assigned before proceedPayment runs; reading one that is still
     * unassigned throws UninitializedPropertyAccessException.
     */
    // Sends the payment to the partner of the pre-payment session and publishes the outcome.
    fun proceedPayment(
        mpmPrePaymentRequest: MpmPrePaymentRequest,
        mpmPrePayment: PaySession,
        mpmPartnerType: MpmPartnerType
    ) = viewModelScope.launch {
        // WaitingState is set before the request. A session connected from now on uses polling
        // only, and its expiry is reported as MpmQrExpiredException.
        _events.emit(MpmState.WaitingState)

        runCatching {
            // The PaySession subtype picks the partner's payment use case. For Alipay and Gln, a
            // null or empty session key is sent as null, while UnionPay sends its key as it is and
            // null account fields when autoCharge is null.
            when (mpmPrePayment) {
                is PaySession.NPay -> proceedPaymentUseCase.execute(
                    createPaymentRequest(mpmPrePaymentRequest, mpmPrePayment),
                )
                is PaySession.Alipay -> postAlipayPaymentUseCase.execute(
                    AlipayMpmPaymentRequest(
                        paymentId = mpmPrePayment.paymentId,
                        sessionKey = if (!mpmPrePayment.sessionKey.isNullOrEmpty()) mpmPrePayment.sessionKey else null,
                    ),
                )
                is PaySession.UnionPay -> postUnionPayPaymentUseCase.execute(
                    UnionPayMpmPaymentRequest(
                        paymentId = mpmPrePayment.paymentId,
                        amount = if (CurrencyFormatter.getFractionDigits(mpmPrePaymentRequest.currency) > 0) {
                            // A currency for which CurrencyFormatter reports fraction digits sends
                            // amountDouble; one with 0 digits sends the whole amount. So 2 digits
                            // send amountDouble, and 0 sends amount.
                            mpmPrePaymentRequest.amountDouble
                        } else {
                            mpmPrePaymentRequest.amount
                        },
                        accountKey = mpmPrePaymentRequest.autoCharge?.let { it.accountKey },
                        bankCode = mpmPrePaymentRequest.autoCharge?.let { it.bankCorp },
                        sessionKey = mpmPrePayment.sessionKey,
                    ),
                )
                is PaySession.Gln -> postOverseasMpmPaymentUseCase.execute(
                    OverseasMpmPaymentRequest(
                        paymentId = mpmPrePayment.paymentId,
                        sessionKey = if (!mpmPrePayment.sessionKey.isNullOrEmpty()) mpmPrePayment.sessionKey else null,
                    ),
                )
            }
        }.onSuccess { proceedPayment ->
            paymentIdState.emit(proceedPayment.paymentId)
            // paymentId is emitted first for every result. Alipay and Gln go straight to the
            // receipt step, and UnionPay uses its external id. NPay only stores a callback, which
            // connectSession runs on Progress.
            when (proceedPayment) {
                is PaymentMethod.Alipay -> startReceiptPayment(mpmPartnerType, proceedPayment.paymentId)
                is PaymentMethod.UnionPay -> {
                    // An empty externalPaymentId skips the receipt request. The status becomes
                    // SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT, and the receipt returned with
                    // the payment is shown as FinishedState and put in the receipt flow.
                    if (proceedPayment.externalPaymentId.isNotEmpty()) {
                        startReceiptPayment(
                            partnerType = mpmPartnerType,
                            paymentId = proceedPayment.externalPaymentId,
                            receipt = proceedPayment.receipt,
                        )
                    } else {
                        paymentStatusState.emit(MpmPaymentStatus.SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT)
                        _events.emit(MpmState.FinishedState(proceedPayment.receipt))
                        receiptState.emit(proceedPayment.receipt)
                    }
                }
                is PaymentMethod.Gln -> startReceiptPayment(mpmPartnerType, proceedPayment.paymentId)
                is PaymentMethod.NPay -> setCancelCallback(
                    ProceedPaymentCallback(
                        viewModel = this@MpmPaymentViewModel,
                        mpmPrePaymentRequest = mpmPrePaymentRequest,
                        mpmPayment = proceedPayment,
                    ),
                )
            }
            // Logged after the branch, so for Alipay, UnionPay and Gln it follows the finished
            // receipt step.
            Logger.d("[MPM] 결제 승인 paymentId: ${proceedPayment.paymentId}")
        }.onFailure { t ->
            paymentStatusState.emit(MpmPaymentStatus.FAIL_TO_PAYMENT)
            // Any failure, from any partner, ends as FAIL_TO_PAYMENT with ErrorState.
            _events.emit(MpmState.ErrorState(t))
            reportApiError("proceedPayment", t)
        }
    }

    // The banner flow that getMpmBanner writes; it starts as Empty.
    private val _bannerInfo = MutableStateFlow<PointState>(PointState.Empty)
    val bannerInfo: StateFlow<PointState> = _bannerInfo.asStateFlow()

    // NAVERPAY needs no location agreement and makes no request; other partners ask the use case.
    // Only a Required result becomes an OverseasPaymentPrecondition in the cache, and anything
    // else stores Invalid. A failure is logged and rethrown, which is why callers wrap this in
    // runCatching.
    private suspend fun getLocationServiceAgreement(mpmPartnerType: MpmPartnerType) {
        runCatching {
            when (mpmPartnerType) {
                MpmPartnerType.NAVERPAY -> {
                    // NOTE: 네이버페이 - 고객동의 불필요
                    ProvisionState.NotRequired
                }

                else -> {
                    // NOTE: Alipay, 킵
                    locationServiceAgreementUseCase.execute()
                }
            }
        }.onSuccess { provisionState ->
            when(provisionState) {
                is ProvisionState.Required -> OverseasPreconditionState.OverseasPaymentPrecondition(
                    isLocationBasedServiceAgreed = provisionState.isAgreed,
                    locationBasedServiceProvisionUrl = provisionState.provisionLink,
                    isRiskyOverseasPayment = countryProvider.isRiskyOverseasPayment(),
                )
                else -> OverseasPreconditionState.Invalid
            }.let { precondition ->
                cache.setPrecondition(precondition)
            }
        }.onFailure { throwable ->
            logFailure("getLocationServiceAgreement", throwable)
        }.getOrThrow()
    }

    // The estimated points take priority; the bottom banner loads only when the estimate is
    // PointState.Empty. Any failure leaves Empty, and the value is set directly without
    // suspending.
    suspend fun getMpmBanner() {
        runCatching {
            val estimatedPoint = getEstimatedPoint()
            if (estimatedPoint == PointState.Empty) loadBottomBanner() else estimatedPoint
        }.onSuccess {
            _bannerInfo.value = it
        }.onFailure {
            _bannerInfo.value = PointState.Empty
            logFailure("getMpmBottomBannerInfo", it)
        }
    }

    // Only the Idle, Start, Completed and Waiting states reconnect. ErrorState, FinishedState,
    // InputAmountState and every other state return at once.
    suspend fun reconnectSession(reserveId: String) {
        val state = uiState.value
        if (state != MpmState.IdleState && state != MpmState.StartState
            && state != MpmState.CompletedState &&
            state != MpmState.WaitingState) return

        // Connection info is fetched for the reserveId argument, but the session is connected with
        // the current order form's reserveId.
        val response = _paymentResult.value
        val sessionId = response.reserveId
        runCatching {
            sessionConnectionInfoUseCase.execute(reserveId)
        }.getOrElse {
            logFailure("reconnectSession", it)
            MpmSessionConnectionInfo.EMPTY
        }.let { sessionConnectionInfo ->
            connectSession(sessionId, sessionConnectionInfo)
        }
    }

    private val _viewEvents get() = _uiState

    private val _countdownTimerFlow = MutableSharedFlow<String>()
    val countdownTimerFlow: SharedFlow<String> = _countdownTimerFlow.asSharedFlow()

    private val _booleanValueFlow = MutableSharedFlow<Boolean>()

    // Sets the partner type first, so later calls that read partnerType use it. The phone check
    // runs for all four partners and cannot fail this flow, because validatePhoneNumber handles
    // its own errors.
    fun requireOverseasPaymentAgreement(
        partnerType: MpmPartnerType,
    ): Job = viewModelScope.launch {
        _partnerTypeState.emit(partnerType)
        _viewEvents.emit(MpmState.StartState)
        runCatching {
            when (partnerType) {
                MpmPartnerType.NAVERPAY -> {
                    validatePhoneNumber(partnerType)
                    AgreementState.AgreementNotNeeded
                }

                // This when lists every MpmPartnerType constant with no else. A new partner will
                // not compile until it is added here and in the 5-argument getCreditCardList.
                MpmPartnerType.ALIPAY,
                MpmPartnerType.UNIONPAY,
                MpmPartnerType.GLN,
                -> {
                    validatePhoneNumber(partnerType)
                    val agreement = overseasAgreementUseCase.execute(partnerType)
                    // An agreed result gives AgreementNotNeeded, otherwise AgreementNeeded; either
                    // reaches kmpBalance through _navigationState.
                    if (agreement.isAgreed) AgreementState.AgreementNotNeeded else AgreementState.AgreementNeeded
                }
            }
        }.onSuccess {
            _navigationState.emit(it)
        }.onFailure { throwable ->
            reportApiError(
                "getOverseasPaymentAgreement",
                throwable
            )
            // A failed agreement check shows as a failed order sheet with an empty reserve id.
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _sessionResultState.emit(
                MpmOrderForm.fromError("", throwable, partnerType)
            )
        }
    }

    // Passes hasPartnerType() to the banner use case.
    suspend fun loadBottomBanner(): PointState {
        return bottomBannerResourceUseCase.execute(hasPartnerType())
    }

    fun reserveNPay(reserveId: String) = viewModelScope.launch {
        runCatching {
            _viewEvents.emit(MpmState.StartState)
            // This runs inside runCatching, so an empty id raises an IllegalArgumentException onto
            // the failure path. That path logs it as "validateReserveId" and sets
            // FAIL_TO_LOAD_ORDER_SHEET with an error form.
            require(reserveId.isNotEmpty()) { "reserveId must not be empty" }
            reserveMpmUseCase.execute(MpmReservationRequest(reserveId = reserveId))
        }.onSuccess {
            _sessionResultState.emit(it)
        }.onFailure { throwable ->
            reportApiError("validateReserveId", throwable)
            _paymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _sessionResultState.emit(
                MpmOrderForm.fromError(reserveId, throwable, MpmPartnerType.NAVERPAY)
            )
        }
    }

    fun getLongValueStateFlow(): SharedFlow<Long> {
        return longValueFlow
    }
    private var onCompletion: (() -> Unit)? = null

    // Reserves with an entered local amount and currency. The returned form is stamped with the
    // given partner and QR code type.
    fun reserveOverseasMpm(
        mpmPartnerType: MpmPartnerType,
        mpmQrCodeType: MpmQrCodeType,
        codeValue: String,
        localPaymentAmount: String,
        localPaymentCurrency: String
    ) = viewModelScope.launch {
        runCatching {
            reserveOverseasMpmUseCase.execute(
                OverseasMpmReservationRequest(
                    mpmPartnerType.partnerName, codeValue,
                    localPaymentAmount, localPaymentCurrency
                )
            )
        }.onSuccess { mpmOrderForm ->
            getSessionResultState().emit(
                mpmOrderForm.copy(
                    mpmPartnerType = mpmPartnerType,
                    mpmQrCodeType = mpmQrCodeType
                )
            )
        }.onFailure { e ->
            reportApiError("reserveOverseasMpm", e)
            getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            getSessionResultState()
                .emit(
                    MpmOrderForm.fromError(
                        reserveId = codeValue, throwable = e, partnerType = mpmPartnerType
                    )
                )
        }
    }

    fun getMillisFlow(): StateFlow<Long?> = amountFlow

    // Reserves from the code value alone. Only the partner type is overridden, so the form keeps
    // the QR code type the use case returned. identifyGln joins this for an ORDER_CODE.
    fun reserveOverseasMpm(mpmPartnerType: MpmPartnerType, codeValue: String) =
        viewModelScope.launch {
            runCatching {
                reserveOverseasMpmUseCase.execute(
                    OverseasMpmReservationRequest(
                        partner = mpmPartnerType.partnerName, codeValue = codeValue,
                    )
                )
            }.onSuccess { mpmOrderForm ->
                getSessionResultState()
                    .emit(mpmOrderForm.copy(mpmPartnerType = mpmPartnerType))
            }.onFailure { e ->
                reportApiError("reserveOverseasMpm", e)
                getPaymentStatusState().emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                getSessionResultState()
                    .emit(
                        MpmOrderForm.fromError(
                            reserveId = codeValue, throwable = e, partnerType = mpmPartnerType
                        )
                    )
            }
        }

    fun getState() = paymentResultFlow

    private val mpmState = MutableStateFlow<MpmState?>(null)
    val drawUiState: StateFlow<MpmState> get() = drawUiState_

    val mPaymentStatus: StateFlow<MpmPaymentStatus> get() = _mPaymentStatus

    private val drawUiState_ get() = _uiState

    private val _mpmOrderForm get() = _orderForm
    val alipaySession: StateFlow<MpmOrderForm> = _mpmOrderForm

    private val paymentState: StateFlow<MpmReceipt?> get() = _event

    val drawOrderSheetState: StateFlow<AmountFormatter> get() = errorState

    // One extra buffer slot and no replay. With no collector, a tryEmit value is lost; with a full
    // buffer, tryEmit returns false and the value is dropped.
    private val _drawEffections = MutableSharedFlow<DrawEffect>(extraBufferCapacity = 1)
    val drawEffection = _drawEffections.asSharedFlow()

    // Written by setPaymentMethods. It is separate from accountList.
    private val _cardList = MutableStateFlow(emptyList<PaymentOption>())

    private val _mPaymentStatus get() = _paymentStatus

    val sessionPaymentId: StateFlow<String> = _paymentId

    // A separate MpmPaymentExchangeRate flow, exposed as accountVerificationState and
    // getVerification(). getPaymentExchangeRate fills _exchangeRate, not this one.
    private val _paymentExchangeRate = MutableStateFlow(MpmPaymentExchangeRate())

    val accountVerificationState: StateFlow<MpmPaymentExchangeRate> = _paymentExchangeRate

    // Starts as Pending. requireOverseasPaymentAgreement and setAgreement write it.
    private val _kmpBalance = MutableStateFlow<AgreementState>(AgreementState.Pending)
    val kmpBalance: StateFlow<AgreementState> = _kmpBalance

    // Starts as QR. recordDecodeOrigin writes it.
    private val _scanMode = MutableStateFlow(WelriTecAlipayDecoder.DecodeOrigin.QR)
    val scanOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin> = _scanMode

    private val _kmpPointSummary = MutableStateFlow(PointState.Empty)

    // Verifies a UnionPay payment id and order message into an order form. StartState is emitted
    // inside runCatching, and a failure uses paymentId as the reserve id.
    fun reserveUnionPay(paymentId: String, paymentOrderMessage: String): Job = viewModelScope.launch {
        val command = UnionPayMpmVerificationRequest(paymentId, paymentOrderMessage)
        kotlin.runCatching {
            drawUiState_.emit(MpmState.StartState)
            verifyUnionPayCodeUseCase.execute(command)
        }.onSuccess {
            _mpmOrderForm.emit(it)
        }.onFailure {
            reportApiError("verifyUnionPay", it)
            _mPaymentStatus.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
            _mpmOrderForm.emit(
                MpmOrderForm.fromError(
                    reserveId = paymentId,
                    throwable = it,
                    partnerType = MpmPartnerType.UNIONPAY,
                )
            )
        }
    }

    @JvmName("partnerTypeStateFlow")
    fun getPartnerType(): StateFlow<MpmPartnerType> {
        return partnerType
    }

    // Keeps the cached account unless none was chosen yet, it is not in the list or it is under maintenance;
    // then the first account not under maintenance (or the first one) is taken.
    fun selectBankAccount(bankAccountList: WelriTecPaymentsBankAccountList) {
        // key is the cached account's accId. Long.MIN_VALUE stands for no account chosen yet.
        val key = cache.bankAccount.value.accId
        val matched = bankAccountList.accountList.firstOrNull { it.accId == key }
            ?: WelriTecPaymentsBankAccount.empty
        // Take the list [3 (maintenance), 5, 7]. A cached 7 keeps 7. A cached 9 or Long.MIN_VALUE
        // picks 5. If 5 and 7 were also under maintenance, 3 would be picked. An empty list stores
        // WelriTecPaymentsBankAccount.empty.
        val selected = when {
            bankAccountList.accountList.isEmpty() -> WelriTecPaymentsBankAccount.empty
            key == Long.MIN_VALUE || matched == WelriTecPaymentsBankAccount.empty || matched.isMaintenance ->
                bankAccountList.accountList.firstOrNull { !it.isMaintenance } ?: bankAccountList.accountList.first()
            else -> matched
        }
        // Writes the cache every time, even when the selection is unchanged.
        cache.setBankAccount(selected)
    }

    @JvmName("getVerificationFlow")
    fun getVerification(): StateFlow<MpmPaymentExchangeRate> {
        return accountVerificationState
    }

    fun recordDecodeOrigin(origin: WelriTecAlipayDecoder.DecodeOrigin) {
        // Writes scanOrigin only. decodeOrigin, set by launchAlipay, is a different flow.
        _scanMode.value = origin
    }

    @JvmName("getPaymentIdFlow")
    fun getPaymentId(): StateFlow<String> {
        return sessionPaymentId
    }

    /** A form set on the screen (an entered amount, a decoded code) is shown as the order sheet. */
    fun setMpmOrderForm(mpmOrderForm: MpmOrderForm) {
        // Both values are set directly, without StartState first. Observers see the new form
        // before CompletedState.
        _mpmOrderForm.value = mpmOrderForm
        _uiState.value = MpmState.CompletedState
    }

    @JvmName("getPaymentStatusFlow")
    fun getPaymentStatus(): StateFlow<MpmPaymentStatus> {
        return mPaymentStatus
    }

    fun setPartnerType(mpmPartnerType: MpmPartnerType) {
        _partnerType.value = mpmPartnerType
    }

    @JvmName("getPaymentStateFlow")
    fun getPaymentState(): StateFlow<MpmReceipt?> {
        return paymentState
    }

    fun setPaymentStatus(mpmPaymentStatus: MpmPaymentStatus) {
        _mPaymentStatus.value = mpmPaymentStatus
    }

    @JvmName("getUiStateFlow")
    fun getUiState(): StateFlow<MpmState> {
        return drawUiState
    }

    // Writes the same flow that requireOverseasPaymentAgreement writes through _navigationState.
    fun setAgreement(agreement: AgreementState) {
        _kmpBalance.value = agreement
    }

    // Starts the point job in viewModelScope, so it outlives the caller's coroutine unless joined.
    // isOverseasPayment comes from isPartnerSupported().
    fun createPointLoader(): Job = pointLoader.createJob(
        coroutineScope = viewModelScope,
        welriTecPaymentsMemoryRepository = this.cache,
        isOverseasPayment = this.isPartnerSupported(),
        partnerType = partnerType.value.partnerName,
    )

    suspend fun emitPaymentId(paymentId: String) {
        _paymentId.emit(paymentId)
    }

    fun getPaymentInfo(): StateFlow<AmountFormatter> = drawOrderSheetState

    fun setPaymentMethods(paymentMethodList: List<PaymentOption>) {
        _cardList.value = paymentMethodList
    }

    @JvmName("getAgreementStateFlow")
    fun getAgreementState(): StateFlow<AgreementState> = kmpBalance

    // Goes to drawEffection, which paymentPrecondition reads. The delivery limits of
    // _drawEffections apply.
    fun sendPrecondition(precondition: DrawPrecondition) {
        _drawEffections.tryEmit(DrawEffect.ShowBottomSheet(precondition))
    }

    override fun onCleared() = disconnectSession()

    // The reserveId of the current order form.
    fun getOrderId(): String = alipaySession.value.reserveId

    // Asks the use case for the current partner's accounts. The "needOpenBankingAgreement" result
    // code is rethrown as OpenBankingAgreementRequiredException so awaitPaymentSetup can tell it
    // apart. Every other exception passes unchanged.
    suspend fun updateBankAccountList(): WelriTecPaymentsBankAccountList = try {
        bankAccountListUseCase.execute(partnerType.value)
    } catch (e: Throwable) {
        throw if (e is WelriTecPaymentsApiException && e.resultCode == "needOpenBankingAgreement") {
            OpenBankingAgreementRequiredException()
        } else e
    }

    private val isLoadingState = MutableStateFlow(false)

    internal fun getUiState2() = checkoutState

    internal fun getLoadingState(): StateFlow<Boolean> = loadingState

    internal fun getPaymentMethods(): StateFlow<List<PaymentOption>> = accountList

    internal fun getPaymentMethod(): StateFlow<PaymentOption> = paymentMethod

    internal fun getPhoneNumberValidationState(): StateFlow<MpmPhoneNumberValidationState> = phoneValidationState

    // Stores the flag in isLoadingState.
    internal fun setRightAwayPayEnabled(isEnabled: Boolean) {
        isLoadingState.value = isEnabled
    }

    // Writes the loading flow exposed as loading2.
    internal fun setSelected(selected: Boolean) {
        loading.tryEmit(selected)
    }

    internal fun setPaymentMethod(paymentMethod: PaymentOption) {
        this.mutableSelectedAccount.value = paymentMethod
    }

    // Falls back to OFF when the status can't be fetched.
    private suspend fun getRightAwayPayStatus(): WelriTecPaymentsRightAwayPayStatus {
        // The fetched status, or OFF after a failure, goes to the cache before it is returned.
        val recentlyUsed = runCatching {
            getRightAwayPayStatusUseCase.getRightAwayPayStatus(isPartnerSupported())
        }.getOrElse {
            WelriTecPaymentsRightAwayPayStatus.OFF
        }

        cache.setRightAwayPayStatus(recentlyUsed)

        return recentlyUsed
    }

    // ON or OFF is stored in the cache only after the update succeeds. A failure leaves the cached
    // status as it was and is only logged.
    internal suspend fun updateRightAwayPayStatus(
        useRightAwayPay: Boolean,
        sessionKey: String
    ) {
        runCatching {
            val param = WelriTecPaymentsUpdateRightAwayPayStatusUseCase.Param(
                useRightAwayPay,
                sessionKey,
                isPartnerSupported()
            )
            updateRightAwayPayStatusUseCase.execute(param)
        }.onSuccess {
            cache.setRightAwayPayStatus(
                if (useRightAwayPay) {
                    WelriTecPaymentsRightAwayPayStatus.ON
                } else {
                    WelriTecPaymentsRightAwayPayStatus.OFF
                }
            )
        }.onFailure { throwable ->
            logFailure("updateRightAwayPayStatus", throwable)
        }
    }

    // A failed lookup is dropped without logging, and exchangeRate keeps its previous value.
    private suspend fun getPaymentExchangeRate(
        currency: String,
        partnerType: MpmPartnerType
    ) {
        runCatching {
            val param = GetMpmPaymentExchangeRateUseCase.Param(currency, partnerType)
            exchangeRateUseCase.execute(param)
        }.onSuccess {
            exchangeRateState.emit(it)
        }
    }

    fun saveBankAccount(bankAccount: WelriTecPaymentsBankAccount) {
        cache.setBankAccount(bankAccount)
    }

    // Not wrapped, so failures reach the caller.
    suspend fun getSessionState(reserveId: String): PaymentSessionState {
        return sessionStateUseCase.execute(reserveId)
    }

    // Lets callers write uiState from a non-suspending call.
    fun updateMpmUiState(mpmUiState: MpmState) = viewModelScope.launch {
        _effects.emit(mpmUiState)
    }

    // Goes to uiMessages, the held-back state, not to uiState.
    fun updatePendingMpmUiState(mpmUiState: MpmState) = viewModelScope.launch {
        uiMessages.emit(mpmUiState)
    }

    var callback: (() -> Unit)? = null

    // The result lands in phoneValidationState, and failures are not passed on. A failure maps
    // gwCode "29" to ABNORMAL, and anything else, including non-API errors, to UNKNOWN.
    private suspend fun validatePhoneNumber(mpmPartnerType: MpmPartnerType) {
        runCatching {
            phoneNumberChecker.validatePhoneNumber(mpmPartnerType = mpmPartnerType)
        }.recoverCatching { error ->
            // An expired public key is retried once with the key carried in the error's extras.
            when (error) {
                is WelriTecPaymentsApiException -> {
                    // Only a PublicKeyExpired result whose failExtras is a
                    // WelriTecPaymentsCheckPhoneNumberFailExtras is retried, once, with the key
                    // and version from those extras. Any other error, or a failed retry, goes to
                    // onFailure.
                    when (error.resultCode) {
                        "PublicKeyExpired" -> {
                            when (val failExtras = error.failExtras) {
                                is WelriTecPaymentsCheckPhoneNumberFailExtras -> {
                                    phoneNumberChecker.validatePhoneNumber(
                                        mpmPartnerType = mpmPartnerType,
                                        newPublicKey = WelriTecPaymentsCryptoPublicKey(
                                            publicKeyVersion = failExtras.authKeyVersion,
                                            publicKey = failExtras.authKey,
                                        )
                                    )
                                }

                                else -> throw error
                            }
                        }

                        else -> throw error
                    }
                }

                else -> throw error
            }
        }.onSuccess { validationState ->
            mutablePhoneValidationState.emit(validationState)
        }.onFailure { throwable ->
            mutablePhoneValidationState.emit(
                when ((throwable as? WelriTecPaymentsApiException)?.gwCode) {
                    "29" -> MpmPhoneNumberValidationState.ABNORMAL
                    else -> MpmPhoneNumberValidationState.UNKNOWN
                }
            )
        }
    }

    // The merchant info decides the next step. ENTRY_CODE fetches the rate and then asks for an
    // amount with InputAmountState. ORDER_CODE puts the form straight on the order sheet. Other
    // types change nothing.
    fun getUnionPayMerchantInfo(qrCodeValue: String): Job =
        viewModelScope.launch {
            runCatching {
                unionPayMerchantInfoUseCase.execute(qrCodeValue)
            }.onSuccess { orderForm ->
                when (orderForm.mpmQrCodeType) {
                    MpmQrCodeType.ENTRY_CODE -> {
                        getPaymentExchangeRate(orderForm.currency, MpmPartnerType.UNIONPAY)
                        _uiState.emit(
                            value = MpmState.InputAmountState(mpmOrderForm = orderForm),
                        )
                    }

                    MpmQrCodeType.ORDER_CODE -> _alipayOrderState.emit(orderForm)

                    else -> Unit
                }
            }.onFailure { throwable ->
                reportApiError(source = "getUnionPayMerchantInfo", throwable = throwable)
                // On failure, the status is set and an error form is stored with the scanned code
                // as reserve id.
                paymentStatusState.emit(MpmPaymentStatus.FAIL_TO_LOAD_ORDER_SHEET)
                _alipayOrderState.emit(
                    MpmOrderForm.fromError(
                        reserveId = qrCodeValue,
                        throwable = throwable,
                        partnerType = MpmPartnerType.UNIONPAY,
                    )
                )
            }
        }

    // Members the payment screen reads.

    /** The domestic MPM, whose QR codes are made for each payment. */
    fun isDynamicMpm(): Boolean = MpmPartnerType.isDynamicMpm(partnerType.value)

    /** Card payment is offered only for the domestic (dynamic) MPM. */
    fun isCardPaymentAvailable(): Boolean = isDynamicMpm()

    /** The amount the first point draw won; null before a draw. */
    val drawAmount: StateFlow<Long?> get() = _pointAmount

    /** The QR code value the screen was opened with. */
    val scannedCodeValue: String get() = uiEffects.value.qrCode

    /** The partner's own page (the Alipay redirect page); empty when there is none. */
    val partnerPageUrl: String get() = agreementState.value.redirectUrl

    /** Preconditions to confirm in a dialog before their sheet opens. */
    val paymentPreconditionAlert: Flow<DrawPrecondition>
        get() = _pointEffects.filterIsInstance<DrawEffect.ShowAlert>().map { it.precondition }

    /** Preconditions whose sheet opens right away. */
    val paymentPrecondition: Flow<DrawPrecondition>
        get() = drawEffection.filterIsInstance<DrawEffect.ShowBottomSheet>().map { it.precondition }

    /** True while the pay money notice waits to be shown. */
    val payMoneyRefreshed: StateFlow<Boolean> get() = paymoneyAlertEvent

    /** True each time the bank account list is replaced after the first one. */
    val bankAccountRefreshed: Flow<Boolean> get() = cache.bankAccountList.drop(1).map { true }

    val payButtonLoading: StateFlow<Boolean> get() = isLoading

    /** Reloads points, then shows the pay money notice again. */
    fun refreshPayMoney(): Job = viewModelScope.launch {
        // Joined, so the notice appears only after the points are reloaded.
        createPointLoader().join()
        paymoneyAlertEvent.emit(true)
    }

    fun consumePaymoneyAlert() {
        // Resets the flag so the next true is delivered as a change.
        paymoneyAlertEvent.value = false
    }

    /**
     * Leaves the Alipay order sheet for Alipay's own page of the code value. The return URL and
     * order id name the order being left.
     */
    fun cancelAlipayOrder(
        codeValue: String,
        returnUrl: String,
        orderId: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ): Job {
        // returnUrl and orderId are only logged. The relaunch uses the user agent and decode
        // config from the ENTRY_CODE identification in agreementState, and onFailure drops the two
        // strings the client passes.
        Logger.d("[MPM] cancel alipay order $orderId, return to $returnUrl")
        return launchAlipay(
            codeValue,
            agreementState.value.userAgent,
            agreementState.value.acDecodeConfig,
            onSuccess,
        ) { _, _ -> onFailure() }
    }

    /** Leaves the GLN order sheet: the code is identified again for its country. */
    fun cancelGlnOrder(qrCode: String, partnerCode: String): Job = identifyGln(qrCode, partnerCode)

    /**
     * Loads the point summary: the right-away pay status for a real (domestic) payment and the
     * location agreement for an overseas one, then the banner; the callback runs afterwards.
     */
    fun getPointSummary(onOss: Boolean, onReal: Boolean, callback: () -> Unit): Job = viewModelScope.launch {
        // Location-agreement failures are swallowed and getMpmBanner absorbs its own, so neither
        // step keeps callback from running after the banner is set.
        if (onReal) getRightAwayPayStatus()
        if (onOss) runCatching { getLocationServiceAgreement(partnerType.value) }
        getMpmBanner()
        callback()
    }

    /**
     * Loads the cards and the order for the partner: a reserve id for NAVERPAY, the scanned code
     * for the others. A loaded order sheet shows as CompletedState, a failed one as ErrorState.
     */
    fun getCreditCardList(
        partnerType: MpmPartnerType,
        reserveId: String,
        qrCodeValue: String,
        overseasMpmQrProviderType: OverseasMpmQrProvider?,
        countryCode: String,
    ): Job = viewModelScope.launch {
        // The code and country go to errorState first, so scannedCodeValue is set before anything
        // loads.
        errorState.value = AmountFormatter(qrCodeValue, countryCode)
        // Awaited, so the cards finish loading before the order is identified or reserved.
        getCreditCardList(partnerType)
        // Each branch returns its launched Job, and join() waits for it, including the nested
        // joins inside identifyUnionPay and identifyGln.
        when (partnerType) {
            MpmPartnerType.NAVERPAY -> reserveNPay(reserveId)
            MpmPartnerType.ALIPAY -> identifyAlipay(qrCodeValue)
            MpmPartnerType.UNIONPAY -> identifyUnionPay(overseasMpmQrProviderType, qrCodeValue)
            MpmPartnerType.GLN -> identifyGln(qrCodeValue, countryCode)
        }.join()
        // An error order form becomes ErrorState. Otherwise, only a StartState still in place
        // becomes CompletedState, so an InputAmountState, AcqpState or ErrorState set during
        // identification is kept.
        when (val state = _orderForm.value.state) {
            is PaymentResult.Error -> _uiState.emit(MpmState.ErrorState(state.throwable))
            else -> if (_uiState.value == MpmState.StartState) _uiState.emit(MpmState.CompletedState)
        }
    }
}
