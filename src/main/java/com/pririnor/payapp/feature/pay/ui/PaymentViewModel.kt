package com.pririnor.payapp.feature.pay.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiqualifier.ApiRouterQualifier
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import com.pririnor.payapp.common.app.engage.notice.usecase.DeleteDeniedImplicitlyAppNoticesUseCase
import com.pririnor.payapp.common.app.preferences.AppCommonPreferenceRepository
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.common.performance.PerformanceTraceManager
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.feature.pay.core.domain.entity.EstimatedCurrencyInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.LastCalledPayment
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetEstimatedCurrencyUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.PostOverseasAgreementUseCase
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.mst.MstPayProcessor
import com.pririnor.payapp.feature.pay.ui.mst.MstProvider
import com.pririnor.payapp.feature.pay.ui.npay.DomesticQrPayProcessor
import com.pririnor.payapp.feature.pay.ui.npay.SelbeLorProcessor
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import country.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.di.providers.PayAppCountryMediator
import exception.PayExceptionUiHandler
import app.payment.model.LoadState
import app.payment.model.NPayTransportStatus
import payviewstate.PaymentViewState
import remoteview.RemoteViewRefreshable
import secondarystate.SecondaryPaymentState

/**
 * Holds the payment screen's state as read-only StateFlows, each backed by a private or public
 * mutable flow. Hilt creates it, and it acts as the RightAwayPaymentHandler passed to the
 * processors.
 */
@HiltViewModel
internal class PaymentViewModel @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val postOverseasAgreementUseCase: PostOverseasAgreementUseCase,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val postNPayPointDrawOneMoreUseCase: PostNPayPointDrawOneMoreUseCase,
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val deleteDeniedImplicitlyAppNoticesUseCase: DeleteDeniedImplicitlyAppNoticesUseCase,
    private val getEstimatedCurrencyUseCase: GetEstimatedCurrencyUseCase,
    private val payPointRefresher: PayPointRefresher,
    private val wearEventBus: HandheldWearEventBus,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val mstToolsProvider: MstProvider,
    private val payExceptionUiHandler: PayExceptionUiHandler,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val appCommonPreferenceRepository: AppCommonPreferenceRepository,
    private val performanceTraceManager: PerformanceTraceManager,
    @ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade,
    /**
     * 가맹점 QR 결제 Processor.
     */
    private val domesticQrPayProcessor: DomesticQrPayProcessor,
    /**
     * MST 결제 Processor.
     */
    private val mstPayProcessor: MstPayProcessor,
    /**
     * 해외결제 Processor.
     */
    private val selbeLorProcessor: SelbeLorProcessor
) : ViewModel(), RightAwayPaymentHandler {
    // This mutable flow is handed to the processors in init, so they write view state directly as
    // well as this class. It starts at Initial.
    private val paymentViewStateAction: MutableStateFlow<PaymentViewState> =
        MutableStateFlow(PaymentViewState.Initial)

    val paymentViewState = paymentViewStateAction.asStateFlow()

    private val lastCalledPaymentAction: MutableStateFlow<LastCalledPayment?> = MutableStateFlow(null)

    val lastCalledPayment = lastCalledPaymentAction.asStateFlow()

    // Holds 0 until a card count is set.
    private val numberOfRegisteredCardAction: MutableStateFlow<Int> = MutableStateFlow(0)

    val numberOfRegisteredCard = numberOfRegisteredCardAction.asStateFlow()

    // Starts from EstimatedCurrencyInfo.empty() rather than null, so collectors always get a
    // value.
    private val currencyInfoAction: MutableStateFlow<EstimatedCurrencyInfo> =
        MutableStateFlow(EstimatedCurrencyInfo.empty())

    val currencyInfo = currencyInfoAction.asStateFlow()

    private val secondaryPaymentStateAction: MutableStateFlow<SecondaryPaymentState> =
        MutableStateFlow(SecondaryPaymentState.Initial)

    val secondaryPaymentState = secondaryPaymentStateAction.asStateFlow()

    private val paymentTabStateAction: MutableStateFlow<PaymentTabState> =
        MutableStateFlow(PaymentTabState.Initializing)

    val paymentTabState = paymentTabStateAction.asStateFlow()

    // Built with createDropOldestFlow instead of a plain MutableSharedFlow; only the read-only
    // view is exposed.
    private val eventToViewStateAction: MutableSharedFlow<Boolean> = createDropOldestFlow()

    internal val eventToViewState: SharedFlow<Boolean> = eventToViewStateAction.asSharedFlow()

    // Public and mutable, so callers outside this class can write it. It starts as an empty
    // string.
    val tabIndex: MutableStateFlow<String> = MutableStateFlow("")

    val tabIndex1 = tabIndex.asStateFlow()

    // Starts in LoadState.Init with an empty transport status until the first MST status arrives.
    private val mstPayStatus: MutableStateFlow<LoadState<NPayTransportStatus>> =
        MutableStateFlow(LoadState.Init(NPayTransportStatus.empty()))

    val mstPayStatus1 = mstPayStatus.asStateFlow()

    val statusReloaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isStatusReloaded1 = statusReloaded.asStateFlow()

    val installMpmStacked: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isInstallMpmStacked = installMpmStacked.asStateFlow()

    val mstPayEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isMstPayEnabled = mstPayEnabled.asStateFlow()

    // Deferred with lazy, so createMst runs only on first use. It receives viewModelScope, so work
    // started from it is cancelled when the view model is cleared.
    private val mstToolsDelegate = lazy { mstToolsProvider.createMst(viewModelScope) }

    internal var cardAgreementPending = false

    internal var isPaymentStarted: Boolean = false

    internal var isAgreementRequested: Boolean = false

    private var activeMstPayProcessor: MstPayProcessor? = null

    internal var isPaymentConfirmed: Boolean = false

    // Stays null until a countdown is started.
    internal var countDownJob: Job? = null

    // No value is cached: every read calls refreshCountry again, and the result may be null.
    private val payAppCountry: Country?
        get() = payAppCountryMediator.refreshCountry()

    init {
        // Hands this view model and its view state to the processors.
        domesticQrPayProcessor.attach(this, paymentViewStateAction)
        // The init block runs after every property above it is initialised, so the processors
        // receive a flow that already holds Initial. Only the QR and overseas processors are
        // attached here; the MST processor is not, and activeMstPayProcessor starts as null.
        selbeLorProcessor.attach(this, paymentViewStateAction)
    }
}
