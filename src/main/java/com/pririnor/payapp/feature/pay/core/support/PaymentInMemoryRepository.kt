/*
 * Holds the pay feature's shared in-memory state as one singleton of StateFlows, each written
 * through a setter or reset method and read as a read-only view. Card lists, point details, bank
 * accounts, recent histories and UI flags live here, while last-used cards are read from and
 * written back to the preferences repository. On construction it loads the point visibility flag
 * and local overseas configurations on the IO dispatcher and starts watching the auth session, so
 * a sign-out clears account, point, refresh, recent-list and resource state and re-requests the
 * country. Point details pass through a five-second duplicate check that ignores the receive time,
 * and a change in pay money member status triggers a remote view refresh.
 */
package com.pririnor.payapp.feature.pay.core.support

import app.di.factory.DispatcherProvider
import app.di.providers.PayAppCountryMediator
import app.payment.model.LoadState
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.PayMethod
import app.payment.model.RecentPointBenefits
import auth.session2.AuthState
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService
import com.pririnor.payapp.feature.pay.core.domain.usecase.overseas.GetLocalOverseasConfigurationsUseCase
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsBankAccount
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import coroutine.AppCoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import welritec.payments.model.WelriTecPaymentsBankAccountList
import remoteview.RemoteViewRefreshable

/**
 * A single instance is shared by every injection point, so all screens read and write the same
 * flows.
 */
