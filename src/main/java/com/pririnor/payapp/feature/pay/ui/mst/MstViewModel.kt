/*
 * Runs the MST payment screen's state: it loads the card list and signature, checks agreements,
 * requests an OTC, starts the bound NaverPayPaymentsMst with it and follows the payment until a
 * receipt or point-draw result is shown. The steps are marked by values of the MstUiState flow
 * (MstEnvCheck, Pending, OtcSuccess, PaymentFinished and error states), written here and by
 * PayApiExceptionHandler, which receives the mutable flow itself. At most one step runs at a time,
 * because each call through launchSequence cancels the job held in mstSequenceJob. bindMst must
 * run before any method that uses naverPayPaymentsMst directly, and initMst does nothing while the
 * app or public lock mode is set.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import app.info.AppInfo2
import app.state.ReadyStateHolder
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus
import com.pririnor.payapp.core.util.withMinimumExecutionTime
import com.pririnor.payapp.feature.pay.core.data.mapper.PayStaticUrl
import com.pririnor.payapp.feature.pay.core.data.mapper.PayUrlMapper
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState2
import com.pririnor.payapp.feature.pay.core.domain.entity.CardType
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.exception.CardUnavailableStatusException
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllBankAccountUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstBottomTextUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetNPayRecentPointBenefitsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayFamilyReceiptUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayMstPaymentStateUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawOneMoreUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPayPointDrawUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostNPaySignatureUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostOpenBankingAgreementUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostRightAwayPayStateUseCase
import com.pririnor.payapp.feature.pay.core.paystate.NPayFamilyPaymentStateManager
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.core.util.BankAccountSelectionUtil
import com.pririnor.payapp.feature.pay.ui.RightAwayPaymentHandler
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionScreenState
import com.pririnor.payapp.feature.pay.ui.npay.PayPointRefresher
import com.pririnor.payapp.feature.pay.ui.util.PaymentPhoneAuthUtil
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import country.Country
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import exception.PayApiExceptionHandler
import welritec.payments.model.WelriTecPaymentsBankAccountList
import app.payment.model.GetNPayCardListRequest
import app.payment.model.MstBottomText
import app.payment.model.MstOtc
import app.payment.model.NPayAgreement
import app.payment.model.NPayCard
import app.payment.model.NPayCardList
import app.payment.model.NPayFamilyPaymentState
import app.payment.model.NPayOfflineCommonDomesticRequest
import app.payment.model.NPayPointDrawResult
import app.payment.model.OpenBankingAgreement
import app.payment.model.PaymentReceipt
import app.payment.model.RightAwayPaymentRequest
import app.payment.model.takeIfNotEmpty
import app.validator.ApiRouterQualifier
import selbelor.model.NPayFamilyReceiptRequest
import remoteview.RemoteViewRefreshable
import app.telephony.sim.SimSubscriptionProvider
import app.util.ContextVibrator
import app.wear.auth.WearEvent

/**
 * Hilt-injected ViewModel that also serves as the RightAwayPaymentHandler; all coroutines it
 * launches live in viewModelScope.
 */
