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
import app.mpm.alipay.AlipayMpmIdentification
import app.mpm.alipay.ErrorState
import app.mpm.alipay.MpmOrderForm
import app.mpm.alipay.MpmReceipt
import app.mpm.alipay.PointState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import welritec.payments.model.AgreementState

/**
 * Holds the state of one MPM payment screen. Each state is a private MutableStateFlow behind a
 * read-only StateFlow view, and null in any of them means the value has not been set yet.
 */
class MpmPaymentViewModel(
    private val paymentsCache: WelriTecPaymentsCache,
    private val pointJobFactory: WelriTecPaymentsPointJobFactory,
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
    private val postUnionPayAuthCodeUseCase: PostUnionPayAuthCodeUseCase,
    private val verifyUnionPayCodeValueUseCase: VerifyUnionPayCodeValueUseCase,
    private val getUnionPayMerchantInfoUseCase: GetUnionPayMerchantInfoUseCase,
    private val postUnionPayPrePaymentUseCase: PostUnionPayPrePaymentUseCase,
    private val postUnionPayPaymentUseCase: PostUnionPayPaymentUseCase,
    private val getMpmPaymentExchangeRateUseCase: GetMpmPaymentExchangeRateUseCase,
    private val getOverseasPaymentAgreementUseCase: GetOverseasPaymentAgreementUseCase,
    private val identifyOverseasMpmUseCase: IdentifyOverseasMpmUseCase,
    private val reserveOverseasMpmUseCase: ReserveOverseasMpmUseCase,
    private val postOverseasMpmPrePaymentUseCase: PostOverseasMpmPrePaymentUseCase,
    private val postOverseasMpmPaymentUseCase: PostOverseasMpmPaymentUseCase
) : ViewModel() {

    companion object {
        /**
         * 15 * 60 * 1_000L = 900,000 ms, which is 15 minutes. The L on the last factor makes the
         * whole product a Long.
         */
        const val SESSION_TIMEOUT_MILLIS = 15 * 60 * 1_000L
    }

    // Callback kept until it is run from a coroutine
    private var pendingCallback: (() -> Unit)? = null

    // UI state
    private val mutableEvents = MutableStateFlow<MpmState?>(null)
    // Exposed as a read-only StateFlow, so only this ViewModel can emit. StateFlow keeps only the
    // latest value and drops a value equal to the current one. Emitting the same MpmState twice in
    // a row therefore notifies collectors once. A collector that subscribes late still gets the
    // last value.
    val events: StateFlow<MpmState?> = mutableEvents

    // No read-only view is exposed, so only this class reads or writes this value.
    private val mutableNativeLoginResult = MutableStateFlow<MpmState?>(null)

    // Order form
    private val mutableOrderForm = MutableStateFlow<MpmOrderForm?>(null)
    val orderFormState: StateFlow<MpmOrderForm?> = mutableOrderForm

    // Receipt
    private val mutableIntegratedReceipt = MutableStateFlow<MpmReceipt?>(null)
    val integratedReceipt: StateFlow<MpmReceipt?> = mutableIntegratedReceipt

    private val mutableAgreementState = MutableStateFlow<AlipayMpmIdentification?>(null)
    val agreementState: StateFlow<AlipayMpmIdentification?> = mutableAgreementState

    private val mutablePointState = MutableStateFlow<PointState?>(null)

    private val mutablePartnerType = MutableStateFlow<MpmPartnerType?>(null)
    // Starts as null, not as a default partner, so readers must handle the case where no partner
    // type has been set.
    val partnerTypeState: StateFlow<MpmPartnerType?> = mutablePartnerType

    // loading
    private val mutableLoadingList = MutableStateFlow<Boolean?>(null)

    // Currently selected account
    private val mutableAccount = MutableStateFlow<PaymentOption?>(null)

    // Account list
    val accountList: StateFlow<List<PaymentOption>> = MutableStateFlow<List<PaymentOption>>(listOf())

    // This has three states. Null means loading has not been reported yet, which is not the same
    // as false.
    val loadingList: StateFlow<Boolean?> = mutableLoadingList

    // Payment status
    private val mutablePaymentResult = MutableStateFlow<MpmPaymentStatus?>(null)
    // Null until a payment result is set. Collectors see this initial null first and must not read
    // it as a result.
    val paymentResult: StateFlow<MpmPaymentStatus?> = mutablePaymentResult

    private val mutableText = MutableStateFlow<String?>(null)
    val text: StateFlow<String?> = mutableText

    // Null until a session start is recorded. Start time and remaining time are separate flows, so
    // setting one never changes the other.
    private val mutableSessionStartTime = MutableStateFlow<Long?>(null)

    private val mutableRemainingTime = MutableStateFlow<Long?>(null)

    private val mutableAgreementInfo = MutableStateFlow<AgreementState?>(null)

    // Null until a decode origin is recorded.
    private val mutableDecodeOrigin = MutableStateFlow<WelriTecAlipayDecoder.DecodeOrigin?>(null)

    val errorState: StateFlow<ErrorState?> = MutableStateFlow<ErrorState?>(null)
}
