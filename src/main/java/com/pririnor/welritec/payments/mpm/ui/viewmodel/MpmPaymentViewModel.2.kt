package com.pririnor.welritec.payments.mpm.ui.viewmodel

import welritec.payments.model.AgreementState
import androidx.lifecycle.ViewModel
import com.pririnor.welritec.core.support.SharedFlowFactory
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
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.mpm.alipay.AlipayMpmIdentification
import model.AmountFormatter
import app.mpm.alipay.DrawEffect
import app.mpm.alipay.MpmOrderForm
import model.MpmReceipt
import app.mpm.alipay.PointState

/**
 * All dependencies come in through constructor injection, and this class creates none of them.
 * Each public flow apart from errorState is a read-only view of a private mutable flow, so only
 * this class can change that state.
 */
class MpmPaymentViewModel @Inject constructor(
    private val welriTecPaymentsMemoryRepository: WelriTecPaymentsCache,
    private val nPayPointRefresher: WelriTecPaymentsPointJobFactory,
    private val paymentSessionManager: PaymentSessionManager,
    private val alipayClient: WelriTecAlipayClient,
    private val phoneNumberChecker: MpmPhoneNumberChecker,
    private val countryProvider: MpmCountryProvider,
    private val getBankAccountListUseCase: GetBankAccountListUseCase,
    private val getCreditCardListUseCase: GetCreditCardListUseCase,
    private val getMpmLocationBasedServiceAgreementUseCase: GetMpmLocationBasedServiceAgreementUseCase,
    private val reserveMpmUseCase: ReserveMpmUseCase,
    private val validatePrePaymentUseCase: ValidatePrePaymentUseCase,
    private val proceedPaymentUseCase: ProceedPaymentUseCase,
    private val postMpmReceiptUseCase: PostMpmReceiptUseCase,
    private val postMpmPointDrawUseCase: PostMpmPointDrawUseCase,
    private val postMpmPointDrawOneMoreUseCase: PostMpmPointDrawOneMoreUseCase,
    private val getSessionStateUseCase: GetSessionStateUseCase,
    private val getMpmSessionConnectionInfoUseCase: GetMpmSessionConnectionInfoUseCase,
    private val updateRightAwayPayStatusUseCase: WelriTecPaymentsUpdateRightAwayPayStatusUseCase,
    private val getRightAwayPayStatusUseCase: WelriTecPaymentsGetRightAwayPayStatusUseCase,
    private val createSessionKeyUseCase: WelriTecPaymentsCreateSessionKeyUseCase,
    private val getMpmBottomBannerResourceUseCase: GetMpmBottomBannerResourceUseCase,
    private val getEstimatedPointUseCase: GetEstimatedPointUseCase,
    private val identifyAlipayCodeValueUseCase: IdentifyAlipayCodeValueUseCase,
    private val postAlipayPrePaymentUseCase: PostAlipayPrePaymentUseCase,
    private val postAlipayPaymentUseCase: PostAlipayPaymentUseCase,
    private val issueUnionPayAuthCodeUseCase: PostUnionPayAuthCodeUseCase,
    private val verifyUnionPayCodeValueUseCase: VerifyUnionPayCodeValueUseCase,
    private val getUnionPayMerchantInfoUseCase: GetUnionPayMerchantInfoUseCase,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val postUnionPayPaymentUseCase: PostUnionPayPaymentUseCase,
    private val getMpmPaymentExchangeRateUseCase: GetMpmPaymentExchangeRateUseCase,
    private val getOverseasPaymentAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val identifyOverseasMpmUseCase: IdentifyOverseasMpmUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
    private val postOverseasMpmPrePaymentUseCase: PostOverseasMpmPrePaymentUseCase,
    private val postOverseasMpmPaymentUseCase: PostOverseasMpmPaymentUseCase,
) : ViewModel() {

    // UI 상태 관리
    private val _uiState = MutableStateFlow<MpmState>(MpmState.IdleState)
    val uiState = _uiState.asStateFlow()

    private val _effects = MutableStateFlow<MpmState>(MpmState.IdleState)
    val checkoutState = _effects.asStateFlow()

    private val _orderForm: MutableStateFlow<MpmOrderForm> = MutableStateFlow(MpmOrderForm.initial())
    val paymentResultFlow = _orderForm.asStateFlow()

    // StateFlow skips a value equal to the current one, so posting the same receipt twice reaches
    // collectors only if the value changes in between, for example to null.
    private val _event: MutableStateFlow<MpmReceipt?> = MutableStateFlow(null)
    val dialogEvents = _event.asStateFlow()

    private val mutableAgreementState = MutableStateFlow(AlipayMpmIdentification.initial())
    val agreementState: StateFlow<AlipayMpmIdentification> = mutableAgreementState.asStateFlow()

    // Public and mutable, so code outside this view model can set it; uiEffects is only a
    // read-only view of this same flow.
    val errorState = MutableStateFlow(AmountFormatter.initial())
    val uiEffects = errorState.asStateFlow()

    // NAVERPAY is the partner type until it is replaced.
    private val mutablePartnerType: MutableStateFlow<MpmPartnerType> =
        MutableStateFlow(MpmPartnerType.NAVERPAY)
    val partnerTypeFlow = mutablePartnerType.asStateFlow()

    // Unlike the StateFlows here, a SharedFlow does not merge equal consecutive values, so each
    // DrawEffect is passed on as its own event.
    private val effects = SharedFlowFactory.createDropOldestFlow<DrawEffect>()
    val _pointEffects = effects.asSharedFlow()

    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading.asStateFlow()

    private val mutablePhoneValidationState = MutableStateFlow(MpmPhoneNumberValidationState.UNKNOWN)
    val phoneValidationState: StateFlow<MpmPhoneNumberValidationState> =
        mutablePhoneValidationState.asStateFlow()

    private val creditCardListFlow = MutableStateFlow(NPayCreditCardList.initial())
    val creditCardList: StateFlow<NPayCreditCardList> = creditCardListFlow.asStateFlow()

    // The point method is selected by default, before any account or card is picked.
    private val mutableSelectedAccount = MutableStateFlow<PaymentOption?>(PaymentOption.PointMethod)
    val paymentMethod = mutableSelectedAccount.asStateFlow()
    // Starts empty; collectors get an empty list until a new list is set.
    private val mutableBankList = MutableStateFlow<List<PaymentOption>>(emptyList())
    val accountList = mutableBankList.asStateFlow()

    // This flag, isLoading and loading are three separate flows that share no state; a UI wanting
    // one spinner must combine them itself.
    private val _isLoading = MutableStateFlow(false)
    val loadingFlow = _isLoading.asStateFlow()

    // Starts as CANCELED before any payment runs, so seeing CANCELED alone does not prove a
    // payment was cancelled.
    private val _paymentStatus =
        MutableStateFlow<MpmPaymentStatus>(MpmPaymentStatus.CANCELED)
    val paymentStatus: StateFlow<MpmPaymentStatus> =
        _paymentStatus.asStateFlow()

    private val _paymentId: MutableStateFlow<String?> =
        MutableStateFlow<String?>("")
    val paymentId: StateFlow<String?> = _paymentId.asStateFlow()

    // A plain var, not a flow, so collectors are never told when it changes.
    private var cachedRequestId: Long = -1L

    private val longValueFlow = MutableStateFlow<Long?>(null)
    val amount: StateFlow<Long?> = longValueFlow.asStateFlow()

    private val pointBalanceState = MutableStateFlow<Long?>(null)
    val amountFlow: StateFlow<Long?> = pointBalanceState.asStateFlow()

    private val exchangeRateState = MutableStateFlow<MpmExchangeRate?>(null)
    val verification: StateFlow<MpmExchangeRate?> = exchangeRateState.asStateFlow()

    // The type allows null, but it starts as AgreementNotNeeded, so collectors see a non-null
    // value first.
    private val mutableAgreement = MutableStateFlow<AgreementState?>(AgreementState.AgreementNotNeeded)
    val agreement: StateFlow<AgreementState?> = mutableAgreement.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loading2: StateFlow<Boolean> = loading.asStateFlow()

    // NAVER_PAY_APP is the decode origin until it is replaced.
    private val decodeOriginState = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin>(
        WelriTecAlipayDecoder.DecodeOrigin.NAVER_PAY_APP
    )
    val decodeOrigin: StateFlow<WelriTecAlipayDecoder.DecodeOrigin> = decodeOriginState.asStateFlow()

    private val bannerInfoState = MutableStateFlow<PointState>(
        PointState.Empty
    )
    val bannerInfoFlow: StateFlow<PointState> = bannerInfoState.asStateFlow()
}
