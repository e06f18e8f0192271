/*
 * Runs a multi-step flow. The user types a total, the friend list loads and the total is split
 * among the friends (or, in allowance mode, a message card is chosen), and a request is then sent,
 * shown or deleted. Screens read the exposed StateFlows and call the public methods. Keypad input
 * builds the total as digit text, a friend-list load seeds an even split, and hand edits mark
 * entries as modified so later recalculation keeps them. Friend list, message cards, request,
 * request detail and delete each wrap their internal loader in a BannerDataSource, store it in
 * retryCallFlow, then run it, so retryCall repeats the last one. Each internal loader moves
 * navRouteFlow to a loading route and then to a result or error route, and updateNavRoute keeps
 * headerModeFlow in step with the route.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

import app.analytics2.Analytics
import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiroute2.ApiRouterFacade
import app.apiroute.config.RuntimeScopeMarker
import dagger.hilt.android.qualifiers.ApplicationContext
import auth.session2.AuthState
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.eventbus.WalletEventBus
import com.pririnor.payapp.common.extension.findWithIndex
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.setData
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.wallet.core.domain.usecase.DeleteVelsaTroRequestUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroFriendListUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroMessageCardListUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetVelsaTroRequestedDetailUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetRecentlyPaymentListUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletYouthConnectedAccountUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.RequestVelsaTroUseCase
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEvent
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventChannel
import com.pririnor.payapp.feature.wallet.ui.support.WalletUiEventHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import velsatro.BankAccount2
import velsatro.BannerDataSource
import velsatro.VelsaTroFriend
import velsatro.VelsaTroFriendAmount
import velsatro.VelsaTroMessage
import velsatro.VelsaTroMessageCard
import velsatro.VelsaTroRawAmount
import velsatro.VelsaTroRecentlyPayment
import velsatro.VelsaTroRequest
import velsatro.VelsaTroRequestFinished
import velsatro.VelsaTroRecentlyPaymentState
import app.velsatro.route.VelsaTroRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.event.VelsaTroEvent

@HiltViewModel
class VelsaTroViewModel @Inject constructor(
    private val getRecentlyPaymentListUseCase: GetRecentlyPaymentListUseCase,
    private val getVelsaTroFriendListUseCase: GetVelsaTroFriendListUseCase,
    private val getVelsaTroMessageCardListUseCase: GetVelsaTroMessageCardListUseCase,
    private val requestVelsaTroUseCase: RequestVelsaTroUseCase,
    private val getVelsaTroRequestedDetailUseCase: GetVelsaTroRequestedDetailUseCase,
    private val deleteVelsaTroRequestUseCase: DeleteVelsaTroRequestUseCase,
    private val getWalletYouthConnectedAccountUseCase: GetWalletYouthConnectedAccountUseCase,
    @ApplicationContext private val appContext: Context,
    private val inAppBrowser: WebViewNavigator,
    private val walletEventBus: WalletEventBus,
    private val walletUiEventHandler: WalletUiEventHandler,
    private val authSession: AuthSession,
    @RuntimeScopeMarker private val apiRouterAccessor: ApiRouterFacade,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Written only by setAllowanceMode. The friend-list and message-card loaders read it once at
     * their start, so a change mid-load does not alter that load's routes.
     */
    private val allowanceModeFlow = MutableStateFlow(false)
    /**
     * Holds the typed total as digit text. parseTotalAmount turns an empty text into 0.
     */
    private val amountFlow = MutableStateFlow(UiDataState(VelsaTroRawAmount("")))
    val amountState = amountFlow.asStateFlow()
    /**
     * Starts in Loading and is moved only by updateRecentlyPaymentList.
     */
    private val statusFlow = MutableStateFlow<UiDataState<VelsaTroRecentlyPaymentState>>(UiDataState(VelsaTroRecentlyPaymentState.Loading))
    val statusState = statusFlow.asStateFlow()
    /**
     * Set by loadVelsaTroFriendList and sent with the request by requestVelsaTroInternal.
     * clearSessionKey resets it to an empty string.
     */
    private val sessionKeyFlow = MutableStateFlow<UiDataState<String>>(UiDataState(""))
    val sessionKeyState = sessionKeyFlow.asStateFlow()
    /**
     * Long.MIN_VALUE is the "no request loaded" value that canGoBack checks. deleteVelsaTroRequest
     * sends whatever key is held here.
     */
    private val requestKeyFlow = MutableStateFlow<UiDataState<Long>>(UiDataState(Long.MIN_VALUE))
    val requestKeyState = requestKeyFlow.asStateFlow()
    /**
     * Starts with no data and an in-progress sync state, so the screen can show loading before the
     * first result. Success sets Idle, and failure carries the error.
     */
    private val friendListFlow = MutableStateFlow<UiDataState<List<VelsaTroFriend>>>(UiDataState(emptyList(), syncState = SyncState.InProgress))
    val friendListState = friendListFlow.asStateFlow()
    /**
     * Holds one entry per friend. isModified marks amounts typed by hand, which
     * recalculateSplitAmount leaves as they are.
     */
    private val splitAmountListFlow = MutableStateFlow<UiDataState<List<VelsaTroFriendAmount>>>(UiDataState(emptyList()))
    val splitAmountListState = splitAmountListFlow.asStateFlow()
    /**
     * Keeps the cards as loaded. customizeMessage reads a description from here to undo an edit.
     */
    private val messageCardListFlow = MutableStateFlow<UiDataState<List<VelsaTroMessageCard>>>(UiDataState(emptyList()))
    /**
     * On success this holds the same card list as messageCardListFlow and is the copy that
     * customizeMessage edits. On failure, including an empty result, it carries the error.
     */
    private val messageCardErrorFlow = MutableStateFlow<UiDataState<List<VelsaTroMessageCard>>>(UiDataState(emptyList()))
    val messageCardErrorState = messageCardErrorFlow.asStateFlow()
    private val selectedMessageCardFlow = MutableStateFlow(UiDataState(VelsaTroMessage.EMPTY))
    val selectedMessageCardState = selectedMessageCardFlow.asStateFlow()
    private val headerVisibleFlow = MutableStateFlow(true)
    val headerVisibleState = headerVisibleFlow.asStateFlow()
    private val headerModeFlow = MutableStateFlow<UiDataState<VelsaTroHeaderMode>>(UiDataState(VelsaTroHeaderMode.BACK_BUTTON))
    val headerModeState = headerModeFlow.asStateFlow()
    private val requestResultFlow = MutableStateFlow<UiDataState<VelsaTroRequestFinished>>(UiDataState(VelsaTroRequestFinished.empty))
    val requestResultState = requestResultFlow.asStateFlow()
    private val navRouteFlow = MutableStateFlow<UiDataState<VelsaTroRoute>>(UiDataState(VelsaTroRoute.InputAmount))
    val navRouteState = navRouteFlow.asStateFlow()
    /**
     * Holds the last retryable network step, and retryCall runs it again. It stays null until the
     * first such step.
     */
    private val retryCallFlow = MutableStateFlow<UiDataState<BannerDataSource?>>(UiDataState(null))
    private val toolTipFlow = MutableStateFlow(UiDataState(false))
    val toolTipState = toolTipFlow.asStateFlow()
    private val splitAmountFocusingFlow = MutableStateFlow(false)
    val splitAmountFocusingState = splitAmountFocusingFlow.asStateFlow()
    private val keyboardStateFlow = MutableStateFlow(VelsaTroSplitAmountKeyboardState.Default)
    /**
     * Seeded from SavedStateHandle, so a finished delete is still reported when the handle's state
     * is restored. deleteVelsaTroRequestInternal writes both the handle and this flow.
     */
    private val deletedFlow = MutableStateFlow(
        savedStateHandle.get<Boolean>(DUTCH_PAY_DELETED_KEY) ?: false
    )
    val deletedState = deletedFlow.asStateFlow()

    /**
     * Parses on every read, so it follows amountFlow. Empty text gives 0.
     */
    val totalAmount: Long
        get() = parseTotalAmount()
    val isAllowanceMode: Boolean
        get() = allowanceModeFlow.value
    val keyboardState: VelsaTroSplitAmountKeyboardState
        get() = keyboardStateFlow.value
    /**
     * Compares the sum of every entry, host included, with the host's own amount. With no host
     * entry the target is 0. The host text goes through toLong, so it must be numeric.
     */
    val isSplitAmountBalanced: Boolean
        get() {
            val hostAmount = splitAmountListState.value.currentData
                .firstOrNull { it.friend.isHost }
                ?.rawAmount
                ?.rawAmountText?.toLong() ?: 0L
            return sumSplitAmounts() == hostAmount
        }
    /**
     * Decides only whether back is allowed; performBack decides where back goes.
     */
    val canGoBack: Boolean
        get() {
            val currentNavState = navRouteFlow.value.currentData
            return when {
                currentNavState == VelsaTroRoute.FriendList -> true
                // Only loadVelsaTroRequestedDetail sets a key other than Long.MIN_VALUE. Back is
                // therefore refused on RequestFinished when that path was used, not after a fresh
                // request.
                currentNavState == VelsaTroRoute.RequestFinished && requestKeyState.value.currentData != Long.MIN_VALUE -> false
                // Back is refused while a split-amount field has focus.
                currentNavState == VelsaTroRoute.SplitAmount && splitAmountFocusingState.value -> false
                else -> currentNavState.prevNavRoute != null
            }
        }

    fun observeAuthState(): Flow<AuthState> = authSession.authStateFlow()

    /**
     * The stored state is read through keyboardState. A successful friend-list load resets it to
     * Default.
     */
    fun saveSplitAmountKeyboardState(newState: VelsaTroSplitAmountKeyboardState) = viewModelScope.launch { keyboardStateFlow.emit(newState) }
    fun selectMessage(messageCard: VelsaTroMessageCard) = viewModelScope.launch { saveSelectedMessageCard(messageCard) }
    /**
     * Errors from the use case propagate into the caller's runCatching.
     */
    private suspend fun loadFriendList(isAllowanceMode: Boolean, sessionKey: String): List<VelsaTroFriend> = getVelsaTroFriendListUseCase.execute(GetVelsaTroFriendListUseCase.Param(isAllowanceMode, sessionKey))
    /**
     * Copies the card's fields into a VelsaTroMessage, the form that requestVelsaTroInternal
     * sends.
     */
    private suspend fun saveSelectedMessageCard(messageCard: VelsaTroMessageCard) {
        selectedMessageCardFlow.emitData(
            VelsaTroMessage(messageCard.id, messageCard.description, messageCard.lottieUrl, messageCard.lottieStillImageKey, messageCard.isModified)
        )
    }
    private suspend fun loadMessageCardList(isAllowanceMode: Boolean): List<VelsaTroMessageCard> = getVelsaTroMessageCardListUseCase.execute(GetVelsaTroMessageCardListUseCase.Param(isAllowanceMode))
    /**
     * Confirm sends a click event and deletes the current request through onEndConfirm; close only
     * sends a click event.
     */
    fun showEndDialog() {
        walletUiEventHandler.produceEvent(viewModelScope, WalletUiEventChannel.DUTCH_PAY, WalletUiEvent.ValvaTraDialog.DeleteVelsaTro(onClickProceed = { onEndConfirm() }, onClickClose = { onEndClose() }))
    }
    private suspend fun loadVelsaTroRequestDetail(remitRequestKey: Long): VelsaTroRequestFinished = getVelsaTroRequestedDetailUseCase.execute(remitRequestKey)
    /**
     * newTotalAmount is captured by the confirm callback. That callback makes it the total and
     * redistributes the split.
     */
    fun showSplitAmountIsDifferentDialog(newTotalAmount: Long) {
        walletUiEventHandler.produceEvent(viewModelScope, WalletUiEventChannel.DUTCH_PAY, WalletUiEvent.ValvaTraDialog.SplitAmountIsDifferent(newTotalAmount, onClickProceed = { onAmountChangeConfirm(newTotalAmount) }, onClickClose = { onAmountChangeClose() }))
    }
    fun stopToolTip() = viewModelScope.launch { toolTipFlow.emitData(false) }
    fun updateAmountDigit(rawAmount: VelsaTroRawAmount) = viewModelScope.launch { amountFlow.emitData(rawAmount) }

    /**
     * toLongOrNull makes both empty text and text too long for a Long yield 0.
     */
    private fun parseTotalAmount(): Long = amountFlow.value.currentData.rawAmountText.toLongOrNull() ?: 0

    /**
     * Result, deleted and error-with-close routes get a close button; every other route gets a
     * back button.
     */
    private suspend fun updateHeaderMode(route: VelsaTroRoute) {
        val mode = when (route) {
            VelsaTroRoute.RequestFinishedLoading,
            VelsaTroRoute.RequestFinished,
            VelsaTroRoute.RequestDeleted,
            VelsaTroRoute.ApiErrorWithCloseButton -> VelsaTroHeaderMode.CLOSE_BUTTON

            else -> VelsaTroHeaderMode.BACK_BUTTON
        }
        headerModeFlow.emitData(mode)
    }

    fun setAllowanceMode(isAllowanceMode: Boolean) {
        allowanceModeFlow.value = isAllowanceMode
    }
    private suspend fun loadRecentPayments(): List<VelsaTroRecentlyPayment> = getRecentlyPaymentListUseCase.execute()
    fun updateIsSplitAmountFocusing(isFocusing: Boolean) = viewModelScope.launch { splitAmountFocusingFlow.emit(isFocusing) }
    /**
     * The header mode is emitted right after the route in the same coroutine, so it always follows
     * the latest route.
     */
    fun updateNavRoute(route: VelsaTroRoute) = viewModelScope.launch { navRouteFlow.emitData(route); updateHeaderMode(route) }
    /**
     * This step is not stored in retryCallFlow, so callers retry by calling again with isRetry =
     * true. A failure keeps no error detail, only Failed.
     */
    fun updateRecentlyPaymentList(isRetry: Boolean = false) = viewModelScope.launch {
        // A retry shows the list as reloading (Empty); the first load shows Loading, where statusFlow starts.
        if (isRetry) {
            statusFlow.emitData(VelsaTroRecentlyPaymentState.Empty)
        }
        runCatching {
            loadRecentPayments()
        }.onSuccess { recentList ->
            statusFlow.emitData(VelsaTroRecentlyPaymentState.Success(recentList))
        }.onFailure {
            statusFlow.emitData(VelsaTroRecentlyPaymentState.Failed)
        }
    }

    /**
     * Applies one keypad key to a friend's amount and marks the entry as modified. For example,
     * "120" with DEL becomes "12", and "5" with DEL becomes ZERO. On an empty or zero entry, "7"
     * gives "7"; otherwise the digit is appended.
     */
    fun updateSplitAmount(friend: VelsaTroFriend, key: String) = viewModelScope.launch {
        updateFriendSplitAmount(friend.friendId) { list, index ->
            val rawAmount = list[index].rawAmount
            val newValue = when (key) {
                "DEL" -> if (rawAmount.rawAmountText.length > 1) VelsaTroRawAmount(rawAmount.rawAmountText.dropLast(1)) else VelsaTroRawAmount.ZERO
                else -> if (rawAmount.isOverTwoMillion()) return@updateFriendSplitAmount else if (rawAmount.isEmptyOrZero()) VelsaTroRawAmount(key) else rawAmount.append(key)
            }
            list[index] = VelsaTroFriendAmount(friend, newValue, true)
        }
    }

    /**
     * Each entry's text goes through toLong, so every amount must be numeric text.
     */
    fun sumSplitAmounts(): Long = splitAmountListFlow.value.currentData.sumOf { it.rawAmount.rawAmountText.toLong() }
    private suspend fun loadYouthAccount(): BankAccount2 = getWalletYouthConnectedAccountUseCase.execute()

    /**
     * Gives every friend the floor share and adds the remainder to the first friend. For example,
     * 10001 among 3 gives 3335, 3333 and 3333. All entries start as not modified.
     */
    fun initSplitAmountList(friendList: List<VelsaTroFriend>) = viewModelScope.launch {
        val rawAmountLong = parseTotalAmount()
        // friendList must not be empty, because its size is the divisor.
        val remainder = rawAmountLong % friendList.size
        val amountPerPerson = rawAmountLong / friendList.size
        val friendListAmount = friendList.mapIndexed { index, friend ->
            val amount = amountPerPerson + if (index == 0) remainder else 0L
            VelsaTroFriendAmount(friend, VelsaTroRawAmount(amount.toString()), false)
        }
        splitAmountListFlow.emitData(friendListAmount)
    }

    /**
     * In allowance mode these routes send back to the friend list. An ApiError counts only when
     * its previous route is FriendList.
     */
    private fun isTopLevelRoute(currentNavState: VelsaTroRoute) = when {
        (currentNavState == VelsaTroRoute.SelectMessage || currentNavState == VelsaTroRoute.SelectMessageLoading) -> true
        currentNavState is VelsaTroRoute.ApiError -> currentNavState.prevNavRoute == VelsaTroRoute.FriendList
        else -> false
    }

    /**
     * Split-amount routes send back to the friend list in either mode.
     */
    private fun isEndRoute(currentNavState: VelsaTroRoute) = currentNavState == VelsaTroRoute.SplitAmount || currentNavState == VelsaTroRoute.SplitAmountLoading

    fun isVisibleHeader(isVisible: Boolean) = viewModelScope.launch { headerVisibleFlow.emit(isVisible) }

    /**
     * The session key is stored first so the later request can send it. The retry call is stored
     * before it runs, so a failure can be retried with the same key.
     */
    fun loadVelsaTroFriendList(sessionKey: String) = viewModelScope.launch {
        sessionKeyFlow.emitData(sessionKey)
        val velsaTroApiCall = FriendListRetryCall(sessionKey)
        updateRetryCall(velsaTroApiCall)
        velsaTroApiCall.load()
    }

    /**
     * The loading route, the split, and the next step (message cards or split amount) all depend
     * on the mode read at entry.
     */
    private suspend fun loadVelsaTroFriendListInternal(sessionKey: String) {
        val isAllowanceMode = allowanceModeFlow.value
        runCatching {
            updateNavRoute(if (isAllowanceMode) VelsaTroRoute.SelectMessageLoading else VelsaTroRoute.SplitAmountLoading)
            loadFriendList(isAllowanceMode, sessionKey)
        }.onFailure {
            Logger.d("Failed to invitedFriendList: ${it.stackTraceToString()}")
            // Sends the error to friendListFlow.
            friendListFlow.emitError(it)
            // Clears the split so no amounts from an earlier load remain.
            splitAmountListFlow.emitData(emptyList())
            // The error screen's previous route is InputAmount, so back from it returns to amount
            // entry.
            updateNavRoute(VelsaTroRoute.ApiError(VelsaTroRoute.InputAmount))
        }.onSuccess {
            clearSplitAmountKeyboardState()
            friendListFlow.emitDataWithSyncState(it, SyncState.Idle)
            // The split is seeded from the total at this moment.
            initSplitAmountList(it)
            if (isAllowanceMode) {
                // In allowance mode the flow goes straight on to card loading, which replaces the
                // retry call with its own.
                loadVelsaTroMessageCardList()
            } else {
                updateNavRoute(VelsaTroRoute.SplitAmount)
            }
        }
    }

    fun loadVelsaTroMessageCardList() = viewModelScope.launch {
        val velsaTroApiCall = MessageCardListRetryCall()
        updateRetryCall(velsaTroApiCall)
        velsaTroApiCall.load()
    }

    private suspend fun loadVelsaTroMessageCardListInternal() {
        val isAllowanceMode = allowanceModeFlow.value
        // Sets where back leads from the error screen: the friend list in allowance mode, the
        // split screen otherwise.
        val prevNavRoute = if (isAllowanceMode) VelsaTroRoute.FriendList else VelsaTroRoute.SplitAmount
        runCatching {
            updateNavRoute(VelsaTroRoute.SelectMessageLoading)
            loadMessageCardList(isAllowanceMode)
        }.onFailure {
            Logger.d("Failed to messageCardList: ${it.stackTraceToString()}")
            messageCardErrorFlow.emitError(it)
            updateNavRoute(VelsaTroRoute.ApiError(prevNavRoute))
        }.onSuccess {
            // An empty list is handled as a failure, since a card must be selected before sending.
            if (it.isEmpty()) {
                messageCardErrorFlow.emitError(NoSuchElementException())
                updateNavRoute(VelsaTroRoute.ApiError(prevNavRoute))
                return@onSuccess
            }
            // The first card is preselected so a message is always chosen once SelectMessage
            // shows.
            val headCard = it.first()
            messageCardListFlow.emitData(it)
            messageCardErrorFlow.emitData(it)
            saveSelectedMessageCard(headCard)
            updateNavRoute(VelsaTroRoute.SelectMessage)
        }
    }

    /**
     * Shows the loading route, then either the request's details or an error screen with a close
     * button.
     */
    private suspend fun loadVelsaTroRequestDetailInternal(remitRequestKey: Long) {
        runCatching {
            updateNavRoute(VelsaTroRoute.RequestFinishedLoading)
            loadVelsaTroRequestDetail(remitRequestKey)
        }.onFailure {
            Logger.d("Failed to loadVelsaTroRequestDetail: ${it.stackTraceToString()}")
            requestResultFlow.emitError(it)
            updateNavRoute(VelsaTroRoute.ApiErrorWithCloseButton)
        }.onSuccess {
            requestResultFlow.emitData(it)
            updateNavRoute(VelsaTroRoute.RequestFinished)
        }
    }

    /**
     * The key is stored first; canGoBack and deleteVelsaTroRequest both read it.
     */
    fun loadVelsaTroRequestedDetail(remitRequestKey: Long) = viewModelScope.launch {
        requestKeyFlow.emitData(remitRequestKey)
        val velsaTroApiCall = RequestedDetailRetryCall(remitRequestKey)
        updateRetryCall(velsaTroApiCall)
        velsaTroApiCall.load()
    }

    /**
     * An empty link is replaced by a URL that apiRouterAccessor builds from fixed category, kind
     * and resource names.
     */
    fun openTalkTalk(talkTalkLink: String) {
        inAppBrowser.openWithReferer(
            context = appContext,
            url = talkTalkLink.ifEmpty {
                apiRouterAccessor.buildResourceUrl(
                    category = "common-app-base-url", kind = "naver-talk-url", resourceName = "my?entry=back"
                )
            },
        )
    }

    /**
     * Works out the back destination from the current route and the mode. It either steps to
     * prevNavRoute, closes the flow, or returns to friend selection.
     */
    fun performBack(onCloseVelsaTro: () -> Unit, onOpenFriendSelection: () -> Unit) = viewModelScope.launch {
        val isAllowanceMode = allowanceModeFlow.value
        val currentNavState = navRouteState.value.currentData
        val prevNavState = currentNavState.prevNavRoute
        // 금액 분할 단계이거나, 용돈 모드의 메시지 선택 단계이면 친구 선택으로 돌아간다
        when {
            // Outside split-amount routes, back steps to the previous route. In allowance mode it
            // does so only when the route is not one of the isTopLevelRoute cases.
            isEndRoute(currentNavState).not() && (isAllowanceMode.not() || isTopLevelRoute(currentNavState).not()) -> {
                if (prevNavState != null) {
                    updateNavRoute(prevNavState)
                } else {
                    // With no previous route, the whole flow is closed through the callback.
                    onCloseVelsaTro()
                }
            }

            else -> {
                // The route changes before the callback, so the friend list route is already set
                // when selection opens.
                updateNavRoute(VelsaTroRoute.FriendList)
                onOpenFriendSelection()
            }
        }
    }

    fun playToolTip() = viewModelScope.launch { toolTipFlow.emitData(true) }

    /**
     * Resets the tooltip and route directly with setData, without launching a coroutine.
     */
    override fun onCleared() {
        toolTipFlow.setData(false)
        navRouteFlow.setData(VelsaTroRoute.InputAmount)
    }

    /**
     * Only DEL is accepted once the total passes 2,000,000. The check uses the amount before this
     * key is applied.
     */
    fun pressAmount(key: String) {
        if (parseTotalAmount() > 2000000 && key != "DEL") return
        when (key) {
            "DEL" -> removeAmountDigit()
            else -> appendAmountDigit(key)
        }
    }

    /**
     * Keeps hand-edited entries and shares the rest of the total among the others, with the
     * remainder going to the first unmodified entry. For example, total 10000, one edited entry of
     * 3000 and three others: 7000 remains, so they get 2334, 2333 and 2333.
     */
    fun recalculateSplitAmount() = viewModelScope.launch {
        val rawAmountLong = parseTotalAmount()
        val oldSplitAmountList = splitAmountListFlow.value.currentData
        val manuallyModifiedList = oldSplitAmountList.filter { it.isModified }
        val manuallyModifiedAmountSum = manuallyModifiedList.sumOf { it.rawAmount.rawAmountText.toLong() }

        // When hand-edited amounts already exceed the total, every unmodified entry becomes ZERO.
        val newSplitAmountList = if (manuallyModifiedAmountSum > rawAmountLong) {
            oldSplitAmountList.map {
                if (it.isModified) it else VelsaTroFriendAmount(it.friend, VelsaTroRawAmount.ZERO, false)
            }
        } else {
            val remainingAmount = rawAmountLong - manuallyModifiedAmountSum
            val unmodifiedCount = oldSplitAmountList.size - manuallyModifiedList.size
            val firstUnmodifiedIndex = oldSplitAmountList.indexOfFirst { !it.isModified }
            // When every entry is hand-edited, the count is 0. Both values become 0 and no
            // division happens.
            val remainder = if (unmodifiedCount == 0) 0L else remainingAmount % unmodifiedCount
            val amountPerPerson = if (unmodifiedCount == 0) 0L else (remainingAmount / unmodifiedCount).coerceAtLeast(0)
            oldSplitAmountList.mapIndexed { index, amount ->
                if (amount.isModified) {
                    amount
                } else {
                    val additionalAmount = remainder.takeIf { index == firstUnmodifiedIndex } ?: 0L
                    val newAmount = amountPerPerson + additionalAmount
                    VelsaTroFriendAmount(amount.friend, VelsaTroRawAmount(newAmount.toString()), false)
                }
            }
        }

        splitAmountListFlow.emitData(newSplitAmountList)
    }

    /**
     * Finds the entry by friendId, lets block change a copy of the list, and emits that copy. When
     * no entry matches, nothing is emitted.
     */
    private suspend fun updateFriendSplitAmount(friendId: String, block: (MutableList<VelsaTroFriendAmount>, Int) -> Unit) {
        splitAmountListFlow.value.currentData.findWithIndex { friendId == it.friend.friendId }
            ?.let { (_, index) ->
                val updatedList = splitAmountListFlow.value.currentData.toMutableList()
                block(updatedList, index)
                splitAmountListFlow.emitData(updatedList)
            }
    }

    private suspend fun updateRetryCall(newRetryCall: BannerDataSource?) = retryCallFlow.emitData(newRetryCall)

    /**
     * Each retry call captures its arguments at creation, so retryCall repeats the same request.
     * These classes are inner so they can call the private loaders.
     */
    private inner class FriendListRetryCall(private val sessionKey: String) : BannerDataSource {
        override suspend fun load() = loadVelsaTroFriendListInternal(sessionKey)
    }

    private inner class MessageCardListRetryCall : BannerDataSource {
        override suspend fun load() = loadVelsaTroMessageCardListInternal()
    }

    private inner class VelsaTroRequestRetryCall : BannerDataSource {
        override suspend fun load() = requestVelsaTroInternal()
    }

    private inner class DeleteVelsaTroRetryCall(private val remitRequestKey: Long) : BannerDataSource {
        override suspend fun load() = deleteVelsaTroRequestInternal(remitRequestKey)
    }

    private inner class RequestedDetailRetryCall(private val remitRequestKey: Long) : BannerDataSource {
        override suspend fun load() = loadVelsaTroRequestDetailInternal(remitRequestKey)
    }

    /**
     * A leading zero is dropped, so "0" on empty text stays empty and reads as 0.
     */
    private fun appendAmountDigit(key: String) = viewModelScope.launch {
        val data = amountFlow.value.currentData.rawAmountText
        val newAmount = if (data.isEmpty() && key == "0") "" else data + key
        amountFlow.emitData(VelsaTroRawAmount(newAmount))
    }

    /**
     * dropLast on empty text leaves it empty.
     */
    private fun removeAmountDigit() = viewModelScope.launch {
        val data = amountFlow.value.currentData.rawAmountText
        amountFlow.emitData(VelsaTroRawAmount(data.dropLast(1)))
    }

    private suspend fun updateTotalAmount(newTotalAmount: Long) {
        amountFlow.emitData(VelsaTroRawAmount(newTotalAmount.toString()))
    }

    private suspend fun executeDeleteVelsaTroRequest(remitRequestKey: Long) {
        deleteVelsaTroRequestUseCase.execute(remitRequestKey)
    }

    /**
     * On success the deleted flag is saved and emitted before the route moves to RequestDeleted.
     */
    private suspend fun deleteVelsaTroRequestInternal(remitRequestKey: Long) {
        runCatching {
            updateNavRoute(VelsaTroRoute.RequestFinishedLoading)
            executeDeleteVelsaTroRequest(remitRequestKey)
        }.onFailure {
            Logger.d("Failed to deleteVelsaTroRequest: ${it.stackTraceToString()}")
            updateNavRoute(VelsaTroRoute.ApiErrorWithCloseButton)
        }.onSuccess {
            // Written to SavedStateHandle so the deletedFlow seed sees it when the state is
            // restored.
            savedStateHandle[DUTCH_PAY_DELETED_KEY] = true
            deletedFlow.emit(true)
            updateNavRoute(VelsaTroRoute.RequestDeleted)
        }
    }

    /**
     * Reads the key at call time, so it deletes whichever request loadVelsaTroRequestedDetail
     * stored last.
     */
    fun deleteVelsaTroRequest() = viewModelScope.launch {
        val remitRequestKey = requestKeyFlow.value.currentData
        val velsaTroApiCall = DeleteVelsaTroRetryCall(remitRequestKey)
        updateRetryCall(velsaTroApiCall)
        velsaTroApiCall.load()
    }

    fun requestVelsaTro() = viewModelScope.launch {
        val velsaTroApiCall = VelsaTroRequestRetryCall()
        updateRetryCall(velsaTroApiCall)
        velsaTroApiCall.load()
    }

    fun retryCall() = viewModelScope.launch {
        // Does nothing when no retryable step has run yet.
        retryCallFlow.value.currentData?.load()
    }

    fun clearSessionKey() = viewModelScope.launch { sessionKeyFlow.emitData("") }

    private suspend fun requestVelsaTro(request: VelsaTroRequest) = requestVelsaTroUseCase.execute(RequestVelsaTroUseCase.Param(request))

    /**
     * Sets the friend's amount to ZERO and marks it modified, so recalculateSplitAmount keeps it
     * at zero.
     */
    fun clearSplitAmount(velsaTroFriend: VelsaTroFriend) = viewModelScope.launch {
        updateFriendSplitAmount(velsaTroFriend.friendId) { list, index -> list[index] = VelsaTroFriendAmount(velsaTroFriend, VelsaTroRawAmount.ZERO, true) }
    }

    /**
     * Message, participants and session key are read before the call. Entries with an empty or
     * zero amount are left out of participants.
     */
    private suspend fun requestVelsaTroInternal() {
        val message = selectedMessageCardFlow.value.currentData
        val participants = splitAmountListFlow.value.currentData.filter { it.rawAmount.isEmptyOrZero().not() }
        val sessionKey = sessionKeyFlow.value.currentData
        runCatching {
            updateNavRoute(VelsaTroRoute.RequestFinishedLoading)
            // The account is fetched inside runCatching, so its failure also leads to the error
            // screen. The total is read when the request is built.
            val account = loadYouthAccount()
            val request = VelsaTroRequest(
                message = message,
                bankCode = account.bankCode,
                accountNo = account.accountNo,
                totalAmount = parseTotalAmount(),
                sessionKey = sessionKey,
                participants = participants
            )
            requestVelsaTro(request)
        }.onFailure {
            Logger.d("Failed to requestVelsaTro: ${it.stackTraceToString()}")
            requestResultFlow.emitError(it)
            updateNavRoute(VelsaTroRoute.ApiErrorWithCloseButton)
        }.onSuccess {
            requestResultFlow.emitData(it)
            updateNavRoute(VelsaTroRoute.RequestFinished)
        }
    }

    /**
     * Launched separately, so it is not awaited by the friend-list loader that calls it.
     */
    private fun clearSplitAmountKeyboardState() = viewModelScope.launch { keyboardStateFlow.emit(VelsaTroSplitAmountKeyboardState.Default) }

    fun publishVelsaTroEvent() {
        // Posts RequestToUpdateRemitScreen on the wallet event bus within viewModelScope.
        walletEventBus.post(viewModelScope, VelsaTroEvent.RequestToUpdateRemitScreen)
    }

    /**
     * Builds a plain-text ACTION_SEND intent carrying the link. Starting it, or wrapping it in a
     * chooser, is left to the caller.
     */
    fun generateShareIntent(shareLinkUrl: String): Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareLinkUrl)
    }

    /**
     * Edits the selected card's text in messageCardErrorFlow and mirrors the result into the
     * selected message. An empty message restores the loaded description from messageCardListFlow
     * at the same index and clears isModified.
     */
    fun customizeMessage(message: String) = viewModelScope.launch {
        val selectedCard = selectedMessageCardFlow.value.currentData
        val messageCardError = messageCardErrorFlow.value.currentData.toMutableList()
        val messageCardList = messageCardListFlow.value.currentData
        // When the selected card is not in the list, nothing changes.
        val index = messageCardError.indexOfFirst { it.id == selectedCard.id }.takeIf { it >= 0 } ?: return@launch
        val editedMessage = messageCardError[index].copy(
            description = message.ifEmpty { messageCardList[index].description },
            isModified = !message.isEmpty()
        )
        messageCardError[index] = editedMessage
        // The selected message takes the edited text and the customized flag, which
        // requestVelsaTroInternal then sends.
        selectedMessageCardFlow.emitData(selectedCard.copy(message = editedMessage.description, isCustomized = editedMessage.isModified))
        messageCardErrorFlow.emitData(messageCardError.toList())
    }

    /**
     * Sends a mode-specific click event, then deletes the current request.
     */
    private fun onEndConfirm() {
        Analytics.sendSimpleNClickEvent(if (isAllowanceMode) "Mpayapp.allowance/end.confirm" else "Mpayapp.dutch/end.confirm")
        deleteVelsaTroRequest()
    }

    private fun onEndClose() {
        Analytics.sendSimpleNClickEvent(if (isAllowanceMode) "Mpayapp.allowance/end.close" else "Mpayapp.dutch/end.close")
    }

    private fun onAmountChangeConfirm(newTotalAmount: Long) {
        Analytics.sendSimpleNClickEvent("Mpayapp.dutch/amountchange.confirm")
        // updateTotalAmount finishes before recalculateSplitAmount starts, so the recalculation
        // reads the new total.
        viewModelScope.launch {
            updateTotalAmount(newTotalAmount)
            recalculateSplitAmount()
        }
    }

    private fun onAmountChangeClose() {
        Analytics.sendSimpleNClickEvent("Mpayapp.dutch/amountchange.close")
    }

    companion object {
        /**
         * SavedStateHandle key that holds the deleted flag.
         */
        const val DUTCH_PAY_DELETED_KEY = "key_dutch_pay_deleted"
    }
}
