/*
 * Drives the payment screen: it picks a payment path, starts it through one of three processors,
 * and publishes the resulting screen state, tab list, transit-card status, MST support and
 * exchange-rate estimate as flows. Each launch first records a LastCalledPayment, and every retry
 * replays that record through routePayment, changing at most the card or account. Several private
 * names are aliases of the same two flows: paymentUiState, paymentResultState, mstEvents and
 * paymentStepState all read or write paymentViewStateAction, while lastCalledPayment,
 * paymentState, paymentFlow and _paymentResultState all read or write lastCalledPaymentAction. MST
 * support starts unknown, and updateMstSupport (directly or via updateMstSupportStatus) must run
 * before updateTab can finish. Until it reports true, every MST call here does nothing, because
 * activeMstPayProcessor stays null.
 */
package com.pririnor.payapp.feature.pay.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.validator.ApiRouterQualifier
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
import com.pririnor.payapp.feature.pay.ui.PaymentTabState as TabSelectionState
import remoteview.RemoteViewRefreshable
import secondarystate.SecondaryPaymentState
import android.os.SystemClock
import com.pririnor.payapp.feature.pay.ui.tab.PaymentTabDef
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.activity.result.ActivityResultLauncher
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.overseas.PaymentUiState
import pay.tab.PaymentTabLists
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentServiceType
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import app.payment.model.NPayAgreement
import app.payment.model.NPayCard
import app.payment.model.PaymentReceipt
import selbelor.model.NPayFamilyReceiptRequest
import ai.ezl.card.EzlCardInfo
import app.welritec.res.TransportSdk
import app.payment.model.GetNPayCardListRequest
import app.payment.model.NPayCardList
import app.payment.model.OpenBankingAgreement
import app.payment.model.SelbeLorAgreement
import app.payment.model.RightAwayPaymentRequest
import app.wear.auth.WearEvent
import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.welritec.payments.mst.MstAvailabilityChecker
import app.payment.model.PayRuntimeMarker
import com.pririnor.payapp.common.app.tab.payment.DefaultPaymentTab
import android.view.View
import gfp.banner.BannerInfo
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.core.network.exception.ServerCustomErrorException
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import dagger.hilt.android.qualifiers.ApplicationContext
import com.pririnor.payapp.feature.pay.core.domain.entity.TransportHceStatus
import com.pririnor.welritec.payments.transport.exception.EzlNeedToCheckCardStatusException
import pay.tab.PaymentTabState

/**
 * Hilt builds this with two ApiRouterFacade instances told apart by qualifier: getChatbotUrl uses
 * apiRouterAccessor, and every static-page URL builder below uses appBaseApiRouterAccessor. It
 * serves as the RightAwayPaymentHandler through requestRightAwayPayment.
 */