@HiltViewModel
class MstViewModel @Inject constructor(
    private val getAllBankAccountUseCase: GetAllBankAccountUseCase,
    private val getAllNPayCardUseCase: GetAllNPayCardUseCase,
    private val getMstOtcUseCase: GetMstOtcUseCase,
    private val getNPayRecentPointBenefitsUseCase: GetNPayRecentPointBenefitsUseCase,
    private val getNPayRecentPaymentHistoryUseCase: GetRecentPaymentHistoryUseCase,
    private val postNPayAgreementUseCase: PostNPayAgreementUseCase,
    private val postRightAwayPayStateUseCase: PostRightAwayPayStateUseCase,
    private val postOpenBankingAgreementUseCase: PostOpenBankingAgreementUseCase,
    private val postNPayPointDrawUseCase: PostNPayPointDrawUseCase,
    private val postNPayPointDrawOneMoreUseCase: PostNPayPointDrawOneMoreUseCase,
    private val postNPayMstPaymentStateUseCase: PostNPayMstPaymentStateUseCase,
    private val postNPayFamilyReceiptUseCase: PostNPayFamilyReceiptUseCase,
    private val postNPaySignatureUseCase: PostNPaySignatureUseCase,
    private val getMstBottomTextUseCase: GetMstBottomTextUseCase,
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val payApiExceptionHandler: PayApiExceptionHandler,
    private val vibrationWrapper: ContextVibrator,
    private val wearEventBus: HandheldWearEventBus,
    private val stateManager: NPayFamilyPaymentStateManager,
    private val appUiReadyProvider: ReadyStateHolder,
    @param:ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val bankAccountCache: PaymentAccountCoordinator,
    private val payPointRefresher: PayPointRefresher,
    private val simSubscriptionProvider: SimSubscriptionProvider,
    private val coreAppConfig: AppInfo2,
) : ViewModel(), RightAwayPaymentHandler {

    // Set only by bindMst. Every direct use except stopMstIfBound throws
    // UninitializedPropertyAccessException before the first bind.
    private lateinit var naverPayPaymentsMst: NaverPayPaymentsMst
    // Job running the bind sequence for the current naverPayPaymentsMst; it is cancelled and
    // replaced on each bindMst.
    private var bindMstJob: Job? = null

    // The single running MST step; launchSequence cancels and replaces it, and
    // disposeMstAllSequences cancels and clears it.
    private var mstSequenceJob: Job? = null
    // Added to mstOtc.expireTimeMs in processPayInitSuccess, e.g. an expireTimeMs of 30000 gives
    // the state manager 35000.
    private val timeoutMillis = 5000L // OTC 만료 시간에 더해지는 결제 상태 대기 시간
    // Stays false until the first updateCardList finishes, whether it succeeds or fails; it picks
    // the flag passed to CardListError.
    private var cardListLoaded = false
    // One of the three conditions isMstForeground checks.
    private var isResumed = false
    // initMst runs only when both this and publicLockMode are false.
    private var appLockMode = false
    private var publicLockMode = false

    private val _lastAccessedCidState = MutableStateFlow(0)
    val lastAccessedCidStateFlow = _lastAccessedCidState.asStateFlow()

    // Current MST step. It is written directly, through emit, and by
    // payApiExceptionHandler.handleMstException, which gets this mutable flow.
    private val _mstUiStateFlow = MutableStateFlow<MstUiState>(MstUiState.Idle)
    val mstUiState: StateFlow<MstUiState> = _mstUiStateFlow.asStateFlow()

    // In CardListReceived the list always has NPayCardDetail.EMPTY_CARD prepended at index 0, so
    // card indices here are shifted by one.
    private val _cardListStateFlow = MutableStateFlow<CardListState2>(CardListState2.CardListInit)
    val cardListState: StateFlow<CardListState2> = _cardListStateFlow.asStateFlow()

    // Signature image from the latest card list; an empty string counts as no signature in
    // agreeCardPayment and isSignatureValid.
    private val _signatureFlow = MutableStateFlow("")
    val signatureFlow: StateFlow<String> = _signatureFlow.asStateFlow()

    private val _cardListFlow: MutableStateFlow<List<NPayCardDetail>> = MutableStateFlow(emptyList())
    val cardListFlow: StateFlow<List<NPayCardDetail>> = _cardListFlow.asStateFlow()

    // Only ReadyState counts as the MST screen being in front for isMstForeground and
    // handleBackKey.
    private val _mstNavFlow =
        MutableStateFlow<MstPositionScreenState>(MstPositionScreenState.ReadyState)
    val mstNavFlow: StateFlow<MstPositionScreenState> = _mstNavFlow.asStateFlow()

    // Holds cardList.isCardPayAgreement from updateCardList and is set to true after
    // agreeCardPayment succeeds; isCardValid reads it as whether card payment is agreed.
    private val _paymentLoadingFlow = MutableStateFlow(false)
    val paymentLoadingFlow = _paymentLoadingFlow.asStateFlow()

    // Cid of the card the MST screen is on, or "point" for point/account payment. createOtc drops
    // an OTC whose card no longer matches this value.
    private val _lastAccessedCidFlow = MutableStateFlow("point")
    val lastAccessedCid = _lastAccessedCidFlow.asStateFlow()

    // Receives mstOtc.parentAgreementUrl when an OTC is created.
    private val _otcToken = MutableStateFlow("")
    val otcToken = _otcToken.asStateFlow()

    private val _selectedCardIndexFlow = MutableStateFlow(0)
    val selectedCardIndexFlow = _selectedCardIndexFlow.asStateFlow()

    // No replay or buffer, so an emit with no collector is dropped; cardListVisible collects
    // eagerly and keeps the last value.
    private val _cardListShowFlow = MutableSharedFlow<Boolean>()
    val cardListShow = _cardListShowFlow.asSharedFlow()

    // True until updateOpenBankingAgreementState says otherwise; agreeOpenBanking does not change
    // it.
    private val _openBankingAgreementFlow = MutableStateFlow(true)
    val openBankingAgreement = _openBankingAgreementFlow.asStateFlow()

    // Rebuilt from the API router on every read, so it follows router changes.
    val chatbotUrl: String
        get() = PayUrlMapper.getChatBotUrl(
            apiRouterAccessor = apiRouterAccessor,
            staticUrl = PayStaticUrl.CHATBOT_URL
        )

    val nPayCardAgreementUrl: String
        get() = PayUrlMapper.getCardWebPageUrl(
            apiRouterAccessor = apiRouterAccessor,
            staticUrl = PayStaticUrl.NPAY_CARD_AGREEMENT
        )

    // Hands payment-state watching to stateManager. It gets a deadline of OTC expiry plus
    // timeoutMillis, the OTC socket, a fetcher that polls the payment state by mstTxId, and the
    // success handler. It receives viewModelScope rather than the sequence's scope, and
    // disposeMstAllSequences stops it through disposeAll.
    suspend fun processPayInitSuccess(nPayCard: NPayCard?, mstOtc: MstOtc) {
        stateManager.start(
            viewModelScope,
            mstOtc.expireTimeMs + timeoutMillis,
            mstOtc.socket,
            nPayCard,
            { getPaymentDetailSuspend(mstOtc.mstTxId) },
            payInitSuccessHandler(nPayCard, this@MstViewModel, mstOtc)
        )
    }

    private suspend fun refreshSignature(cid: String) =
        runCatching { fetchNPayCards(GetNPayCardListRequest(cid = cid, referrer = "MstViewModel.refreshSignature()")).signatureImage }
            .getOrNull()

    // Empty cid returns null without scanning; otherwise it returns the first card in the current
    // list with an equal cid.
    fun findCardByCid(cid: String): NPayCardDetail? {
        if (cid.isEmpty()) return null
        return cardListState.value.getCardList().firstOrNull { it.cid == cid }
    }

    // Any failure, cancellation included since runCatching catches all Throwables, becomes
    // WelriTecPaymentsBankAccountList.FAILURE_AGREED. getAllBankAccountsSuspend lets failures
    // propagate instead.
    suspend fun getAllBankAccountList() =
        runCatching { getAllBankAccountsSuspend() }
            .getOrElse { WelriTecPaymentsBankAccountList.FAILURE_AGREED }

    /**
     * 성공,실패 signal
     */
    suspend fun requestPaymentReceipt(paymentId: String, nPayCard: NPayCard?) {
        // Stored before the request, so the id is kept even when the receipt call fails.
        paymentInMemoryRepository.setPaymentId(paymentId)
        runCatching {
            // The receipt call runs through withMinimumExecutionTime with 1000 ms.
            withMinimumExecutionTime(1000L) {
                getNPayCardPaymentId(paymentId)
            }
        }.onSuccess { paymentReceipt ->
            _mstUiStateFlow.value = MstUiState.PaymentFinished(
                paymentReceipt = paymentReceipt,
                payCard = nPayCard
            )
            // Success path: the PaymentFinished state above is set first, then the event page URL
            // from the receipt is stored.
            Logger.sink.info("MST Success. nPayCard: $nPayCard, paymentId: $paymentId, amount: ${paymentReceipt.amountText}")
            paymentInMemoryRepository.setEventPageUrl(paymentReceipt.eventPageUrl)
        }.onFailure { t ->
            payApiExceptionHandler.handleMstException(_mstUiStateFlow, t, nPayCard)
        }

        // Runs after both success and failure, so the device vibrates either way.
        vibrationWrapper.vibrate()
    }

    suspend fun getAllBankAccountsSuspend(): WelriTecPaymentsBankAccountList {
        return getAllBankAccountUseCase.execute()
    }

    // Dismisses whatever dialog state is shown, then repeats the whole receipt request in a new
    // viewModelScope coroutine.
    fun retryPaymentReceipt(nPayCard: NPayCard?, paymentId: String) = viewModelScope.launch {
        if (_mstUiStateFlow.value != MstUiState.Dismissed) {
            _mstUiStateFlow.value = MstUiState.Dismissed
        }
        requestPaymentReceipt(paymentId = paymentId, nPayCard = nPayCard)
    }

    suspend fun fetchNPayCards(request: GetNPayCardListRequest): NPayCardList {
        return getAllNPayCardUseCase.execute(request)
    }


    fun setAppLockMode(appLockMode: Boolean) {
        this.appLockMode = appLockMode
    }

    fun resetMstUiState() {
        _mstUiStateFlow.value = MstUiState.Idle
    }

    // Also mirrored into publicLockModeState, which backs isLockModeState.
    fun setPublicLockMode(publicLockMode: Boolean) {
        this.publicLockMode = publicLockMode
        publicLockModeState.value = publicLockMode
    }

    fun setResumed(isResumed: Boolean) {
        this.isResumed = isResumed
    }

    // Launched because emit on a shared flow is a suspend call.
    fun showCardListFragmentInFlexWidget(show: Boolean) {
        viewModelScope.launch { _cardListShowFlow.emit(show) }
    }

    // cardIndex counts the EMPTY_CARD placeholder: index 0 gives the placeholder and so null, as
    // does any index out of range.
    fun getLastUsedCard(cardIndex: Int) =
        cardListState.value.getCardList().getOrNull(cardIndex)
            ?.takeIf { it != NPayCardDetail.EMPTY_CARD }?.lastUsedCard

    // The branches are checked in order: an error list state always gives null, a given cid is
    // looked up in the current list, and no cid falls back to the last-used card saved in
    // preferences.
    fun findNPayCardByCid(cid: String? = null): NPayCard? = when {
        cardListState.value is CardListState2.CardListError -> null
        cid != null -> findCardByCid(cid).takeIfNotEmpty()
        else -> paymentPreferencesRepository.getMstLastUsedCard()
    }

    // Starts emitting only while the MST screen is in front; otherwise every sequence is disposed
    // and the state reset to Idle. The OTC's tokens and timestamps and its expireTimeSec as
    // duration go to startMst, and status collection then becomes the current sequence.
    fun onMstUiStateChanged(mstUiState: MstUiState.OtcSuccess) = runIfMstForeground {
        val expireTimeSec = mstUiState.otc.expireTimeSec
        naverPayPaymentsMst.startMst(
            token = mstUiState.otc.otc,
            signedToken = mstUiState.otc.signedOtc,
            transactionTimestamp = mstUiState.otc.timestamp,
            signedTransactionTimestamp = mstUiState.otc.signedTimestamp,
            durationSeconds = expireTimeSec
        )
        launchSequence { startMstStatusCollection(this@MstViewModel, mstUiState, expireTimeSec) }
    }


    // No-op before the first bindMst.
    private fun stopMstIfBound() {
        if (!::naverPayPaymentsMst.isInitialized) return
        naverPayPaymentsMst.stopMst()
    }

    // Reloads the list with an empty cid. On success it publishes the agreement flag, the
    // signature and the list with EMPTY_CARD prepended, then syncs the saved last-used card. On
    // failure it publishes CardListError.
    fun updateCardList(referrer: String, forceUpdateWidget: Boolean = true) =
        viewModelScope.launch {
            runCatching { fetchNPayCards(GetNPayCardListRequest(cid = "", referrer = referrer)) }
                .onSuccess { cardList ->
                    _paymentLoadingFlow.emit(cardList.isCardPayAgreement)
                    _signatureFlow.emit(cardList.signatureImage)

                    _cardListStateFlow.emit(
                        CardListState2.CardListReceived(
                            System.currentTimeMillis(),
                            cardList.cardList.toMutableList().apply { add(0, NPayCardDetail.EMPTY_CARD) })
                    )
                    // If the saved card's cid appears in the fresh list with a different
                    // lastUsedCard, the fresh one replaces the saved one; a cid missing from the
                    // list leaves the saved card alone.
                    val cacheCard = paymentPreferencesRepository.getMstLastUsedCard()
                    cardList.cardList.firstOrNull { it.cid == cacheCard.cid }?.lastUsedCard?.run {
                        if (this != cacheCard) {
                            paymentPreferencesRepository.saveMstLastUsedCard(this)
                        }
                    }
                    if (forceUpdateWidget) {
                        remoteViewRefreshable.refresh()
                    }
                    cardListLoaded = true
                }
                .onFailure {
                    // A failure after any earlier load emits CardListError(…, false); only the
                    // first-ever load failing emits true.
                    if (cardListLoaded) {
                        _cardListStateFlow.emit(
                            CardListState2.CardListError(
                                System.currentTimeMillis(), false
                            )
                        )
                    } else {
                        _cardListStateFlow.emit(
                            CardListState2.CardListError(System.currentTimeMillis(), true)
                        )
                        cardListLoaded = true
                    }
                }

            // Runs after both outcomes. For example, if lastAccessedCid is "A" and no card in the
            // current list has cid "A", it falls back to "point".
            if (cardListState.value.getCardList().any { it.cid == lastAccessedCid.value }.not()) {
                _lastAccessedCidFlow.value = "point"
            }
        }

    // Returning Nothing lets callers use it as an expression; createOtc calls it when the fetched
    // card list is empty.
    fun throwCardDeleted(): Nothing {
        throw PayApiException("getAllNPayCreditCard", "", "", "AppResultCardDeleted", "")
    }

    suspend fun getMstBottomText(): MstBottomText {
        return getMstBottomTextUseCase.execute()
    }

    fun throwSignatureEmpty(): Nothing {
        throw PayApiException("getAllNPayCreditCard", "", "", "AppResultCodeSignatureIsEmpty", "")
    }

    // Phone authentication is done first for both branches. A card gives a request carrying the
    // card and no auto-charge. Without a card, all bank accounts are fetched, an auto-charge
    // account is picked, and the returned OTC gets the updated account list. A failed account
    // fetch propagates to the caller.
    suspend fun getMstOtc(
        bankAccount: WelriTecPaymentsBankAccount?, card: NPayCard?
    ): MstOtc {
        val clientPhoneAuth = PaymentPhoneAuthUtil.authenticatePhoneNumber(
            simSubscriptionProvider,
            createPayCryptoManager(),
            coreAppConfig
        )
        return if (card != null) {
            getMstOtcUseCase.execute(
                NPayOfflineCommonDomesticRequest(
                    countryCode = Country.Domestic.countryCode,
                    autoCharge = null,
                    nPayCard = card,
                    authVersion = clientPhoneAuth.authVersion,
                    authToken = clientPhoneAuth.authToken,
                )
            )
        } else {
            val accounts = getAllBankAccountsSuspend()
            val (autoCharge, updatedAccounts) = BankAccountSelectionUtil.selectAutoChargeAccount(
                bankAccount, accounts, bankAccountCache, paymentInMemoryRepository
            )

            getMstOtcUseCase.execute(
                NPayOfflineCommonDomesticRequest(
                    countryCode = Country.Domestic.countryCode,
                    autoCharge = autoCharge,
                    nPayCard = null,
                    authVersion = clientPhoneAuth.authVersion,
                    authToken = clientPhoneAuth.authToken,
                )
            ).copy(bankAccountList = updatedAccounts)
        }
    }

    fun setLastAccessedCid(lastAccessedCid: String) {
        _lastAccessedCidFlow.value = lastAccessedCid
    }

    fun setMstNavState(mstNavState: MstPositionScreenState) {
        _mstNavFlow.value = mstNavState
    }

    // The write happens inside a viewModelScope coroutine rather than directly in the caller.
    fun updateMstUiState(newMstUiState: MstUiState) = viewModelScope.launch {
        _mstUiStateFlow.emit(newMstUiState)
    }

    fun showToastIfNeeded(shouldShowToast: Boolean = true) {
        // Passes viewModelScope and the toast flag to payPointRefresher.updateNPayPoint.
        payPointRefresher.updateNPayPoint(viewModelScope, shouldShowToast)
    }

    // Every call returns WelriTecPaymentsCryptoManager.getInstance().
    private fun createPayCryptoManager() = WelriTecPaymentsCryptoManager.getInstance()

    fun updateOpenBankingAgreementState(agree: Boolean) {
        viewModelScope.launch {
            _openBankingAgreementFlow.emit(agree)
        }
    }

    // Calls release rather than stopMst, and leaves mstSequenceJob, the UI state and stateManager
    // untouched; it throws before bindMst.
    fun stopMstOnly() {
        naverPayPaymentsMst.release()
    }

    /** 배너 카드를 제외한 카드 목록에서의 위치, 없으면 -1 **/
    fun indexOfCardByCid(cid: String): Int {
        // Only the two banner card types are removed, so this index can differ from the index in
        // cardListState for the same card.
        val filteredCardList = cardListState.value.getCardList()
            .filter { it.cardType != CardType.BANNER_PARTNER && it.cardType != CardType.BANNER_RECOMMENDED }
        return filteredCardList.indexOfFirst { it.cid == cid }
    }

    fun initMst(
        bankAccount: WelriTecPaymentsBankAccount? = null, card: NPayCard? = null, referrer: String
    ) {
        Logger.sink.info("[initMst] account: ${bankAccount?.accId}, card: ${card?.cid}, referrer: $referrer")
        // Does nothing in either lock mode. Otherwise it saves the card's lastUsedCard (null for
        // point/account payment), tears down the running sequence and MST emission, refreshes the
        // environment status, and starts a new sequence that emits MstEnvCheck.
        if (appLockMode.not() && publicLockMode.not()) {
            paymentPreferencesRepository.saveMstLastUsedCard(card?.lastUsedCard)
            disposeMstAllSequences()
            naverPayPaymentsMst.refreshEnvStatus()
            launchSequence {
                _mstUiStateFlow.emit(MstUiState.MstEnvCheck(bankAccount, card))
            }
        }

    }

    fun isAppLockMode() = appLockMode

    fun getNaverPayPaymentsMst(): NaverPayPaymentsMst = naverPayPaymentsMst

    /**
     * Starts MST again for [nPayCard] (null: point/account payment), as after an MST error.
     */
    fun retryMst(nPayCard: NPayCard?, referrer: String) {
        // Same lock-mode rule as initMst; no bank account is passed.
        initMst(card = nPayCard, referrer = referrer)
    }

    override suspend fun requestRightAwayPayment(
        rightAwayPaymentRequest: RightAwayPaymentRequest, onSuccess: () -> Unit, onFailure: (Throwable) -> Unit
    ) {
        // Cancellation is caught too and reported through onFailure.
        runCatching { postRightAwayPayState(rightAwayPaymentRequest) }.onSuccess {
            onSuccess()
        }.onFailure {
            onFailure(it)
        }
    }

    // True only when the nav state is ReadyState, the app UI reports ready and setResumed(true)
    // was the last call.
    fun isMstForeground() =
        _mstNavFlow.value == MstPositionScreenState.ReadyState && appUiReadyProvider.isReady() && isResumed

    // Started lazily, so launchSequence can store the job in mstSequenceJob before its body runs;
    // any other caller must call start itself.
    fun launchMstSequence(
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(block = block, start = CoroutineStart.LAZY)

    // Collecting envStatus becomes the current sequence, so the next launchSequence or
    // disposeMstAllSequences ends it.
    fun listenEnvStatus(mstUiState: MstUiState.MstEnvCheck) = launchSequence {
        naverPayPaymentsMst.envStatus.collect(EnvStatusCollector(this@MstViewModel, mstUiState))
    }

    /**
     * back 키 처리: MST 화면으로 돌아가고 마지막으로 접근한 카드로 MST를 다시 초기화한다.
     */
    fun handleBackKey(skipChangingNavState: Boolean = false) {
        // Runs when asked to skip the nav change or when the screen is not on ReadyState; on
        // ReadyState without the flag it does nothing.
        if (skipChangingNavState || mstNavFlow.value != MstPositionScreenState.ReadyState) {
            lastAccessedCid.value?.let { cachedCid ->
                findNPayCardByCid(cachedCid).also {
                    if (skipChangingNavState.not()) {
                        setMstNavState(MstPositionScreenState.ReadyState)
                    }
                    initMst(card = it, referrer = "카드목록에서 back키 처리")
                }
            }
        }
    }

    // Used as stateManager's poller with the OTC's mstTxId.
    suspend fun getPaymentDetailSuspend(reserveId: String): NPayFamilyPaymentState {
        return postNPayMstPaymentStateUseCase.execute(reserveId)
    }

    // On success it shows NPayPointDraw with the result. A PayApiException flagged
    // isNPayPointDrawFailed goes only to onFailure with its message and leaves the UI state as it
    // is; any other error goes to the MST exception handler.
    fun postNPayPointDraw(
        nPayCard: NPayCard?,
        paymentReceipt: PaymentReceipt,
        paymentId: String,
        onFailure: (String) -> Unit = {}
    ) = viewModelScope.launch {
        runCatching { getPaymentDetail(paymentId) }.onSuccess {
            _mstUiStateFlow.value = MstUiState.NPayPointDraw(
                pointDrawResult = it, paymentReceipt = paymentReceipt, payCard = nPayCard
            )
        }.onFailure {
            Logger.sink.error("NPay Point Draw Failed: " + it.stackTraceToString())
            if (it is PayApiException && it.isNPayPointDrawFailed) {
                onFailure(it.resultMessage)
            } else payApiExceptionHandler.handleMstException(_mstUiStateFlow, it, nPayCard)
        }
    }

    // Calls postNPayPointDrawOneMoreUseCase with the payment id and returns its result.
    suspend fun getPointDrawOneMoreSuspend(
        paymentId: String,
    ): NPayPointDrawResult {
        return postNPayPointDrawOneMoreUseCase.execute(paymentId)
    }

    // Same branching as postNPayPointDraw, ending in NPayPointDrawOneMore on success.
    fun postNPayPointDrawOneMore(
        nPayCard: NPayCard?,
        paymentReceipt: PaymentReceipt,
        paymentId: String,
        onFailure: (String) -> Unit = {}
    ) = viewModelScope.launch {
        runCatching { getPointDrawOneMoreSuspend(paymentId) }.onSuccess {
            _mstUiStateFlow.value = MstUiState.NPayPointDrawOneMore(
                pointDrawResult = it, paymentReceipt = paymentReceipt, payCard = nPayCard
            )
        }.onFailure {
            Logger.sink.error("NPay Point Draw One More Failed: " + it.stackTraceToString())
            if (it is PayApiException && it.isNPayPointDrawFailed) {
                onFailure(it.resultMessage)
            } else {
                payApiExceptionHandler.handleMstException(_mstUiStateFlow, it, nPayCard)
            }
        }
    }

    fun cancelAuthenticator() {
        // Throws before bindMst.
        naverPayPaymentsMst.cancelAuthenticator()
    }

    // After the agreement call succeeds it calls onSuccess, posts CARD_AGREED to the wear bus, and
    // marks card payment as agreed so isCardValid passes. It then asks for a signature when none
    // is stored, or restarts MST with the card otherwise. A failure only reaches onFail; no state
    // changes.
    fun agreeCardPayment(
        cid: String, targetNPayCard: NPayCard?, onSuccess: () -> Unit, onFail: (Throwable) -> Unit
    ) = viewModelScope.launch {
        runCatching { checkNPayAgreement(isCardPayment = true) }
            .onSuccess {
                onSuccess()
                wearEventBus.produceEvent(this@launch, WearEvent.Payment.Mst.CARD_AGREED)
                _paymentLoadingFlow.emit(true)
                if (signatureFlow.value.isEmpty()) {
                    _mstUiStateFlow.value = MstUiState.NeedSignature(
                        cid, false
                    )
                } else {
                    initMst(card = targetNPayCard, referrer = "카드 사용 동의. agreeCardPayment()")
                }
            }
            .onFailure {
                Logger.sink.debug(it.stackTraceToString())
                onFail(it)
            }
    }

    // Reports the outcome through the callbacks only; openBankingAgreement is not updated here.
    fun agreeOpenBanking(onSuccess: () -> Unit, onFailure: () -> Unit) =
        viewModelScope.launch {
            runCatching { postOpenBankingAgreement() }
                .onSuccess { onSuccess() }
                .onFailure { onFailure() }
        }

    fun bindMst(naverPayPaymentsMst: NaverPayPaymentsMst) {
        // The field is set before the old bind job is cancelled, so methods called from here on
        // use the new instance.
        this.naverPayPaymentsMst = naverPayPaymentsMst
        bindMstJob?.cancel()
        bindMstJob = viewModelScope.launch(block = bindMstSequence(naverPayPaymentsMst, this@MstViewModel))
    }

    // Runs as the current sequence: Pending first, then the checks, then the OTC request. Success
    // emits OtcSuccess only if the screen is still on the same card. Failure goes to the exception
    // handler with a retry that calls createOtc again.
    fun createOtc(
        bankAccount: WelriTecPaymentsBankAccount?, card: NPayCard?
    ): Unit = launchSequence {
        _mstUiStateFlow.emit(MstUiState.Pending)

        val result = runCatching {
            // Throws before any network call when the loaded list shows card payment not agreed or
            // no signature.
            validateAgreement(card)

            card?.run {
                // The points are refreshed without a toast only when no point detail has been
                // loaded yet.
                if (paymentInMemoryRepository.nPayPointDetailFlow.value == PaymentsPointDetail.EMPTY) {
                    showToastIfNeeded(shouldShowToast = false)
                }

                val cardList = fetchNPayCards(
                    GetNPayCardListRequest(
                        cid = this.cid, referrer = "MstViewModel.createOtc()"
                    )
                )
                if (cardList.cardList.isEmpty()) {
                    throwCardDeleted()
                }
                // Checks only the first card returned for this cid.
                cardList.cardList.first().run {
                    if (isMstPayable().not()) {
                        throw CardUnavailableStatusException(serviceStatus = serviceStatus)
                    }
                }
                if (cardList.signatureImage.isEmpty()) throwSignatureEmpty()
            } ?: run {
                showToastIfNeeded()
            }

            getMstOtc(bankAccount = bankAccount, card = card)
        }.onSuccess { mstOtc ->

            val cardUiId = card?.cid ?: "point"
            val cacheCid = lastAccessedCid.value

            Logger.sink.debug("current state otc success. $cacheCid, $cardUiId. ${cacheCid != cardUiId}")

            // Drops a stale OTC, e.g. requested for cid "A" while lastAccessedCid is now "point";
            // the state then stays Pending.
            if (cacheCid != cardUiId) return@launchSequence
            _otcToken.emit(mstOtc.parentAgreementUrl)
            _mstUiStateFlow.emit(MstUiState.OtcSuccess(card, mstOtc))
        }.onFailure {
            // The retry lambda calls createOtc again, which starts a new sequence and cancels this
            // one.
            payApiExceptionHandler.handleMstException(_mstUiStateFlow, it, card, createPayCryptoManager()) {
                createOtc(bankAccount, card)
            }
        }
    }

    fun detectPaymentChange(
        currentToken: String,
        welritecToken: String,
        mstUiState: MstUiState.OtcSuccess
    ): Boolean {
        // A token mismatch emits MstOtcInconsistencyDetected and tears everything down without
        // resetting to Idle, so the Idle write cannot replace that state; equal tokens change
        // nothing.
        if (welritecToken != currentToken) {
            Logger.sink.info("[MST] detectPaymentMethodChanging: currentToken($currentToken), welritecToken($welritecToken)")
            updateMstUiState(
                MstUiState.MstOtcInconsistencyDetected(
                    mstUiState.nPayCard
                )
            )
            disposeMstAllSequences(forceInitState = false)
            return true
        } else {
            return false
        }
    }

    fun launchSequence(block: suspend CoroutineScope.() -> Unit) {
        // Cancelling first keeps only one MST step running.
        mstSequenceJob?.cancel()
        launchMstSequence(block).run {
            mstSequenceJob = this
            this.start()
        }
    }

    // Cancels the current sequence, stops MST emission if bound, resets to Idle unless asked not
    // to, and disposes stateManager's watchers.
    fun disposeMstAllSequences(forceInitState: Boolean = true) {
        mstSequenceJob?.cancel()
        mstSequenceJob = null

        Logger.sink.info("[MST] disposeMstAllSequences-stopMst()")
        stopMstIfBound()

        if (forceInitState) _mstUiStateFlow.value = MstUiState.Idle
        stateManager.disposeAll()
        Logger.sink.debug("disposeMstAllSequences")
    }

    // Not in front means a full teardown with the reset to Idle instead of running the action.
    fun runIfMstForeground(actionOnMstIsForeground: () -> Unit) {
        if (isMstForeground()) {
            actionOnMstIsForeground()
        } else {
            disposeMstAllSequences()
        }
    }


    private fun validateAgreement(nPayCard: NPayCard?) {
        // Both checks pass for point/account payment and while the list is not CardListReceived,
        // so they only apply once a list has loaded. For example, a card with a loaded list and an
        // empty signature fails the second check.
        if (!isCardValid(nPayCard)) {
            throw PayApiException(
                "postNPayAgreement", "", "", "NotExistOfflineMember", "agreement api is success but not agreed."
            )
        }
        if (!isSignatureValid(nPayCard)) {
            throw PayApiException(
                "getAllNPayCreditCard", "", "", "AppResultCodeSignatureIsEmpty", "signature is empty."
            )
        }
    }

    // True for no card, for no loaded list, or when card payment is agreed.
    private fun isCardValid(nPayCard: NPayCard?) =
        nPayCard == null || _cardListStateFlow.value !is CardListState2.CardListReceived || _paymentLoadingFlow.value

    // True for no card, for no loaded list, or when a signature is stored.
    private fun isSignatureValid(nPayCard: NPayCard?) =
        nPayCard == null || _cardListStateFlow.value !is CardListState2.CardListReceived || _signatureFlow.value.isNotEmpty()


    private suspend fun checkNPayAgreement(isCardPayment: Boolean): NPayAgreement {
        return postNPayAgreementUseCase.execute(isCardPayment)
    }

    private suspend fun getNPayCardPaymentId(paymentId: String): PaymentReceipt {
        // The receipt is requested with payMethodService NAVER_PAY.
        return postNPayFamilyReceiptUseCase.execute(NPayFamilyReceiptRequest(payMethodService = PayMethodService.NAVER_PAY, paymentId = paymentId))
    }

    private suspend fun postNPaySignature(signature: String) {
        postNPaySignatureUseCase.execute( signature)
    }


    private suspend fun postOpenBankingAgreement(): OpenBankingAgreement {
        return postOpenBankingAgreementUseCase.execute()
    }

    private suspend fun postRightAwayPayState(request: RightAwayPaymentRequest) {
        postRightAwayPayStateUseCase.execute(request)
    }

    // Calls postNPayPointDrawUseCase and returns the draw result.
    private suspend fun getPaymentDetail(paymentId: String): NPayPointDrawResult {
        return postNPayPointDrawUseCase.execute(paymentId)
    }

    // The flex panel's card list: shown or not, as showCardListFragmentInFlexWidget last asked.
    val cardListVisible: StateFlow<Boolean> = cardListShow.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The notice the flex panel shows under the selected card; empty when there is none.
    val noticeMessage: StateFlow<String> = MutableStateFlow("").asStateFlow()

    // Written only by setPublicLockMode, mirroring the publicLockMode field.
    private val publicLockModeState = MutableStateFlow(false)

    // Whether the flex panel's card list covers the code, as setPublicLockMode last set it.
    val isLockModeState: StateFlow<Boolean> = publicLockModeState.asStateFlow()
}