@Singleton
class PaymentInMemoryRepository @Inject constructor(
    private val applicationScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val remoteViewRefreshable: RemoteViewRefreshable,
    private val dispatcherProvider: DispatcherProvider,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val getLocalOverseasConfigurationsUseCase: GetLocalOverseasConfigurationsUseCase,
) {

    /**
     * Latest point detail as received, including its receive time; it is the baseline for the
     * duplicate check in updatePointDetail and the source of the old member status.
     */
    private val _nPayPointDetailFlow = MutableStateFlow(PaymentsPointDetail.EMPTY)
    val nPayPointDetailFlow = _nPayPointDetailFlow.asStateFlow()

    /**
     * Same detail with receivedTimeMs zeroed, so two fetches of identical points compare equal and
     * collectors are not notified again.
     */
    private val _pointDetailFlow = MutableStateFlow(PaymentsPointDetail.EMPTY)
    val pointDetailFlow = _pointDetailFlow.asStateFlow()

    /**
     * Counterpart of the point detail pair, used by updateLastPointDetail with its own duplicate
     * baseline.
     */
    private val _lastPointDetailFlow = MutableStateFlow(PaymentsPointDetail.EMPTY)
    val lastPointDetailFlow = _lastPointDetailFlow.asStateFlow()

    /**
     * Zero-time copy of the last point detail, written together with it in updateLastPointDetail.
     */
    private val _domesticPointDetailFlow = MutableStateFlow(PaymentsPointDetail.EMPTY)
    val domesticPointDetailFlow = _domesticPointDetailFlow.asStateFlow()

    /**
     * Starts false and is replaced by the stored preference once the init load finishes; sign-out
     * leaves it unchanged.
     */
    private val _visibleFlow = MutableStateFlow(false)
    val visibleFlow = _visibleFlow.asStateFlow()

    /**
     * -1 marks no selected account; resetBankAccount restores it and findBankAccountById returns
     * null for it.
     */
    private val _accountIdFlow = MutableStateFlow(-1L)
    val accountIdFlow = _accountIdFlow.asStateFlow()

    private val _bankAccountFlow = MutableStateFlow(WelriTecPaymentsBankAccount.empty)
    val bankAccountFlow = _bankAccountFlow.asStateFlow()

    private val _bankNameFlow = MutableStateFlow("")
    val bankNameFlow = _bankNameFlow.asStateFlow()

    private val _maskedAccountNoFlow = MutableStateFlow("")
    val maskedAccountNoFlow = _maskedAccountNoFlow.asStateFlow()

    // 페이먼츠 ID
    private val _paymentIdFlow = MutableStateFlow("")
    val paymentIdFlow = _paymentIdFlow.asStateFlow()

    /**
     * resetBankAccount restores this starting value.
     */
    private val _bankAccountListFlow = MutableStateFlow(WelriTecPaymentsBankAccountList.SUCCESS_AGREED)
    val bankAccountListFlow = _bankAccountListFlow.asStateFlow()

    // Whether the flex widget is on its first resume; the inconsistent-amount toast shows only then.
    val flexWidgetFirstResumed = MutableStateFlow(true)

    /**
     * Cids are only ever added here and no reset method clears them, so a mark lasts for the life
     * of the singleton.
     */
    private val unavailableCardCids = mutableSetOf<String>()

    /**
     * Exact, case-sensitive match against cids passed to addUnavailableCardCid.
     */
    fun isCardUnavailable(cardCid: String): Boolean {
        return unavailableCardCids.contains(cardCid)
    }

    // 이벤트
    private val _eventPageUrlFlow = MutableStateFlow("")
    val eventPageUrlFlow = _eventPageUrlFlow.asStateFlow()

    /**
     * Empty until the init load or setConfigurations writes a value.
     */
    private val _configurationsFlow = MutableStateFlow(NPayOverseasConfigurations.emptyConfigurations)
    val configurationsFlow = _configurationsFlow.asStateFlow()

    private val _showForeignCurrencyStatusFlow = MutableStateFlow(true)
    val showForeignCurrencyStatusFlow = _showForeignCurrencyStatusFlow.asStateFlow()

    private val _availablePayMethodsFlow = MutableStateFlow<List<PayMethod>?>(null)
    val availablePayMethodsFlow = _availablePayMethodsFlow.asStateFlow()

    private val _forceNPayRefreshFlow = MutableStateFlow(false)
    val forceNPayRefreshFlow = _forceNPayRefreshFlow.asStateFlow()

    private val _bottomSheetVisibleFlow = MutableStateFlow(false)
    val bottomSheetVisibleFlow = _bottomSheetVisibleFlow.asStateFlow()

    /**
     * Starts in Init with UNDEFINED benefits; resetRecentLists puts it back there.
     */
    private val _recentPointDrawFlow = MutableStateFlow<LoadState<RecentPointBenefits>>(LoadState.Init(RecentPointBenefits.UNDEFINED))
    val recentPointDrawFlow = _recentPointDrawFlow.asStateFlow()

    private val _recentDomesticPaymentHistoryFlow = MutableStateFlow<LoadState<List<NPayRecentPaymentHistory>>>(LoadState.Init(emptyList()))
    val recentDomesticPaymentHistoryFlow = _recentDomesticPaymentHistoryFlow.asStateFlow()

    /**
     * 0 is both the starting and the reset value.
     */
    private val _resIdFlow = MutableStateFlow(0)
    val resIdFlow = _resIdFlow.asStateFlow()

    /**
     * Init until updateCardState receives a state; the find and index helpers search this state's
     * cardList.
     */
    private val _cardStateFlow = MutableStateFlow<CardListState>(CardListState.Init)
    val cardStateFlow = _cardStateFlow.asStateFlow()

    private val _agreedFlow = MutableStateFlow(false)
    val agreedFlow = _agreedFlow.asStateFlow()

    private val _signatureFlow = MutableStateFlow("")
    val signatureFlow = _signatureFlow.asStateFlow()

    /**
     * EMPTY_CARD means nothing is selected; updateCardState keeps the selection matched to the
     * newest card list.
     */
    private val _selectedPaymentCardFlow = MutableStateFlow(NPayCardDetail.EMPTY_CARD)
    val selectedPaymentCardFlow = _selectedPaymentCardFlow.asStateFlow()

    private val _shownFlow = MutableStateFlow(false)
    val shownFlow = _shownFlow.asStateFlow()

    // The pay method chosen on the pay tab; null until one is chosen.
    private val _selectedPayMethodFlow = MutableStateFlow<PayMethodService?>(null)
    val selectedPayMethodFlow = _selectedPayMethodFlow.asStateFlow()

    // The cid of each refreshed summary part ("point" for the points).
    private val _pointRefreshEvent = MutableSharedFlow<String>()
    val pointRefreshEvent = _pointRefreshEvent.asSharedFlow()

    init {
        // Both reads run on the IO dispatcher; until they finish, visibleFlow and
        // configurationsFlow hold their starting values.
        applicationScope.launch(dispatcherProvider.ioDispatcher) {
            _visibleFlow.value = paymentPreferencesRepository.isNPayPointsShowing()
            // A null result from the use case falls back to the empty configurations.
            _configurationsFlow.value = getLocalOverseasConfigurationsUseCase.execute() ?: NPayOverseasConfigurations.emptyConfigurations
        }

        // Collects for the life of the application scope; each Unauthenticated state it sees
        // triggers a full resetState.
        applicationScope.launch {
            authSession
                .authState
                .collect { authState ->
                    if (authState is AuthState.Unauthenticated) {
                        resetState()
                    }
                }
        }
    }

    /**
     * Stored as given, including null.
     */
    fun setAvailablePayMethods(availablePayMethods: List<PayMethod>?) {
        _availablePayMethodsFlow.value = availablePayMethods
    }

    // Agreed Flow
    suspend fun setAgreed(agreed: Boolean) {
        // emit on a StateFlow does not suspend and skips a value equal to the current one, so this
        // acts like a plain assignment.
        _agreedFlow.emit(agreed)
    }

    /**
     * Publishes the new state first, then, only for Received, syncs the stored last-used cards and
     * the selected card with the list. Each preference sync runs in its own runCatching, so a
     * failure in one is dropped and does not stop the other or the selection update. A stored card
     * is rewritten only when the list holds the same cid with a different lastUsedCard; a cid
     * missing from the list leaves the stored card as is.
     */
    suspend fun updateCardState(newCardState: CardListState) {
        _cardStateFlow.emit(newCardState)
        if (newCardState is CardListState.Received) {
            val cardList = newCardState.cardList
            runCatching {
                val lastUsedCard = paymentPreferencesRepository.getLastUsedCardWithDefault()
                val latestCard = cardList.find { it.cid == lastUsedCard.cid }?.lastUsedCard
                if (latestCard != null && latestCard != lastUsedCard) {
                    paymentPreferencesRepository.saveLastUsedCard(latestCard)
                }
            }
            runCatching {
                val mstLastUsedCard = paymentPreferencesRepository.getMstLastUsedCard()
                val latestCard = cardList.find { it.cid == mstLastUsedCard.cid }?.lastUsedCard
                if (latestCard != null && latestCard != mstLastUsedCard) {
                    paymentPreferencesRepository.saveMstLastUsedCard(latestCard)
                }
            }

            val selectedPaymentCard = _selectedPaymentCardFlow.value
            // The empty card and the "point" selection are left untouched. Otherwise a selected
            // cid absent from the new list clears the selection and a changed entry with the same
            // cid replaces it; e.g. selected cid A with list [B, C] gives EMPTY_CARD.
            if (selectedPaymentCard != NPayCardDetail.EMPTY_CARD && selectedPaymentCard.cid != "point") {
                val latestCard = cardList.find { it.cid == selectedPaymentCard.cid }
                if (latestCard == null) {
                    setSelectedPaymentCard(NPayCardDetail.EMPTY_CARD)
                } else if (latestCard != selectedPaymentCard) {
                    setSelectedPaymentCard(latestCard)
                }
            }
        }
    }

    fun setForceNPayRefresh(forceNPayRefresh: Boolean) {
        _forceNPayRefreshFlow.value = forceNPayRefresh
    }

    fun setEventPageUrl(eventPageUrl: String) {
        _eventPageUrlFlow.value = eventPageUrl
    }

    /**
     * Writes the four account flows from one object so id, name and masked number agree; the
     * account list flow is not changed.
     */
    fun setBankAccount(bankAccount: WelriTecPaymentsBankAccount) {
        _accountIdFlow.value = bankAccount.accId
        _bankAccountFlow.value = bankAccount
        _bankNameFlow.value = bankAccount.accountBankName
        _maskedAccountNoFlow.value = bankAccount.lastFourDigitOfMaskedAcctNo
    }

    fun setBankAccountList(bankAccountList: WelriTecPaymentsBankAccountList) {
        _bankAccountListFlow.value = bankAccountList
    }

    fun setVisible(isVisible: Boolean) {
        _visibleFlow.value = isVisible
    }

    fun setResId(resId: Int) {
        _resIdFlow.value = resId
    }

    // 수신 시간을 제외한 포인트 정보가 같고 5초 이내의 중복 호출은 무시됨
    fun updatePointDetail(
        pointDetail: PaymentsPointDetail,
        forceUpdate: Boolean = false, // true면 중복 여부와 상관없이 갱신
    ) {
        // The baseline is the raw detail with its receive time, not the zero-time copy in
        // pointDetailFlow.
        val lastPointDetail = nPayPointDetailFlow.value
        // Both copies drop receivedTimeMs before comparing, so only the time gap
        // decides. With the same points received at 1000 and 4000 ms the gap is 3000 < 5000 and
        // the update is skipped; at 7000 ms it is applied. A newer detail carrying an older
        // receive time gives a negative gap and is skipped too.
        if (forceUpdate.not() && lastPointDetail.isRecentDuplicate(pointDetail)) return

        // Both statuses are normalized before comparing, so raw values that normalize alike do not
        // refresh the remote view.
        val oldPayMoneyMemberStatus = PayMoneyMemberStatus.normalize(nPayPointDetailFlow.value.payMoneyMemberStatus)
        val newPayMoneyMemberStatus = PayMoneyMemberStatus.normalize(pointDetail.payMoneyMemberStatus)

        // 페이머니 회원 상태가 바뀌면 리모트 뷰 갱신
        if (oldPayMoneyMemberStatus != newPayMoneyMemberStatus) {
            remoteViewRefreshable.refresh()
        }

        // Written after the status check so that check sees the previous detail; the raw detail
        // keeps its time for the next duplicate check and the zero-time copy feeds
        // pointDetailFlow.
        _nPayPointDetailFlow.value = pointDetail
        _pointDetailFlow.value = pointDetail.copy(receivedTimeMs = 0L)
    }

    fun addUnavailableCardCid(unavailableCardCid: String) {
        unavailableCardCids.add(unavailableCardCid)
    }

    // 수신 시간을 제외하고 비교
    private fun PaymentsPointDetail.isRecentDuplicate(newDetail: PaymentsPointDetail) =
        copy(receivedTimeMs = 0L) == newDetail.copy(receivedTimeMs = 0L) &&
            newDetail.receivedTimeMs - receivedTimeMs < POINT_UPDATE_INTERVAL_MS

    fun setConfigurations(configurations: NPayOverseasConfigurations) {
        _configurationsFlow.value = configurations
    }

    /**
     * Runs on each Unauthenticated auth state and may also be called directly. It leaves
     * visibleFlow, the card state, selected card, payment ID, signature, agreement and unavailable
     * cids as they are. The country refresh runs last, after the local state is cleared.
     */
    fun resetState() {
        resetBankAccount()
        resetNPayPointDetail()
        resetForceNPayRefresh()
        resetRecentLists()
        resetResId()

        // 로그아웃 시 국가 정보 초기화 후 재요청
        refreshCountry()
    }

    /**
     * Same duplicate rule as updatePointDetail but against lastPointDetailFlow, and without the
     * member status check or remote view refresh.
     */
    fun updateLastPointDetail(pointDetail: PaymentsPointDetail, forceUpdate: Boolean = false) {
        val lastPointDetail = lastPointDetailFlow.value
        if (forceUpdate.not() && lastPointDetail.isRecentDuplicate(pointDetail)) return
        _lastPointDetailFlow.value = pointDetail

        _domesticPointDetailFlow.value = pointDetail.copy(receivedTimeMs = 0L)
    }

    // 국가 정보 재요청
    private fun refreshCountry() {
        payAppCountryMediator.clearRetrievedCountry()
        payAppCountryMediator.refreshCountry(forceUpdate = true) // 재조회를 강제
    }

    fun resetForceNPayRefresh() {
        _forceNPayRefreshFlow.value = false
    }

    fun setPaymentId(paymentId: String) {
        _paymentIdFlow.value = paymentId
    }

    /**
     * Restores every starting value of the account flows, including the -1 id and the
     * SUCCESS_AGREED list.
     */
    fun resetBankAccount() {
        _accountIdFlow.value = -1L
        _bankAccountFlow.value = WelriTecPaymentsBankAccount.empty
        _bankNameFlow.value = ""
        _maskedAccountNoFlow.value = ""
        _bankAccountListFlow.value = WelriTecPaymentsBankAccountList.SUCCESS_AGREED
    }

    fun setBottomSheetVisible(isVisible: Boolean) {
        _bottomSheetVisibleFlow.value = isVisible
    }

    // visibleFlow는 로그아웃시 초기화하지 않음
    fun resetNPayPointDetail() {
        // Resets the duplicate-check baselines, so after sign-out a detail that differs from EMPTY
        // is applied at once.
        _nPayPointDetailFlow.value = PaymentsPointDetail.EMPTY
        _lastPointDetailFlow.value = PaymentsPointDetail.EMPTY
    }

    suspend fun setRecentDomesticPaymentHistory(recentDomesticPaymentHistory: LoadState<List<NPayRecentPaymentHistory>>) {
        _recentDomesticPaymentHistoryFlow.emit(recentDomesticPaymentHistory)
    }

    fun resetResId() {
        _resIdFlow.value = 0
    }

    suspend fun setRecentPointDraw(recentPointDraw: LoadState<RecentPointBenefits>) {
        _recentPointDrawFlow.emit(recentPointDraw)
    }

    fun resetRecentLists() {
        _recentPointDrawFlow.value = LoadState.Init(RecentPointBenefits.UNDEFINED)
        _recentDomesticPaymentHistoryFlow.value = LoadState.Init(emptyList())
    }

    fun setSelectedPaymentCard(selectedPaymentCard: NPayCardDetail) {
        _selectedPaymentCardFlow.value = selectedPaymentCard
    }

    fun resetPaymentId() {
        _paymentIdFlow.value = ""
    }

    fun setShowForeignCurrencyStatus(showForeignCurrencyStatus: Boolean) {
        _showForeignCurrencyStatusFlow.value = showForeignCurrencyStatus
    }

    /**
     * Bypasses the five-second duplicate check and the member status comparison, so the remote
     * view is not refreshed from here; equal values still do not re-notify collectors.
     */
    suspend fun emitNPayPointDetail(pointDetail: PaymentsPointDetail) {
        _nPayPointDetailFlow.emit(pointDetail)
        _pointDetailFlow.emit(pointDetail.copy(receivedTimeMs = 0L))
    }

    fun setShown(isShown: Boolean) {
        _shownFlow.value = isShown
    }

    /**
     * Returns EMPTY_CARD rather than null when no card in the current state has the cid.
     */
    fun findCardByCid(cid: String): NPayCardDetail {
        return cardStateFlow.value.cardList.find { it.cid == cid } ?: NPayCardDetail.EMPTY_CARD
    }

    suspend fun setSignature(signature: String) {
        _signatureFlow.emit(signature)
    }

    /**
     * -1 is the cleared account id, so it returns null without searching; an id not in the current
     * list also gives null.
     */
    fun findBankAccountById(accountId: Long): WelriTecPaymentsBankAccount? {
        if (accountId == -1L) return null
        return bankAccountListFlow.value.accountList.find { it.accId == accountId }
    }

    fun indexOfCard(cid: String): Int {
        // indexOfFirst gives -1 for no match, which is raised to 0, so a missing cid and the first
        // card share index 0; e.g. cid X in [A, B] gives 0.
        return cardStateFlow.value.cardList.indexOfFirst { it.cid == cid }.coerceAtLeast(0)
    }

    /**
     * A stored "point" selection has no card, so it gives EMPTY_CARD. Because indexOfCard turns a
     * miss into 0, a stored cid not in the list returns the first card, and EMPTY_CARD comes only
     * when the list has no cards.
     */
    fun findLastUsedCard(): NPayCardDetail {
        val lastUsedCard = paymentPreferencesRepository.getLastUsedCardWithDefault()
        if (lastUsedCard.cid == "point") {
            return NPayCardDetail.EMPTY_CARD
        }
        val index = indexOfCard(lastUsedCard.cid)
        return cardStateFlow.value.cardList.getOrNull(index) ?: NPayCardDetail.EMPTY_CARD
    }

    /**
     * Same lookup as findLastUsedCard, but from the separately stored mst last-used card that
     * updateCardState keeps in sync.
     */
    fun findLastUsedNPayCard(): NPayCardDetail {
        val mstLastUsedCard = paymentPreferencesRepository.getMstLastUsedCard()
        if (mstLastUsedCard.cid == "point") {
            return NPayCardDetail.EMPTY_CARD
        }
        val index = indexOfCard(mstLastUsedCard.cid)
        return cardStateFlow.value.cardList.getOrNull(index) ?: NPayCardDetail.EMPTY_CARD
    }

    private companion object {
        /**
         * Window for isRecentDuplicate: details with the same points less than this many
         * milliseconds apart are ignored.
         */
        private const val POINT_UPDATE_INTERVAL_MS = 5000L
    }
}