@HiltViewModel
class PaymentViewModel @javax.inject.Inject constructor(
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
    // Single source of the payment screen state, starting at Idle. The QR and overseas processors
    // get this same instance in init, the MST processor gets it in handleMstPayment, and the
    // exception handler gets it as its target flow, so all of them write the state the screen
    // reads.
    private val paymentViewStateAction: MutableStateFlow<PaymentUiState> =
        MutableStateFlow(PaymentUiState.Idle)

    val paymentUiState = paymentViewStateAction.asStateFlow()

    // Null until the first init* launch. After that it always holds the service type, account,
    // card and partner of the most recent launch, which the retry functions replay; each of them
    // returns without effect while it is null.
    private val lastCalledPaymentAction: MutableStateFlow<LastCalledPayment?> = MutableStateFlow(null)

    val lastCalledPayment = lastCalledPaymentAction.asStateFlow()

    private val numberOfRegisteredCardAction: MutableStateFlow<Int> = MutableStateFlow(0)

    val numberOfRegisteredCard = numberOfRegisteredCardAction.asStateFlow()

    // Moves EMPTY → INITIAL → fetched value (or back to EMPTY on failure) during
    // updateEstimatedCurrency; estimatedCurrencyFlow is the same flow under another name.
    private val currencyInfoAction: MutableStateFlow<EstimatedCurrencyInfo> =
        MutableStateFlow(EstimatedCurrencyInfo.EMPTY)

    val currencyInfo = currencyInfoAction.asStateFlow()

    private val secondaryPaymentStateAction: MutableStateFlow<SecondaryPaymentState> =
        MutableStateFlow(SecondaryPaymentState.Initial)

    val secondaryPaymentState = secondaryPaymentStateAction.asStateFlow()

    // NotSelected until the first updateSelectedTab. The runIf* helpers read it through
    // paymentUiStateFlow and skip their block until it holds Selected.
    private val paymentTabStateAction: MutableStateFlow<TabSelectionState> =
        MutableStateFlow(TabSelectionState.NotSelected)

    val paymentTabState = paymentTabStateAction.asStateFlow()

    private val eventToViewStateAction: MutableSharedFlow<Boolean> = createDropOldestFlow()

    internal val eventToViewState: SharedFlow<Boolean> = eventToViewStateAction.asSharedFlow()

    val tabIndex: MutableStateFlow<String> = MutableStateFlow("")

    val tabIndex1 = tabIndex.asStateFlow()

    // Transit-card issue status. updateTransportState moves it through Loading, then to Success or
    // Failure, always with DEFAULT as the fallback value and with the skeleton turned off.
    val paymentRequestState: MutableStateFlow<LoadState<NPayTransportStatus>> =
        MutableStateFlow(LoadState.Init(NPayTransportStatus.DEFAULT))

    val mstPayStatus1 = paymentRequestState.asStateFlow()

    val statusReloaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isStatusReloaded1 = statusReloaded.asStateFlow()

    val installMpmStacked: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isInstallMpmStacked = installMpmStacked.asStateFlow()

    val mstPayEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isMstPayEnabled = mstPayEnabled.asStateFlow()

    private val mstToolsDelegate = lazy { mstToolsProvider.createMst(viewModelScope) }

    internal var cardAgreementPending = false

    // Set by markSignatureFlowDone and consumed once by shouldHandleBack, which clears it and
    // returns true.
    internal var isPaymentStarted: Boolean = false

    internal var isAgreementRequested: Boolean = false

    // Null while MST is unsupported or still unknown; updateMstSupport(true) sets it to the
    // injected mstPayProcessor. Because every MST call goes through ?., those calls do nothing
    // until then, and updateTab treats a non-null value as the choice of the secondary tab list.
    private var activeMstPayProcessor: MstPayProcessor? = null

    // Set by markSignatureRefreshed. shouldHandleBack checks it before isPaymentStarted and clears
    // both flags when it finds it set.
    internal var isPaymentConfirmed: Boolean = false

    // Holds the running updateTransportState job. While it is non-null, another call returns at
    // once, so only one status check runs at a time.
    internal var countDownJob: Job? = null

    // Calls refreshCountry on every read, so initSelbeLor, which reads it twice, asks the mediator
    // twice.
    private val payAppCountry: Country
        get() = payAppCountryMediator.refreshCountry()

    // Alias of paymentViewStateAction, not a separate flow: emitting here changes paymentUiState,
    // and paymentResultState exposes the same value.
    private val mstEvents get() = paymentViewStateAction
    val paymentResultState: StateFlow<PaymentUiState> = mstEvents.asStateFlow()

    private val tabSelectionState get() = paymentTabStateAction

    // Initializing until updateTab first completes; after that it always holds Initialized.
    private val mutableTabState = MutableStateFlow<PaymentTabState>(PaymentTabState.Initializing)
    val tabStateFlow: StateFlow<PaymentTabState> = mutableTabState.asStateFlow()

    private val loadingEvents = MutableSharedFlow<Boolean>()

    val isLoading = loadingEvents.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    private val completionFlow = MutableStateFlow(false)

    fun hideLoading() {
        completionFlow.value = false
    }

    // Hands an MST environment-check state to the active MST processor; ignored while MST is
    // unsupported.
    fun forwardUiState(paymentUiState: PaymentUiState.MstEnvCheck) {
        activeMstPayProcessor?.listenEnvStatus(paymentUiState = paymentUiState)
    }

    // Each selection carries the current elapsed-realtime id, so two selections of the same tab
    // still differ at least in that field.
    fun updateSelectedTab(paymentTabDef: PaymentTabDef) = viewModelScope.launch {
        tabSelectionState.emit(
            value = TabSelectionState.Selected(
                paymentTabDef = paymentTabDef,
                id = SystemClock.elapsedRealtime()
            )
        )
    }

    fun resetPaymentFlags() {
        isPaymentConfirmed = false
        isPaymentStarted = false
    }

    // Picks the tab list for the country, and for the domestic country it first needs MST support
    // to be settled. Examples: domestic with MST active gives secondaryTabs, domestic without it
    // gives primaryTabs, and any other country code gives overseasTabs.
    suspend fun updateTab(country: Country) {
        // Suspends until updateMstSupport has set the support flag, so the activeMstPayProcessor
        // check below sees a settled value and not the initial null.
        awaitReady()

        val tabDefList = when (country.countryCode) {
            Country.Domestic.countryCode -> {
                if (activeMstPayProcessor != null) PaymentTabLists.secondaryTabs
                else PaymentTabLists.primaryTabs
            }
            else -> {
                PaymentTabLists.overseasTabs
            }
        }

        // True only when the current state is already Initialized with an equal list. The first
        // call, made from Initializing, always yields false.
        val isEqualsPreviousTab = mutableTabState.value.let { state ->
            (state is PaymentTabState.Initialized && state.tabs == tabDefList)
        }

        // The timestamp makes every call publish a new value even when the tab list is unchanged;
        // isEqualsPreviousTab tells collectors that case apart.
        mutableTabState.value = PaymentTabState.Initialized(
            tabs = tabDefList,
            timestamp = System.currentTimeMillis(),
            isEqualsPreviousTab = isEqualsPreviousTab
        )
    }

    // Runs the notice-deleting use case through awaitInitialization; runCatching swallows any
    // failure, and nothing reports it.
    fun deleteDeniedImplicitlyAppNotices() = viewModelScope.launch {
        runCatching {
            awaitInitialization()
        }
    }

    // Consumes the one-shot payment flags first; otherwise depends on the current payment screen state.
    fun shouldHandleBack(): Boolean = when {
        // A confirmed payment takes precedence: both one-shot flags are cleared, and the screen
        // does not handle back.
        isPaymentConfirmed -> {
            resetPaymentFlags()
            false
        }

        // Only the started flag is cleared here; isPaymentConfirmed is already false on this path.
        isPaymentStarted -> {
            isPaymentStarted = false
            true
        }

        else -> when (paymentResultState.value) {
            is PaymentUiState.NeedSignature,
            is PaymentUiState.OpenBankingAgreement -> false

            else -> true
        }
    }

    // Reads the two transit-card issue states from the transport SDK on a coroutine and publishes
    // them into paymentRequestState.
    fun updateTransportState() {
        if (countDownJob != null) return
        countDownJob = viewModelScope.launch {
            runCatching {
                // Loading keeps DEFAULT as its value and turns the skeleton off while the SDK is
                // queried.
                paymentRequestState.emit(LoadState.Loading(NPayTransportStatus.DEFAULT, false))

                // A null answer counts as not issued, because only true passes the comparison.
                val isNPayTransportIssued = TransportSdk.proxy.getNPayTransportIssueStatus() == true
                // A null Ezl answer is tolerated only when the first card is not issued. Examples:
                // issued=true with null throws, and the Failure branch then publishes the error;
                // issued=false with null yields false.
                val isEzlTransportIssued = TransportSdk.proxy.isEzlTransportIssued() ?: when (isNPayTransportIssued) {
                    true -> throw IllegalStateException("isEzlTransportIssued is null")
                    else -> false
                }

                Logger.info("updateTransportState() isNPayTransportIssued: $isNPayTransportIssued, isEzlTransportIssued: $isEzlTransportIssued")

                // Both must be issued for the check to report true; checkTransportIssued then adds
                // HCE and card details or falls back to DEFAULT.
                isNPayTransportIssued && isEzlTransportIssued
            }.onSuccess { transportIssued ->
                paymentRequestState.emit(checkTransportIssued(transportIssued))
            }.onFailure { error ->
                Logger.d("Failed to transport: ${error.stackTraceToString()}")

                paymentRequestState.emit(
                    LoadState.Failure(
                        throwable = error,
                        defaultValue = NPayTransportStatus.DEFAULT,
                        useSkeleton = false
                    )
                )
            }

            // Reached after either branch has emitted, so the next updateTransportState may start.
            // cancelCountDown clears the field itself for a job that is cancelled.
            countDownJob = null
        }
    }

    // Despite its name, this only executes the use case that deletes implicitly denied app
    // notices; any exception reaches the caller.
    suspend fun awaitInitialization() {
        deleteDeniedImplicitlyAppNoticesUseCase.execute()
    }

    suspend fun fetchNPayAgreement(isCardPayment: Boolean): NPayAgreement {
        return postNPayAgreementUseCase.execute(isCardPayment)
    }

    /**
     * @throws PayApiException チェックに失敗した場合
     */
    fun validateNPayCard(card: NPayCard) {
        // The agreement check runs before the signature check, so a card that fails both reports
        // the agreement error.
        if (!isCardSelectable(card)) {
            throw PayApiException(
                "postNPayAgreement",
                "",
                "",
                "NotExistOfflineMember",
                "agreement api is success but not agreed.",
            )
        }
        if (!canUseCard(card)) {
            throw PayApiException(
                "getAllNPayCreditCard",
                "",
                "",
                "AppResultCodeSignatureIsEmpty",
                "signature is empty.",
            )
        }
    }

    // Only acts when MST is supported, but it replays whatever service type the last payment had,
    // which need not be MST.
    fun requestPay(referrer: String) {
        activeMstPayProcessor?.let { retryLastPayment(referrer) }
    }

    // The request always names the same pay-method service; only the payment id varies.
    suspend fun postFamilyReceipt(paymentId: String): PaymentReceipt {
        return postNPayFamilyReceiptUseCase.execute(
            NPayFamilyReceiptRequest(
                payMethodService = PayMethodService.NAVER_PAY,
                paymentId = paymentId,
            )
        )
    }

    fun getCardDetail(cid: String): NPayCardDetail {
        return paymentInMemoryRepository.findCardByCid(cid)
    }

    /**
     * @param onFailure Point Draw APIの失敗を通知するコールバック
     */
    fun postNPayPointDraw(
        paymentServiceType: PaymentServiceType,
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        onFailure: (String) -> Unit,
    ): Job = viewModelScope.launch {
        // On success, the point result is published as PointDraw together with the receipt context
        // passed in, so the screen can show both. On failure the screen state is left as it is,
        // and only onFailure hears about it.
        runCatching {
            postNPayPointDrawUseCase.execute(paymentId)
        }.onSuccess { point ->
            paymentStepState.emit(
                PaymentUiState.PointDraw(
                    paymentServiceType = paymentServiceType,
                    pointDrawResult = point,
                    paymentReceipt = paymentReceipt,
                    partner = partner,
                    country = country,
                    bankAccount = bankAccount,
                    nPayCard = nPayCard,
                )
            )
        }.onFailure { throwable ->
            Logger.d("NPay Point Draw Failed: ${throwable.stackTraceToString()}")
            // The server's message is shown only for a PayApiException flagged as a point-draw
            // failure; every other error, network errors included, gets the generic retry string
            // from resources.
            val resultMessage = if (
                throwable is PayApiException && throwable.isNPayPointDrawFailed
            ) {
                throwable.resultMessage
            } else {
                context.getString(R.string.common_retry_network_error)
            }
            onFailure.invoke(resultMessage)
        }
    }

    // Returns -1 when the card is not in the list. Lists built by updateCardList start with
    // EMPTY_CARD, so the first real card is at index 1.
    fun getCardIndex(cardDetail: NPayCardDetail) =
        paymentInMemoryRepository.cardStateFlow.value.cardList.indexOf(cardDetail)

    fun markCompleted() {
        completionFlow.value = true
    }

    // Built with the app-base router, like every other static page here except the chatbot URL.
    fun getOverseasAgreementUrl(): String {
        return PayUrlMapper.buildStaticPageUrl(
            apiRouterAccessor = appBaseApiRouterAccessor,
            staticUrl = PayStaticUrl.OVERSEAS_PAY_SERVICE_AGREEMENT,
        )
    }

    /**
     * @param onFailure Point Draw APIの失敗を通知するコールバック
     */
    fun postNPayPointDrawOneMore(
        paymentServiceType: PaymentServiceType,
        paymentId: String,
        paymentReceipt: PaymentReceipt,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        onFailure: (String) -> Unit,
    ): Job = viewModelScope.launch {
        // Same flow as postNPayPointDraw, but it calls the one-more draw use case and publishes
        // PointDrawOneMore.
        runCatching {
            postNPayPointDrawOneMoreUseCase.execute(paymentId)
        }.onSuccess { point ->
            paymentStepState.emit(
                PaymentUiState.PointDrawOneMore(
                    paymentServiceType = paymentServiceType,
                    pointDrawResult = point,
                    paymentReceipt = paymentReceipt,
                    partner = partner,
                    country = country,
                    bankAccount = bankAccount,
                    nPayCard = nPayCard,
                )
            )
        }.onFailure { throwable ->
            Logger.d("NPay Point Draw One More Failed: ${throwable.stackTraceToString()}")
            val resultMessage = if (
                throwable is PayApiException && throwable.isNPayPointDrawFailed
            ) {
                throwable.resultMessage
            } else {
                context.getString(R.string.common_retry_network_error)
            }
            onFailure.invoke(resultMessage)
        }
    }

    // ========== MST Payment ==========
    // MST availability is read remotely and from the cache; the MST processor reports payment results.
    private val lazyMstPayment: Lazy<MstAvailabilityChecker> = lazy { MstAvailabilityChecker(viewModelScope) }
    private var isProcessing: Boolean = false

    val estimatedCurrencyFlow: StateFlow<EstimatedCurrencyInfo> get() = currencyInfo

    // Must be assigned before getNPayCardReadyFlow is called; reading this lateinit property
    // earlier throws UninitializedPropertyAccessException.
    lateinit var isBankAccountSelectedFlow: StateFlow<Boolean>

    // The only writer is updateSignatureLoading; it is exposed as isTransportIssuedFlow, which
    // handleMstStateBasedOnMiniView reads.
    private val isSignatureLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // A null answer from the SDK becomes EzlCardInfo.EMPTY, so callers always get a value.
    private suspend fun getLoginUser(): EzlCardInfo = TransportSdk.proxy.getEzlCardInfo() ?: EzlCardInfo.EMPTY

    fun getNPayCardReadyFlow(): StateFlow<Boolean> = isBankAccountSelectedFlow

    // Only cancellation and a missing open banking agreement are rethrown; other failures map to a result.
    suspend fun getAllBankAccountList(): WelriTecPaymentsBankAccountList =
        try {
            getAllBankAccountUseCase.execute()
        } catch (e: java.util.concurrent.CancellationException) {
            // Coroutine cancellation is rethrown so it propagates to the caller.
            throw e
        } catch (e: Throwable) {
            when {
                // The match is on the exact result-code string; a PayApiException with any other
                // code takes the else branch like every other error.
                e is PayApiException && e.resultCode == "needOpenBankingAgreement" -> {
                    throw e
                }

                else -> {
                    // Callers receive this constant in place of an exception, so they must test
                    // for it rather than catch.
                    WelriTecPaymentsBankAccountList.FAILURE_AGREED
                }
            }
        }

    // Shared by refreshSignature, which passes a card's cid, and by updateCardList, which passes
    // an empty cid and uses the whole list.
    private suspend fun requestNPayCardSignature(request: GetNPayCardListRequest): NPayCardList = getAllNPayCardUseCase.execute(request)

    // The only URL here built with apiRouterAccessor rather than the app-base router.
    fun getChatbotUrl(): String = PayUrlMapper.getChatBotUrl(apiRouterAccessor, PayStaticUrl.CHATBOT_URL)

    private suspend fun postNPaySignature(signature: String) {
        postNPaySignatureUseCase.execute(signature)
    }

    private suspend fun postOpenBankingAgreement(): OpenBankingAgreement = postOpenBankingAgreementUseCase.execute()

    /**
     * Reads the in-memory repository only, without calling the server: the card picked on the
     * card list, or else the last used one.
     */
    val currentNPayCard: NPayCardDetail
        get() = paymentInMemoryRepository.selectedPaymentCardFlow.value.takeIf { it != NPayCardDetail.EMPTY_CARD }
            ?: paymentInMemoryRepository.findLastUsedCard()

    private suspend fun postOverseasAgreement(partner: String): SelbeLorAgreement = postOverseasAgreementUseCase.execute(partner)

    // Compared by equality with EMPTY_CARD: the empty card, which stands for an account payment,
    // gets one auth type and every other card gets the other. initMst also passes the result as
    // its partner argument.
    fun getAuthType(nPayCard: NPayCard): String =
        when (nPayCard) {
            NPayCardDetail.EMPTY_CARD -> "BCPAYBOOC"
            else -> "NAVERPAY_AUTH"
        }

    // Registers a new signature and reports the outcome through exactly one of the three
    // callbacks.
    fun postSignature(
        card: NPayCard,
        newSignature: String,
        onSuccess: (signature: String) -> Unit,
        onAlreadySignatureRegistered: () -> Unit,
        onFail: (error: Throwable) -> Unit,
    ): Job =
        viewModelScope.launch {
            runCatching {
                postNPaySignature(newSignature)
            }.onSuccess {
                // Stored locally before the callback runs, so signature checks such as canUseCard
                // already see it inside onSuccess.
                paymentInMemoryRepository.setSignature(newSignature)
                wearEventBus.produceEvent(
                    this,
                    WearEvent.Pay.Signature.REGISTERED,
                )
                onSuccess(newSignature)
            }.onFailure {
                Logger.error(it.stackTraceToString())
                when {
                    it is PayApiException ->
                        when {
                            // The server says a signature exists, so the server's copy for this
                            // card is fetched and adopted in place of the new one.
                            it.hasAlreadySignatureRegistered() -> {
                                val signature = refreshSignature(cid = card.cid)

                                when {
                                    // Also reached when refreshSignature failed, since it returns
                                    // null then; onFail gets the original registration error, not
                                    // the fetch error.
                                    signature.isNullOrEmpty() -> onFail(it)
                                    else -> {
                                        paymentInMemoryRepository.setSignature(signature)
                                        onAlreadySignatureRegistered()
                                    }
                                }
                            }

                            else -> onFail(it)
                        }

                    else -> onFail(it)
                }
            }
        }

    // A null result from the use case becomes EMPTY, so updateEstimatedCurrency always publishes a
    // non-null value.
    private suspend fun getEstimatedCurrency(
        countryCode: String,
        currency: String,
    ): EstimatedCurrencyInfo = getEstimatedCurrencyUseCase.execute(GetEstimatedCurrencyUseCase.Param(countryCode, currency)) ?: EstimatedCurrencyInfo.EMPTY

    private suspend fun postRightAwayPayState(rightAwayPaymentRequest: RightAwayPaymentRequest) {
        postRightAwayPayStateUseCase.execute(rightAwayPaymentRequest)
    }

    // Fetches the card list for one cid and keeps only its signature image; any failure is logged
    // and becomes null.
    private suspend fun refreshSignature(cid: String): String? =
        runCatching {
            requestNPayCardSignature(GetNPayCardListRequest(cid, referrer = "NPayViewModel.refreshSignature()")).signatureImage
        }.onFailure {
            Logger.debug("Failed to refresh signature: ${it.stackTraceToString()}")
        }.getOrNull()

    // Sets isPaymentConfirmed, which shouldHandleBack consumes before any other check.
    fun markSignatureRefreshed() {
        isPaymentConfirmed = true
    }

    // Sets isPaymentStarted, which shouldHandleBack consumes once when no confirmation is pending.
    fun markSignatureFlowDone() {
        isPaymentStarted = true
    }

    fun getOverseasPrivacyProvisionUrl(): String =
        PayUrlMapper.buildStaticPageUrl(
            appBaseApiRouterAccessor,
            PayStaticUrl.OVERSEAS_GLN_THIRD_PARTY_PRIVACY_PROVISION,
        )

    // Opens the currency calculator sheet over the screen that the given context belongs to.
    fun openCurrencyCalculator(context: Context, estimatedCurrencyInfo: EstimatedCurrencyInfo) {
        // findActivity unwraps the given context to its activity; if that activity is not a
        // FragmentActivity, the method returns and no sheet is shown.
        val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context)
            as? androidx.fragment.app.FragmentActivity ?: return
        com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment.show(
            activity.supportFragmentManager,
            payAppCountry,
            estimatedCurrencyInfo,
        )
    }

    // A third alias of lastCalledPaymentAction; paymentState is therefore the same value as
    // lastCalledPayment.
    private val paymentFlow: MutableStateFlow<LastCalledPayment?> =
        lastCalledPaymentAction

    val paymentState: StateFlow<LastCalledPayment?> = paymentFlow.asStateFlow()

    private val countState: StateFlow<Int> = MutableStateFlow(0)
    private val messageState: StateFlow<String> = MutableStateFlow("")

    // Payment-level API
    fun routePayment(
        paymentServiceType: PaymentServiceType,
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard?,
        @PayRuntimeMarker partner: String,
        referrer: String,
    ) {
        // Each service type goes to its own launcher. The partner is used only by the overseas
        // path, the card is ignored by it, and the account is passed to all three.
        when (paymentServiceType) {
             PaymentServiceType.DOMESTIC_QRCODE -> launchPayment(bankAccount, nPayCard, referrer = referrer)
             PaymentServiceType.OVERSEAS_CODES -> launchOverseasPayment(partner, bankAccount, referrer = referrer)
             PaymentServiceType.MST -> launchPaymentDeferred(bankAccount, nPayCard, referrer = referrer)
        }
    }

    /** The domestic QR code for the card, or without one for the account. */
    fun launchPayment(
        bankAccount: WelriTecPaymentsBankAccount? = null,
        card: NPayCard? = null,
        useWarmLoading: Boolean = false,
        referrer: String,
    ) = initDomesticQrPay(bankAccount, card ?: NPayCardDetail.EMPTY_CARD, useWarmLoading, referrer)

    /** The partner's overseas codes. */
    fun launchOverseasPayment(
        partner: String,
        bankAccount: WelriTecPaymentsBankAccount? = null,
        useWarmLoading: Boolean = false,
        referrer: String,
    ) = initSelbeLor(partner, bankAccount, useWarmLoading, referrer)

    /** MST for the card, or without one for the account; it starts once the MST environment is checked. */
    fun launchPaymentDeferred(
        bankAccount: WelriTecPaymentsBankAccount? = null,
        card: NPayCard? = null,
        useWarmLoading: Boolean = false,
        referrer: String,
    ) = initMst(bankAccount, card ?: NPayCardDetail.EMPTY_CARD, useWarmLoading, referrer)

    // Does nothing before the first launch; otherwise it repeats the last launch unchanged except
    // for the new referrer.
    fun retryLastPayment(referrer: String){
        val lastPayment = paymentState.value ?: return
        routePayment(lastPayment.getServiceType(), lastPayment.getBankAccountOrNull(), lastPayment.getCard(), lastPayment.getPartnerName(), referrer)
    }

    // Runs retryWithCard from a coroutine; the payment itself starts in a further coroutine
    // launched by the init* function.
    fun restartPaymentSequenceByLastCalledPayment(nPayCard: NPayCard, referrer: String) = viewModelScope.launch{
        retryWithCard(nPayCard, referrer)
    }

    // Keeps the last service type, card and partner and swaps in the new account. Example: after
    // an MST launch with account A and card C, passing account B starts initMst(B, C).
    fun retryWithBankAccount(bankAccount: WelriTecPaymentsBankAccount, referrer: String) {
        val lastPayment = paymentState.value ?: return
        routePayment(lastPayment.getServiceType(), bankAccount, lastPayment.getCard(), lastPayment.getPartnerName(), referrer)
    }

    // Keeps the last service type, account and partner and swaps in the new card.
    fun retryWithCard(nPayCard: NPayCard, referrer: String) {
        val lastPayment = paymentState.value ?: return
        routePayment(lastPayment.getServiceType(), lastPayment.getBankAccountOrNull(), nPayCard, lastPayment.getPartnerName(), referrer)
    }

    // Always the last used card; unlike currentNPayCard, it ignores the card picked on the list.
    val currentPayment: NPayCardDetail get() = paymentInMemoryRepository.findLastUsedNPayCard()

    fun getPaymentCountState() = countState

    fun getMessageState() = messageState

    suspend fun requestPaymentReceipt(
        paymentId: String,
        nPayCard: NPayCard,
        paymentServiceType: PaymentServiceType,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
    ) {
        // Stored before the receipt call, so the id is kept even when that call fails.
        paymentInMemoryRepository.setPaymentId(paymentId)

        // On success the event page URL is saved and Finished is published into the shared screen
        // state; on failure the exception handler receives that same flow and the payment context,
        // and chooses the next state.
        runCatching {
            postFamilyReceipt(paymentId)
        }.onSuccess { paymentReceipt ->
            paymentInMemoryRepository.setEventPageUrl(paymentReceipt.eventPageUrl)

            mstEvents.emit(
                PaymentUiState.Finished(
                    paymentServiceType,
                    paymentReceipt,
                    partner,
                    country,
                    bankAccount,
                    nPayCard,
                ),
            )

            Logger.log(
                "NPay Success. nPayCard: $nPayCard, paymentId: $paymentId, amount: ${paymentReceipt.amountText}",
            )
        }.onFailure { throwable ->
            payExceptionUiHandler.handleException(
                viewModel = this,
                paymentServiceType = paymentServiceType,
                mstEvents,
                throwable,
                partner,
                bankAccount,
                nPayCard,
            )
        }
    }

    fun retryPaymentReceipt(
        paymentId: String,
        paymentServiceType: PaymentServiceType,
        nPayCard: NPayCard,
        partner: String,
        country: Country,
        bankAccount: WelriTecPaymentsBankAccount?,
    ) = viewModelScope.launch {
        // Publishes Processing only when the screen is not already in it, then reruns the receipt
        // request in the same coroutine.
        if (mstEvents.value !is PaymentUiState.Processing) {
            mstEvents.emit(
                PaymentUiState.Processing(paymentServiceType),
            )
        }

        requestPaymentReceipt(
            paymentId,
            nPayCard,
            paymentServiceType,
            partner,
            country,
            bankAccount,
        )
    }


    fun getOverseasSharingConsentUrl(): String =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, PayStaticUrl.OVERSEAS_GLN_OVERSEAS_SHARING_CONSENT)

    fun getProvidingPersonalInfoUrl() =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, staticUrl = PayStaticUrl.OVERSEAS_GLN_PROVIDING_PERSONAL_INFO)

    fun getPersonalInfoConsentUrl() =
        PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, staticUrl = PayStaticUrl.OVERSEAS_GLN_PERSONAL_INFO_COLLECTION_CONSENT)

    // The availability checker is built with viewModelScope on first access and reused afterwards.
    val mstPayment get() = lazyMstPayment.value

    private var isAppLockMode = false
    private var isShown = false

    // Returns the tab selection state, not the payment screen state; the runIf* helpers read the
    // selected tab from it.
    val paymentUiStateFlow: StateFlow<TabSelectionState> get() = paymentTabState

    val isTransportIssuedFlow: StateFlow<Boolean> = isSignatureLoadingFlow.asStateFlow()

    // Runs the block with the selected tab only when all of these hold at launch: the country is
    // domestic, the saved default tab is MST, the screen is in one of the six pre-payment states
    // listed, and a tab is selected. Example: a Finished screen or an overseas country skips the
    // block without any notice.
    fun runIfMst(block: suspend (TabSelectionState.Selected) -> Unit): Job =
        viewModelScope.launch {
            val paymentUiState = paymentResultState.value
            val paymentServiceType: DefaultPaymentTab = appCommonPreferenceRepository.getDefaultPaymentTab()
            val isMstServiceAvailable = payAppCountryMediator.refreshCountry().isDomestic

            // MST 작동조건 체크
            val isConditionsValid = isMstServiceAvailable && paymentServiceType == DefaultPaymentTab.MST &&
                (paymentUiState is PaymentUiState.Idle || paymentUiState is PaymentUiState.Init ||
                    paymentUiState is PaymentUiState.Ready<*> || paymentUiState is PaymentUiState.MstEnvCheck ||
                    paymentUiState is PaymentUiState.MstOtcStart || paymentUiState is PaymentUiState.MstOtcSuccess)

            if (isConditionsValid) {
                val currentTab = paymentUiStateFlow.value as? TabSelectionState.Selected ?: return@launch

                block(currentTab)
            }
        }

    // Suspends until the request ends, then calls exactly one callback; runCatching routes every
    // throwable to onFailure.
    override suspend fun requestRightAwayPayment(
        rightAwayPaymentRequest: RightAwayPaymentRequest,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        kotlin.runCatching {
            postRightAwayPayState(rightAwayPaymentRequest)
        }.onSuccess {
            onSuccess()
        }.onFailure { throwable ->
            onFailure(throwable)
        }
    }

    // Runs the block only for a non-domestic country while the screen is exactly in Init and a tab
    // is selected.
    fun runIfOverseas(block: suspend (TabSelectionState.Selected) -> Unit): Job =
        viewModelScope.launch {
            val paymentUiState = paymentResultState.value
            val isMstServiceAvailable = payAppCountryMediator.refreshCountry().isDomestic

            val isConditionsValid = !(isMstServiceAvailable) && paymentUiState is PaymentUiState.Init

            if (isConditionsValid) {
                val currentTab = paymentUiStateFlow.value as? TabSelectionState.Selected ?: return@launch

                block(currentTab)
            }
        }

    // Only requires a selected tab; the country and the screen state are not checked.
    fun runIfSelectedTabSelected(block: suspend (TabSelectionState.Selected) -> Unit): Job =
        viewModelScope.launch {
            val currentTab = paymentUiStateFlow.value as? TabSelectionState.Selected ?: return@launch

            block(currentTab)
        }

    // The match is exact and case-sensitive; any other partner string is passed on as
    // PayStaticUrl.NULL.
    fun getThirdPartyProvisionUrl(partner: String): String {
        val url = when (partner) {
            "ALIPAYPLUS" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_ALIPAY_AGREEMENT
            "UNIONPAY" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_3RD_PARTY_PROVISION_UNIONPAY_AGREEMENT
            else -> PayStaticUrl.NULL
        }
        return PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, url)
    }

    fun updateAppLockMode(isAppLockMode: Boolean) {
        this.isAppLockMode = isAppLockMode
    }

    fun getTransactionInfoProvisionUrl(partner: String): String {
        val url = when (partner) {
            "ALIPAYPLUS" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_PROVISION_ALIPAY_AGREEMENT
            "UNIONPAY" -> PayStaticUrl.OVERSEAS_TRANSACTION_INFO_PROVISION_UNIONPAY_AGREEMENT
            else -> PayStaticUrl.NULL
        }
        return PayUrlMapper.buildStaticPageUrl(appBaseApiRouterAccessor, url)
    }

    fun updateShown(isShown: Boolean) {
        this.isShown = isShown
    }

    // Writes the flag only when it differs from the current value; tryEmit on a MutableStateFlow
    // never fails.
    fun updateSignatureLoading(isShown: Boolean) {
        if (isTransportIssuedFlow.value != isShown) {
            isSignatureLoadingFlow.tryEmit(isShown)
        }
    }

    // Does nothing unless the current screen state belongs to MST. With the flag set, MST
    // transmission is stopped through runIfMst, so only when its conditions hold; with the flag
    // clear and the screen Ready, MST is relaunched with the last used card.
    fun handleMstStateBasedOnMiniView() {
        if (paymentResultState.value.paymentServiceType == PaymentServiceType.MST) {
            if (isTransportIssuedFlow.value) {
                runIfMst {
                    updateReferrer(referrer = "미니뷰 노출로 mst 송출 중지")
                }
                return
            }
            if (!isTransportIssuedFlow.value && paymentResultState.value is PaymentUiState.Ready<*>) {
                launchPaymentDeferred(card = currentPayment, referrer = "미니뷰 미노출로 인한 재시도")
            }
        }
    }

    // Publishes the nudge-ad state, carrying the view and the optional banner info, into the
    // shared screen state.
    fun showNudgeAd(
        paymentServiceType: PaymentServiceType,
        view: View,
        gfpBannerInfo: BannerInfo?
    ) = viewModelScope.launch {
        paymentStepState.emit(PaymentUiState.NudgeAd(paymentServiceType, view, gfpBannerInfo))
    }

    // Order matters: the previous QR work is disposed, the launch is recorded so retries can
    // replay it, a trace is started, and only then does the processor begin. The country comes
    // from getDefaultCountry, not from refreshCountry.
    fun initDomesticQrPay(
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        useWarmLoading: Boolean,
        referrer: String
    ) = viewModelScope.launch {
        domesticQrPayProcessor.dispose()
        _paymentResultState.emit(
            LastCalledPayment(
                PaymentServiceType.DOMESTIC_QRCODE,
                bankAccount,
                nPayCard,
                getAuthType(nPayCard)
            )
        )
        performanceTraceManager.startTrace(
            "qr:generation_flow",
            mapOf(
                "entry_point" to referrer,
                "pay_type" to getAuthType(nPayCard),
                "country_code" to payAppCountryMediator.getDefaultCountry().countryCode
            )
        )
        domesticQrPayProcessor.start(
            account = bankAccount,
            nPayCard = nPayCard,
            authType = getAuthType(nPayCard),
            country = payAppCountryMediator.getDefaultCountry(),
            entryPoint = referrer,
            useWarmLoading = useWarmLoading
        )
    }

    // Publishes the loading state for a nudge ad with the card it concerns.
    fun showNudgeAdLoading(
        paymentServiceType: PaymentServiceType,
        nPayCard: NPayCard
    ) = viewModelScope.launch {
        paymentStepState.emit(PaymentUiState.NudgeAdLoading(paymentServiceType, nPayCard))
    }

    // Kotlin picks this overload over the general updatePaymentUiState whenever the argument's
    // static type is MstOtcSuccess, so such states start MST transmission rather than being
    // published.
    fun updatePaymentUiState(paymentUiState: PaymentUiState.MstOtcSuccess) {
        activeMstPayProcessor?.startMst(paymentUiState)
    }

    // The launch is recorded as MST even when no MST processor is active; in that case the dispose
    // and start calls do nothing, and only the record changes.
    fun initMst(
        bankAccount: WelriTecPaymentsBankAccount?,
        nPayCard: NPayCard,
        useWarmLoading: Boolean,
        referrer: String
    ) = viewModelScope.launch {
        activeMstPayProcessor?.disposeMst(referrer = "initMst()")
        _paymentResultState.emit(
            LastCalledPayment(
                PaymentServiceType.MST,
                bankAccount,
                nPayCard,
                getAuthType(nPayCard)
            )
        )
        activeMstPayProcessor?.startPay(
            bankAccount = bankAccount,
            nPayCard = nPayCard,
            partner = getAuthType(nPayCard),
            country = payAppCountryMediator.getDefaultCountry(),
            referrer = referrer,
            useWarmLoading = useWarmLoading
        )
    }

    // Stops MST transmission, passing the reason string on to the processor.
    fun updateReferrer(referrer: String) {
        activeMstPayProcessor?.stopMst(referrer)
    }

    // Every event on this topic is cast to ChargeableAccountSelected, so another event type there
    // would throw ClassCastException. A known account starts a domestic QR payment with the empty
    // card; an unknown id is only logged.
    fun subscribeChargeableAccountSelectedEvent() = viewModelScope.launch {
        wearEventBus.subscribeEvent("/pay/chargeable-account/selected") {
            val accountId = (it as WearEvent.Pay.ChargeableAccountSelected).accountId
            val account = paymentInMemoryRepository.findBankAccountById(accountId.toLong())
            if (account != null) {
                launchPayment(account, referrer = "계좌 변경 이벤트 Wear에 발행. subscribeChargeableAccountSelectedEvent()")
                Logger.info("Chargeable Account Selected on Wear : accountId = $accountId")
            } else {
                Logger.error("Cannot find Bank Account : accountId = $accountId")
            }
        }
    }

    // Despite the name, this is lastCalledPaymentAction again, so each init* writes the last
    // called payment through it.
    private val _paymentResultState = lastCalledPaymentAction

    // Created with no replay, so a collector of getMstSupportState that subscribes after
    // updateMstSupport has emitted does not see that value.
    private val _loadingEvents = MutableSharedFlow<Boolean>()

    // An overseas launch always uses the empty card and sends the partner as its pay type. The
    // dispose, record, trace and start order matches initDomesticQrPay.
    fun initSelbeLor(
        partner: String,
        bankAccount: WelriTecPaymentsBankAccount?,
        useWarmLoading: Boolean,
        referrer: String,
    ) = viewModelScope.launch {
        selbeLorProcessor.dispose()
        _paymentResultState.emit(
            LastCalledPayment(
                paymentServiceType = PaymentServiceType.OVERSEAS_CODES,
                bankAccount = bankAccount,
                nPayCard = NPayCardDetail.EMPTY_CARD,
                partner = partner,
            )
        )
        performanceTraceManager.startTrace(
            "qr:generation_flow",
            mapOf(
                "entry_point" to referrer,
                "pay_type" to partner,
                "country_code" to payAppCountry.countryCode,
            )
        )
        selbeLorProcessor.init(
            bankAccount = bankAccount,
            cardDetail = NPayCardDetail.EMPTY_CARD,
            payType = partner,
            country = payAppCountry,
            entryPoint = referrer,
            isWarmLoading = useWarmLoading,
        )
    }

    fun updateCardAgreement(agree: Boolean) = viewModelScope.launch {
        paymentInMemoryRepository.setAgreed(agree)
    }

    // Publishes Updating with the old list so the screen keeps showing cards, then stores the
    // server's agreement flag and signature. Example: a response with cards A and B becomes
    // Received([EMPTY_CARD, A, B]).
    fun updateCardList(referer: String, forceUpdateWidget: Boolean) = viewModelScope.launch {
        runCatching {
            with(paymentInMemoryRepository) {
                updateCardState(CardListState.Updating(cardStateFlow.value.cardList))

                Logger.info("[updateCardList] Trying to update card list")
                val payment = requestNPayCardSignature(
                    GetNPayCardListRequest(
                        cid = "",
                        referrer = referer,
                    )
                )
                val result = payment.cardList
                Logger.info("[updateCardList] Update card list is successful. ${result.map { it.cid }}")

                // Launches the view model's own agreement update, not the repository's.
                this@PaymentViewModel.updateCardAgreement(payment.isCardPayAgreement)
                setSignature(payment.signatureImage)
                // The empty card, meaning payment by account, always sits first, so every real
                // card's index is one more than in the response.
                val cards = result.toMutableList().also { it.add(0, NPayCardDetail.EMPTY_CARD) }
                updateCardState(CardListState.Received(System.currentTimeMillis(), cards))

                // The widget is refreshed only on request and only after the new list is stored.
                if (forceUpdateWidget) {
                    remoteViewRefreshable.refresh()
                }
            }
        }.onFailure {
            Logger.error("Failed to update card list: ${it.stackTraceToString()}")
            // An Error state carries only a timestamp, so the previous list is not republished
            // with it.
            paymentInMemoryRepository.updateCardState(CardListState.Error(System.currentTimeMillis()))
        }
    }

    /** An account payment shows the pay money and points: they are read again before its code is issued. */
    fun prepareAccountPayment() {
        // Passes false where showToast passes its flag through; the same refresher serves both.
        payPointRefresher.updateNPayPoint(viewModelScope, false)
    }

    /** The pay tab can start a payment once MST support is known and no code is being issued. */
    fun isReady(): Boolean =
        isMstSupported.value != null &&
            paymentUiState.value !is PaymentUiState.ColdLoading &&
            paymentUiState.value !is PaymentUiState.WarmLoading

    // The transit-card screen's launcher of the page that shows this view model.
    private var transportLauncher: ActivityResultLauncher<TransportActivityInput>? = null

    fun registerLauncher(launcher: ActivityResultLauncher<TransportActivityInput>) {
        transportLauncher = launcher
    }

    // Whether the pay tab's list rests at its top, with the mini card in place.
    private val atTopState = MutableStateFlow(true)
    val isAtTop: StateFlow<Boolean> = atTopState.asStateFlow()

    fun setAtTop(isAtTop: Boolean) {
        atTopState.value = isAtTop
    }

    fun logEvent(name: String) {
        Logger.info("[PaymentViewModel] $name")
    }

    // Whether the pay code panel is to open as soon as the code is ready.
    private val expandRequestedState = MutableStateFlow(false)
    val expandRequested: StateFlow<Boolean> = expandRequestedState.asStateFlow()

    fun setSheetExpanded(expanded: Boolean) {
        expandRequestedState.value = expanded
    }

    fun isSelbeLorInitialized(): Boolean {
        return isAgreementRequested
    }

    fun isCardAgreementPending(): Boolean {
        return cardAgreementPending
    }

    // Setting the flag releases awaitReady waiters and makes isReady possible. The processor is
    // enabled only for true, and the value is also sent to getMstSupportState collectors that are
    // already listening.
    fun updateMstSupport(isSupported: Boolean) {
        _isMstSupportedFlow.value = isSupported
        activeMstPayProcessor = if (isSupported) mstPayProcessor else null
        viewModelScope.launch { _loadingEvents.emit(isSupported) }
    }

    // A card counts as selectable when it is the empty card, when the list is not in the Received
    // state (for example while Updating or after an Error), or when the user has agreed. Example:
    // a real card, a Received list and no agreement gives false, and validateNPayCard then throws.
    fun isCardSelectable(card: NPayCard) = with(paymentInMemoryRepository) {
        card == NPayCardDetail.EMPTY_CARD || cardStateFlow.value !is CardListState.Received || agreedFlow.value
    }

    /**
     * 예상 현지화폐 환율 정보 업데이트
     */
    fun updateEstimatedCurrency(countryCode: String) = viewModelScope.launch {
        // Reads the supported-country map already held in memory; this method does not fetch it.
        val overseasConfigurations = paymentInMemoryRepository.configurationsFlow.value

        val countryConfig = overseasConfigurations.supportedAllCountriesMap[countryCode]
        // An unsupported country code publishes EMPTY and stops before any network call.
        if (countryConfig == null) {
            currencyInfoAction.emit(EstimatedCurrencyInfo.EMPTY)

            Logger.error("updateEstimatedCurrency failed: countryConfig is null for countryCode=$countryCode")

            return@launch
        }
        // INITIAL marks a fetch in progress, replacing whatever estimate the previous country had.
        currencyInfoAction.emit(EstimatedCurrencyInfo.INITIAL)

        val currentCountryCurrency = countryConfig.currencyName

        runCatching { getEstimatedCurrency(countryCode, currentCountryCurrency) }
            .onSuccess {
                currencyInfoAction.emit(it)

                Logger.debug("getEstimatedCurrencyInfo success: $it")
            }.onFailure {
                currencyInfoAction.emit(EstimatedCurrencyInfo.EMPTY)

                Logger.error("getEstimatedCurrencyInfo failed: ${it.stackTraceToString()}")
            }
    }

    internal fun agreeCardPayment(
        paymentServiceType: PaymentServiceType,
        targetNPayCard: NPayCard,
        onSuccess: () -> Unit,
        onFail: (Throwable) -> Unit,
    ) = viewModelScope.launch {
        // On success onSuccess runs first, then the wear event goes out and the agreement is
        // stored, so the callback still sees the old agreed flag. With a stored signature the last
        // payment is replayed; without one the screen asks for a signature for the target card.
        runCatching {
            fetchNPayAgreement(true)
        }.onSuccess {
            onSuccess()
            wearEventBus.produceEvent(
                this,
                WearEvent.Payment.CardAgreement.AGREED,
            )
            // 카드 사용 동의 여부 저장
            paymentInMemoryRepository.setAgreed(true)

            if (paymentInMemoryRepository.signatureFlow.value.isNotEmpty()) {
                retryLastPayment("카드 사용 동의. agreeCardPayment()")
            } else {
                paymentStepState.emit(
                    PaymentUiState.NeedSignature(
                        paymentServiceType = paymentServiceType,
                        nPayCard = targetNPayCard,
                    ),
                )
            }
        }.onFailure {
            // On failure only onFail hears about it; the stored agreement flag is left unchanged.
            Logger.debug(it.stackTraceToString())
            onFail(it)
        }
    }

    // Compares by cid with the card of the last called payment. With no payment launched yet, the
    // left side is null, so a card with a non-null cid gives false.
    internal fun isSameNPayCard(paymentServiceType: PaymentServiceType, currentNPayCard: NPayCard): Boolean {
        val nPayCard = paymentState.value?.getCard()
        val isCidCorresponded = nPayCard?.cid == currentNPayCard.cid

        Logger.info(
            "[${paymentServiceType.name}] PayExpired - " +
                "nPayCard: ${currentNPayCard.cid}, " +
                "previousCard: $nPayCard, " +
                "isCidCorresponded: $isCidCorresponded"
        )

        return isCidCorresponded
    }

    // Alias of paymentViewStateAction; the point-draw, nudge-ad, agreement and general update
    // paths publish through it.
    private val paymentStepState get() = paymentViewStateAction

    // Holds the latest MST countdown value from updateMstCountDown; the view model itself never
    // counts it down.
    private val countDownFlow = MutableStateFlow(0)
    val countDownState = countDownFlow.asStateFlow()

    // Null means MST support is not yet determined; awaitReady and isReady both wait for a
    // non-null value.
    private val _isMstSupportedFlow = MutableStateFlow<Boolean?>(null)


    fun updateMstCountDown(time: Int) = viewModelScope.launch {
        countDownFlow.emit(time)
    }

    // The agreement result is discarded, and onFailure gets no error, so the reason for a failure
    // is lost here.
    fun agreeOpenBanking(onSuccess: () -> Unit, onFailure: () -> Unit) = viewModelScope.launch {
        runCatching { postOpenBankingAgreement() }
            .onSuccess { onSuccess() }
            .onFailure { onFailure() }
    }

    fun getMstSupportState(): SharedFlow<Boolean> = _loadingEvents.asSharedFlow()

    /** Suspends until MST support has been determined (updateMstSupport). */
    private suspend fun awaitReady() {
        // Returns at once once support is known; if updateMstSupport is never called, it suspends
        // until its coroutine is cancelled.
        isMstSupported.filterNotNull().first()
    }

    // A null answer from the checker counts as unsupported.
    suspend fun updateMstSupportStatus() {
        val isSupported = mstPayment.checkAvailability(context)
        updateMstSupport(isSupported == true)
    }

    fun agreeSelbeLor(
        partner: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onMaintenance: () -> Unit
    ) = viewModelScope.launch {
        runCatching { postOverseasAgreement(partner) }
            .onSuccess { onSuccess() }
            .onFailure { error ->
                // Maintenance and server-defined errors go through the exception handler of the last payment
                when (error) {
                    is PayApiException if error.isMaintenance -> {
                        onMaintenance()
                        // With no payment recorded yet, onMaintenance has already run, but nothing
                        // is handed to the exception handler.
                        val value = paymentState.value ?: return@launch
                        payExceptionUiHandler.handleException(
                            viewModel = this@PaymentViewModel,
                            paymentServiceType = value.getServiceType(),
                            uiStateFlow = this@PaymentViewModel.paymentStepState,
                            throwable = error,
                            partner = value.getPartnerName(),
                            bankAccount = value.getBankAccountOrNull(),
                            nPayCard = value.getCard()
                        )
                    }

                    is ServerCustomErrorException -> {
                        // Every ServerCustomErrorException takes this path, whatever its content;
                        // a PayApiException that is not flagged as maintenance goes to onFailure
                        // instead.
                        onMaintenance()
                        val value = paymentState.value ?: return@launch
                        payExceptionUiHandler.handleException(
                            viewModel = this@PaymentViewModel,
                            paymentServiceType = value.getServiceType(),
                            uiStateFlow = this@PaymentViewModel.paymentStepState,
                            throwable = error,
                            partner = value.getPartnerName(),
                            bankAccount = value.getBankAccountOrNull(),
                            nPayCard = value.getCard()
                        )
                    }

                    else -> onFailure()
                }
            }
    }

    // The same remote check as updateMstSupportStatus, but the result is only returned and no
    // support state changes.
    suspend fun isMstSupportedRemotely(): Boolean {
        return mstPayment.checkAvailability(context) == true
    }

    fun showToast(shouldShowToast: Boolean) {
        payPointRefresher.updateNPayPoint(viewModelScope, shouldShowToast)
    }

    // Gives the MST processor this view model, the shared screen state and the MST object; does
    // nothing while MST is unsupported.
    fun handleMstPayment(naverPayPaymentsMst: NaverPayPaymentsMst) {
        activeMstPayProcessor?.bind(
            viewModel = this,
            paymentUiState = mstEvents,
            naverPayPaymentsMst = naverPayPaymentsMst
        )
    }

    // Read-only view of the support flag; null while unknown.
    val isMstSupported: StateFlow<Boolean?> = _isMstSupportedFlow.asStateFlow()


    // The field is cleared here rather than left to the job, so updateTransportState can start
    // again at once.
    fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    // Reads only the cached answer; no support state changes.
    suspend fun isMstSupportedCached(): Boolean {
        return mstPayment.isAvailableInCache(context)
    }

    // Refreshes both point balances through the refresher.
    fun clearPendingRequests(){
        payPointRefresher.updateNPayAndSelbeLorPoint(viewModelScope)
    }
    // Holds the URL last given to setParentAgreementUrl; it starts empty.
    val messageFlow: MutableStateFlow<String> = MutableStateFlow("")
    private lateinit var estimatedCurrencyInfo: MutableStateFlow<EstimatedCurrencyInfo>
    private lateinit var estimatedCurrencyInfoFlow: StateFlow<EstimatedCurrencyInfo>
    // Written by setSchemeProcessing and exposed as schemeProcessing.
    private val _isPayButtonEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val isPayButtonEnabled: StateFlow<Boolean> = _isPayButtonEnabled.asStateFlow()

    // The MST processor is not attached here; it receives this view model through
    // handleMstPayment, and only after updateMstSupport(true) has made it active.
    init {
        // Hands this view model and its view state to the processors.
        domesticQrPayProcessor.attach(this, paymentViewStateAction)
        selbeLorProcessor.attach(this, paymentViewStateAction)
    }

    /**
     * HCE 연결 상태를 체크합니다.
     */
    suspend fun checkTransportIssued(
        isTransportIssued: Boolean,
    ): LoadState<NPayTransportStatus> {
        // Maps every outcome to a LoadState, so callers never see an exception from this method.
        return try {
            checkTransportIssuedInternal(
                isTransportIssued = isTransportIssued,
            )
        } catch (e: EzlNeedToCheckCardStatusException) {
            // This exception still counts as issued, but with empty HCE status and empty card info
            // in place of the details.
            LoadState.Success(
                NPayTransportStatus(
                    isIssued = true,
                    isHceDefault = TransportHceStatus.EMPTY,
                    ezlCardInfo = EzlCardInfo.EMPTY,
                ),
                false,
            )
        } catch (e: Throwable) {
            LoadState.Failure(
                throwable = e,
                defaultValue = NPayTransportStatus.DEFAULT,
                useSkeleton = false,
            )
        }
    }

    // A null answer from the SDK counts as not default.
    suspend fun isHceSupported() = TransportSdk.proxy.checkHceDefault() == true

    fun setParentAgreementUrl(parentAgreementUrl: String) {
        messageFlow.value = parentAgreementUrl
    }

    private suspend fun checkTransportIssuedInternal(
        isTransportIssued: Boolean,
    ): LoadState<NPayTransportStatus> {
        // The HCE and card-info calls run only for an issued card; otherwise DEFAULT is returned
        // without touching the SDK.
        val transportStatus = if (isTransportIssued) {
            val isHceStatus = isHceSupported()
            val cardInfo = getLoginUser()
            NPayTransportStatus(
                isIssued = isTransportIssued,
                isHceDefault = if (isHceStatus) TransportHceStatus.DEFAULT else TransportHceStatus.NOT_DEFAULT,
                ezlCardInfo = cardInfo,
            )
        } else {
            NPayTransportStatus.DEFAULT
        }

        return LoadState.Success(transportStatus, false)
    }


    val schemeProcessing: StateFlow<Boolean> get() = isPayButtonEnabled

    // General overload: it only publishes the state. A value typed as MstOtcSuccess goes to the
    // other overload and starts MST instead.
    fun updatePaymentUiState(paymentUiState: PaymentUiState) = viewModelScope.launch {
        paymentStepState.emit(paymentUiState)
    }

    // Disposes all three processors; the MST one is disposed without forcing its initial state,
    // and the referrer is tagged with this call.
    fun clearAllJobs(referrer: String) {
        domesticQrPayProcessor.dispose()
        if (activeMstPayProcessor != null) {
            activeMstPayProcessor?.disposeMst(
                forceInitState = false,
                referrer = "clearAllJobs($referrer)"
            )
        }
        selbeLorProcessor.dispose()
    }

    // The empty card is always usable; otherwise a received card list requires a non-empty signature.
    private fun canUseCard(card: NPayCard): Boolean {
        val cardListState = paymentInMemoryRepository.cardStateFlow.value
        val isEmptyCard = card == NPayCardDetail.EMPTY_CARD
        return isEmptyCard ||
                cardListState !is CardListState.Received ||
                paymentInMemoryRepository.signatureFlow.value.isNotEmpty()
    }

    fun setSchemeProcessing(isSchemeProcessing: Boolean) {
        _isPayButtonEnabled.value = isSchemeProcessing
    }

    // Each coin animation the pay tab plays; true for a payment that went through.
    private val _coinAnimationEvent = MutableSharedFlow<Boolean>()
    val coinAnimationEvent = _coinAnimationEvent.asSharedFlow()

    /** A deferred payment runs now, as the last payment called. */
    fun handleDeferredState(paymentUiState: PaymentUiState.Deferred) {
        retryLastPayment("Deferred ${paymentUiState.serviceType}")
    }
}
