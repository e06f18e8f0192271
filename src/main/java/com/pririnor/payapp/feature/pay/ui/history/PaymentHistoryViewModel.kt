package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.model.PaymentHistoryItem
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.PaymentHistoryState
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.core.support.createDropOldestFlow
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsIfDifferentUserUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAccumulatedPaymentsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentBundledHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentSearchKeywordsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import logging.Logger
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import app.payment.model.PayResultState
import model.PaymentHistoryPage
import com.pririnor.payapp.common.support.emitIdle
import kotlinx.coroutines.flow.map
import paymentmodel.PayInstantAuthResult
import paymentmodel.PaymentHistoryItemWithSyncState
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryFilterType
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import app.payment.model.MyDataUpdateInfo
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleSessionManager
import app.payment.model.BundledType
import app.payment.model.OverseasSupportedCountry
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import app.payment.model.AccumulatedPaymentTextInfo
import paymentmodel.PaymentAccountResultState
import app.payment.model.PaymentCashFlowModuleSessionInfo

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val getPaymentHistoryUseCase: GetPaymentHistoryUseCase,
    private val getPaymentBundledHistoryUseCase: GetPaymentBundledHistoryUseCase,
    private val getPaymentFragmentedHistoryUseCase: GetPaymentFragmentedHistoryUseCase,
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val searchPaymentHistoryUseCase: SearchPaymentHistoryUseCase,
    private val getAccumulatedPaymentsUseCase: GetAccumulatedPaymentsUseCase,
    private val paymentHistoryUiEventHandler: PaymentHistoryUiEventHandler,
    private val postPaymentHistoryActionUseCase: PostPaymentHistoryActionUseCase,
    private val getCashFlowModuleUseCase: GetCashFlowModuleUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val getCashFlowModuleSessionInfoUseCase: GetCashFlowModuleSessionInfoUseCase,
    private val getPaymentHistorySearchFiltersUseCase: GetPaymentHistorySearchFiltersUseCase,
    private val saveRecentSearchKeywordUseCase: SaveRecentSearchKeywordUseCase,
    private val getRecentSearchKeywordsUseCase: GetRecentSearchKeywordsUseCase,
    private val clearRecentSearchKeywordsUseCase: ClearRecentSearchKeywordsUseCase,
    private val clearRecentSearchKeywordsIfDifferentUserUseCase: ClearRecentSearchKeywordsIfDifferentUserUseCase,
    private val deleteRecentSearchKeywordUseCase: DeleteRecentSearchKeywordUseCase,
    private val paymentEventBus: PaymentEventBus,
) : ViewModel() {

    private var currentRepresentativeId: String? = null

    private var ongoingJob: Job? = null

    // The main list and search each keep their own display mode, and both start as TIMELINE.
    private val displayModeFlow = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)
    val displayModeHistory: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()

    private val mutableSearchDisplayMode = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)
    val searchDisplayMode: StateFlow<PaymentHistoryDisplayMode> = mutableSearchDisplayMode.asStateFlow()

    private val mutableQueries =
        MutableStateFlow(PaymentHistoryQuery.default)
    val filterState: StateFlow<PaymentHistoryQuery> = mutableQueries.asStateFlow()

    // Starts as an EMPTY list in InProgress, so observers see a loading state until the first
    // history result arrives.
    private val mutableItemsState =
        MutableStateFlow(UiDataState(value = PaymentHistoryList.EMPTY, data = SyncState.InProgress))
    val historyState: StateFlow<UiDataState<PaymentHistoryList>> =
        mutableItemsState.asStateFlow()

    // Starts as EMPTY filters in InProgress until filters are first loaded.
    private val mutableDetailState =
        MutableStateFlow(
            UiDataState(
                value = PaymentHistorySearchFilters.EMPTY,
                data = SyncState.InProgress
            )
        )
    val detail: StateFlow<UiDataState<PaymentHistorySearchFilters>> =
        mutableDetailState.asStateFlow()

    // No module ids are expanded at start.
    private val mutableExpandedModuleIds = MutableStateFlow<List<String>>(emptyList())
    val expandedModuleIds: StateFlow<List<String>> = mutableExpandedModuleIds.asStateFlow()

    // Stays Init until a cash flow module result is emitted.
    private val mutableCashFlowModuleState =
        MutableStateFlow<PaymentHistoryState>(PaymentHistoryState.Init)
    val cashFlowModuleState: StateFlow<PaymentHistoryState> =
        mutableCashFlowModuleState.asStateFlow()

    private val mutableSearchState = MutableStateFlow(PaymentHistorySearchRequest.default)
    val searchState: StateFlow<PaymentHistorySearchRequest> = mutableSearchState.asStateFlow()

    private val searchButtonState =
        MutableStateFlow(PaymentHistorySearchRequestStatus.none)
    val searchRequestStatus: StateFlow<PaymentHistorySearchRequestStatus> = searchButtonState.asStateFlow()

    // Internal and mutable, so code in the same module can set it directly.
    internal val isSearchFilterActive = MutableStateFlow(false)

    // Read-only view of isSearchFilterActive, so any write to that flag changes this flow too.
    val hasNextPageFlow = isSearchFilterActive.asStateFlow()

    private val mutableRefreshEvent: MutableSharedFlow<Boolean> = createDropOldestFlow()

    val pageLoading: SharedFlow<Boolean> = mutableRefreshEvent.asSharedFlow()

    // Holds the page/point refresh flags used as defaults when refreshing.
    private val mutablePendingEvent =
        MutableStateFlow(PaymentHistoryRefreshTask.default)

    // Starts as an empty LinkedHashMap, which iterates in insertion order. Reassigning the var
    // replaces the whole map.
    private var paymentHistoryItems: Map<String, PaymentHistoryItem> = LinkedHashMap()

    internal val isHeaderExpanded = MutableStateFlow(false)

    // Read-only view of isHeaderExpanded, so writes to that flag are what this flow reports.
    val isRefreshing: StateFlow<Boolean> = isHeaderExpanded.asStateFlow()

    // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
    // returned Job completes only after the history collection and any child filter collection
    // have both finished.
    fun getPaymentHistory(query: PaymentHistoryQuery): Job = viewModelScope.launch {
        // Search filters are fetched only when no representative id is given. The inner launch
        // runs that collection beside the history collection instead of delaying it.
        if (query.representativeId == null) launch {
            getPaymentHistorySearchFiltersUseCase().collect { response ->
                val data = UiDataState(response.value, data = SyncState.Result)
                // Every filter emission replaces the whole detail state and marks it as Result.
                mutableDetailState.emit(data)
            }
        }

        // Every emission replaces the whole items state with a Result. Nothing here merges it with
        // earlier values or resets it to InProgress.
        getPaymentHistoryUseCase.invoke(query).collect { response ->
            val data = UiDataState(response.value, data = SyncState.Result)
            mutableItemsState.emit(data)
        }
    }

    /** 대표 건이 선택되었을 때, 관련 내역을 받아와 목록의 대표 건 자리에 병합한다. */
    fun getPaymentHistoryBundledItem(representativeId: String) = viewModelScope.launch {
        // The result list is built from this snapshot, so the in-progress marking is never carried
        // into it.
        val currentData = mutableItemsState.value.currentData
        val currentList = currentData.itemList
        runCatching {
            val index = currentList.indexOfFirst { it.itemId == representativeId }
            // An unknown id gives index -1, so getOrNull returns null and the failure path runs.
            val currentItem = currentList.getOrNull(index)
                ?: throw RuntimeException("Cannot find representative item : representativeId=$representativeId")

            // 대표 건을 동기화 중 상태로 표시한다.
            val syncInProgressList = currentData.copy(
                itemList = currentData.itemList.map { item ->
                    if (item is PaymentHistoryItem.Shopping && item.itemId == representativeId) {
                        // Only Shopping items are marked; other item types keep their state.
                        item.mapSyncState(SyncState.InProgress)
                    } else {
                        item
                    }
                }
            )

            // 광고 모듈이 이어진다면 해당 광고 모듈을 펼치기 위해, 표시 여부를 체크한다.
            val hasContextualAdsModule =
                currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule != null

            // Emitted before the suspending fetch so the in-progress state is visible while it
            // runs.
            emitData(mutableItemsState, syncInProgressList)

            val newItems = getPaymentBundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.BundledHistoryParam(
                    representativeId = representativeId,
                    periodKey = null,
                    isTapAdsLinkKeyword = hasContextualAdsModule,
                )
            )

            val newList = buildList {
                addAll(currentList)

                // Keeps the representative item by its id before removeAt drops it from the list.
                accumulatedPaymentTexts[representativeId] = currentItem

                if (hasContextualAdsModule) {
                    val moduleItem =
                        currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule
                    if (moduleItem != null && !moduleItem.isExpanded) {
                        this[index + 1] = moduleItem.copy(isExpanded = true)
                    }
                }

                // Expansion and removal use the original indexes, so the ad module must be updated
                // first. Example: [A, B, R, Ad, C] with R at 2 and new items [x, y] becomes [A, B,
                // x, y, Ad(expanded), C].
                removeAt(index)
                addAll(index, newItems)
            }

            newList
        }
            .onSuccess { newList ->
                emitData(mutableItemsState, currentData.copy(itemList = newList))
            }
            .onFailure {
                Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$it")
                // Re-emits the list as it was before the in-progress marking, which undoes the
                // sync state shown on the representative item.
                emitData(mutableItemsState, currentData)
                paymentHistoryUiEventHandler.sendEvent(this, PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast)
            }
    }

    private var activeJob: Job? = null

    // Marks the bundled footer as syncing, then replaces it with the fetched items.
    // On failure the old list is restored and an error toast is shown.
    fun getPaymentHistoryBundledItem(representativeId: String, nextPageKey: String?) = viewModelScope.launch {
        // Snapshot taken before the InProgress emit; both the success splice and the failure
        // restore start from this list, not the syncing one.
        val historyList = mutableItemsState.value.currentData
        val items = historyList.items

        runCatching {
            // Yields -1 when no footer matches; removeAt(-1) then throws after the fetch, so that
            // case ends in onFailure.
            val targetIndex = items.indexOfFirst { it is PaymentHistoryItem.BundledChildFooter && it.itemId == representativeId }

            val newItems = items.map {
                if (it is PaymentHistoryItem.BundledChildFooter && it.itemId == representativeId) {
                    it.mapSyncState(SyncState.InProgress)
                } else {
                    it
                }
            }

            val newPaymentHistoryList = historyList.copy(items = newItems)

            // Read from the untouched snapshot, so it sees the item directly after the footer.
            val followedByAdsModule = items.getOrNull(targetIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            emitData(mutableItemsState, newPaymentHistoryList)

            return@runCatching getPaymentBundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.BundledHistoryParam(
                    representativeItemId = representativeId,
                    nextPageKey = nextPageKey,
                    followedByAdsModule = followedByAdsModule,
                )
            ).let { fetchedList ->
                buildList {
                    // Replaces the footer with the fetched items in place, e.g. [A, Footer, B] at
                    // index 1 with [x, y] gives [A, x, y, B].
                    addAll(items)
                    removeAt(targetIndex)
                    addAll(targetIndex, fetchedList)
                }
            }
        }.onSuccess { fetchedItems ->
            emitData(
                mutableItemsState,
                historyList.copy(items = fetchedItems),
            )
        }.onFailure { cause ->
            Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$cause")

            // Emitting the snapshot also puts the footer back in its pre-InProgress sync state.
            emitData(mutableItemsState, historyList)

            paymentHistoryUiEventHandler.handle(
                scope = this,
                event = PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast,
            )
        }
    }

    private val _displayMode = MutableStateFlow<PaymentHistoryDisplayMode?>(null)
    val displayMode = _displayMode.asStateFlow()
    private val _historyState = MutableStateFlow<UiDataState<PaymentHistoryList>>(UiDataState.Initial())
    val viewState: StateFlow<PaymentHistoryViewState> = MutableStateFlow(PaymentHistoryViewState())
    val recentSearchKeywords: StateFlow<List<String>> = MutableStateFlow(emptyList())
    private val _cashFlowModuleState: StateFlow<PaymentHistoryState> = MutableStateFlow(PaymentHistoryState.Initial)
    private val mutableIsHeaderExpanded = MutableStateFlow(false)

    /**
     * Expands one Shopping item into the items fetched for it. Every emit is built from the
     * snapshot taken when the job starts.
     */
    fun getPaymentHistoryFragmentedItem(
        representativeId: String,
        fragmentedItemId: String,
        productOrderNo: String,
    ): Job = viewModelScope.launch {
        val oldStatus = _historyState.value.currentData
        val oldPaymentHistoryItems = oldStatus.itemList
        runCatching {
            // This is -1 when nothing matches. removeAt then throws, runCatching catches it, and
            // the old state comes back with an error toast.
            val fragmentedItemIndex = oldPaymentHistoryItems.indexOfFirst { it.itemId == fragmentedItemId }
            val syncInProgressList = oldPaymentHistoryItems.map {
                if (it is PaymentHistoryItem.Shopping && it.itemId == fragmentedItemId) {
                    it.mapSyncState(SyncState.InProgress)
                } else it
            }
            // Tells the use case whether an ads module sits right after the item being expanded.
            val hasFollowingContextualAdsModule = oldPaymentHistoryItems
                .getOrNull(fragmentedItemIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            // The in-progress copy is emitted before the fetch so the item shows its sync state
            // while loading.
            _historyState.emitData(oldStatus.copy(items = syncInProgressList))

            val fragmentedItems = getPaymentFragmentedHistoryUseCase.execute(
                GetPaymentFragmentedHistoryUseCase.FragmentedHistoryParam(
                    representativeId = representativeId,
                    productOrderNo = productOrderNo,
                    hasFollowingContextualAdsModule = hasFollowingContextualAdsModule,
                ),
            )
            // The one item is replaced in place by the fetched list. Expanding index 2 into three
            // items shifts every later item down by two.
            val newPaymentHistoryItems = oldPaymentHistoryItems.toMutableList().apply {
                removeAt(fragmentedItemIndex)
                addAll(fragmentedItemIndex, fragmentedItems)
            }
            newPaymentHistoryItems
        }.onSuccess { newPaymentHistoryItems ->
            _historyState.emitData(
                oldStatus.copy(
                    items = newPaymentHistoryItems,
                ),
            )
        }.onFailure { throwable ->
            Logger.log(
                "Failed to get payment history fragmented item : " +
                    "representativeId=$representativeId, fragmentedItemId=$fragmentedItemId," +
                    "productOrderNo=$productOrderNo, throwable=$throwable",
            )
            // oldStatus was taken before the in-progress mark, so restoring it also clears the
            // item's sync state.
            _historyState.emitData(oldStatus)
            paymentHistoryUiEventHandler.handle(this, PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast)
        }
    }

    // Returns the index of the pending scroll target once; outside the timeline it falls back to the last item.
    fun consumePendingScrollIndex(): Int? {
        val representativeId = currentRepresentativeId ?: return null
        // Cleared before the lookup, so the target is used up even when no index is found.
        currentRepresentativeId = null
        val isTimeline = _displayMode.value == PaymentHistoryDisplayMode.TIMELINE
        val items = if (isTimeline) {
            historyState.value.currentData.itemList
        } else {
            _cashFlowModuleState.value.items
        }
        // With no match, the timeline gives null. Other modes go to lastIndex, which is 4 for five
        // items. An empty list gives -1, so also null.
        val fallbackIndex = if (isTimeline) -1 else items.lastIndex
        return items.indexOfFirst { it.scrollTarget == representativeId }
            .takeIf { it != -1 } ?: fallbackIndex.takeIf { it != -1 }
    }

    /**
     * Posts a history action and reports the outcome as a toast; onSuccess is never called on
     * failure.
     */
    fun invokePaymentHistoryAction(
        url: String,
        payload: String,
        onSuccess: () -> Unit,
    ): Job {
        // The Job is returned so a caller can cancel or await the action.
        return viewModelScope.launch {
            runCatching {
                postPaymentHistoryActionUseCase.execute(
                    param = PostPaymentHistoryActionUseCase.Param(
                        url = url,
                        payload = payload
                    )
                )
            }.onSuccess { result ->
                onSuccess()

                // onSuccess runs first; a toast follows only when the server returned a non-empty
                // message, so an empty message shows nothing.
                result.readMessage().takeIf(String::isNotEmpty)?.let { message ->
                    paymentHistoryUiEventHandler.handle(
                        scope = this,
                        event = PaymentHistoryUiEvent.ToastEvent.ServerMessageToast(
                            message = message
                        ),
                    )
                }
            }.onFailure { throwable ->
                val toastEvent =
                    if (throwable is PayApiException && throwable.failExtra.isNotEmpty()) {
                        // A server-supplied failure text is preferred, but only when it is
                        // non-empty.
                        PaymentHistoryUiEvent.ToastEvent.ServerMessageToast(
                            message = throwable.failExtra
                        )
                    } else {
                        // Any other failure, including a PayApiException with an empty failExtra,
                        // falls back to the generic toast.
                        PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast
                    }

                paymentHistoryUiEventHandler.handle(
                    scope = this,
                    event = toastEvent,
                )

                Logger.w("Failed to invoke payment history action : url=$url, payload=$payload, throwable=$throwable")
            }
        }
    }

    fun getPaymentHistorySearchFilters() = viewModelScope.launch {
        runCatching {
            // Progress emission and session clearing sit inside runCatching, so a failure in
            // either also lands in emitError rather than escaping the coroutine.
            mutableSummaryState.emitInProgress()
            clearCashFlowModuleSession()

            getPaymentHistorySearchFiltersUseCase.execute()
        }
            .onSuccess { result ->
                mutableSummaryState.emitDataWithSyncState(
                    data = result,
                    syncState = SyncState.Idle,
                )
            }
            .onFailure { throwable ->
                Logger.w("Failed to get payment history search filters : throwable=$throwable")
                // The error replaces the in-progress state, so the summary never stays loading
                // after a failure.
                mutableSummaryState.emitError(throwable)
            }
    }

    val summaryState: StateFlow<UiDataState<PaymentHistorySearchFilters>> =
        mutableSummaryState.asStateFlow()

    val searchFilterState: StateFlow<PaymentHistorySearchRequest> =
        mutableSearchState.asStateFlow()

    /**
     * Eager sharing keeps a current value from construction on, starting from the default status;
     * consecutive equal statuses are dropped.
     */
    val searchButtonStatusState: StateFlow<PaymentHistorySearchRequestStatus> =
        searchButtonStatusStore
            .flow
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, PaymentHistorySearchRequestStatus())

    fun updateSearchStatus() {
        val searchRequest = searchFilterState.value
        val hasKeyword = searchRequest.keywordValue.isNotEmpty()
        // A date range counts as chosen when either end falls on a different day from the default
        // range; only the day is compared, so a different time on the same day still counts as
        // unchanged.
        val hasDateRange = !PaymentHistorySearchRequest.isSameDay(
            date = searchRequest.startDateValue,
            comparedTo = PaymentHistoryDateRange.startOfRange
        ) || !PaymentHistorySearchRequest.isSameDay(
            date = searchRequest.endDateValue,
            comparedTo = PaymentHistoryDateRange.endOfToday
        )
        // A null category or status means no filter of that kind was chosen.
        val hasServiceCategory = searchRequest.serviceCategoryValue != null
        val hasOrderStatus = searchRequest.orderStatusValue != null

        updateSearchButtonStatus(
            PaymentHistorySearchRequestStatus(
                hasKeyword = hasKeyword,
                hasDateRange = hasDateRange,
                hasServiceCategory = hasServiceCategory,
                hasOrderStatus = hasOrderStatus,
            )
        )
    }

    /**
     * Collection starts when the view model is created, so an empty PaymentHistoryState is exposed
     * until the store first emits.
     */
    val historyList: StateFlow<PaymentHistoryState> = cashFlowModuleStateStore.data.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = PaymentHistoryState()
    )

    val displayModeState: StateFlow<PaymentHistoryDisplayMode> =
        displayModeFlow.asStateFlow()

    /**
     * On failure the previous keywords stay as they are; the error is only logged.
     */
    fun getRecentSearchKeywords() = viewModelScope.launch {
        runCatching {
            getRecentSearchKeywordsUseCase.execute()
        }
            .onSuccess { keywords ->
                mutableRecentSearchKeywords.value = keywords
            }
            .onFailure { throwable ->
                Logger.w("Failed to get recent search keywords: throwable=$throwable")
            }
    }

    /**
     * Connects to the cash flow module session while its state is still loading.
     */
    fun refreshTransactionHistory(
        paymentHistoryList: PaymentHistoryPage,
        updatesTransactionHistory: Boolean,
    ) {
        (PaymentHistoryPage
            .findCashFlowModule(paymentHistoryList)
            ?.currentState as? PayResultState.Loading)
            ?.let { state ->
                connectCashFlowModuleSession(
                    webSocketUrl = state.session.webSocketUrl,
                    updatesTransactionHistory = updatesTransactionHistory,
                )
            }
    }
    private val mutableSearchFilters =
        kotlinx.coroutines.flow.MutableStateFlow<com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest>(
            com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest.empty()
        )
    val searchStatus: StateFlow<PaymentHistorySearchRequestStatus> = mutableSearchState.asStateFlow()
    private val pendingEvent = MutableStateFlow<PaymentHistoryRefreshTask?>(null)

    /**
     * More pages exist while the current data carries a next key; for example, a null nextKey
     * gives false.
     */
    private val hasNextPage = mutableItemsState.map { it.currentData.nextKey != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val refreshEvent: SharedFlow<Boolean> = mutableRefreshEvent.asSharedFlow()
    private val currentDisplayMode: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()


    fun hasSearchRequest(): Boolean = PaymentHistorySearchRequest.isActive(mutableSearchFilters.value)

    fun refreshEventFlow(): SharedFlow<Boolean> = refreshEvent

    fun isRefreshingFlow(): StateFlow<Boolean> = isRefreshing

    /**
     * True only when no search filter is active and the status is not keyword-only.
     */
    private fun isSearchInProgress(): Boolean =
        !PaymentHistorySearchRequest.isActive(mutableSearchFilters.value) &&
            mutableSearchState.value != PaymentHistorySearchRequestStatus.keywordOnly

    fun hasNextPageFlow(): StateFlow<Boolean> = hasNextPage

    fun triggerRefresh() {
        // This never suspends and never fails, because a full buffer drops its oldest value
        // instead of rejecting the new one.
        mutableRefreshEvent.tryEmit(true)
    }

    suspend fun updateCashFlowModuleState(
        newCashFlowModuleState: PayInstantAuthResult,
    ) {
        val current = mutableItemsState.value.currentData
        // Every cash flow module item gets the new state; other items and the list order are kept.
        val updatedItems = current.itemList.map { item ->
            if (item is PaymentHistoryItem.CashFlowModule) {
                item.copy(state = newCashFlowModuleState)
            } else {
                item
            }
        }
        emitData(mutableItemsState, current.copy(itemList = updatedItems))
    }

    fun refreshPaymentHistory(
        resetToTimeline: Boolean,
        silentRefresh: Boolean,
    ) {
        val currentQuery = filterState.value
        val displayMode = currentDisplayMode.value

        val shouldResetQuery = resetToTimeline
        val query = if (shouldResetQuery) PaymentHistoryQuery.default else currentQuery

        // A reset always reloads the timeline with the default query, whatever mode is showing.
        if (resetToTimeline || displayMode == PaymentHistoryDisplayMode.TIMELINE) {
            launchPaymentHistory(query.currentPage, query.selectedFilter, silentRefresh = silentRefresh)
        } else {
            when (displayMode) {
                PaymentHistoryDisplayMode.SEARCH -> searchPaymentHistory(searchState.value)
                PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT -> {
                    // Without accumulated point info there is nothing to query, so the refresh is
                    // skipped.
                    val info = searchState.value.accumulatedPaymentTextInfoValue
                        ?: return
                    getAccumulatedPayments(info = info)
                }
                else -> Unit
            }
        }
    }

    private fun requestRefresh(
        refreshPage: Boolean,
        refreshPoint: Boolean,
        silentRefresh: Boolean
    ) {
        val newEvent = PaymentHistoryRefreshTask(refreshPage, refreshPoint, silentRefresh)
        // A newer task overwrites any task that has not been handled yet, so only the latest
        // request survives.
        pendingEvent.value = newEvent
    }

    /**
     * Only the search and cash flow module state are cleared; the loaded items stay.
     */
    private fun resetState() {
        mutableCashFlowModuleState.value = PaymentHistoryState.Init
        mutableSearchFilters.value = PaymentHistorySearchRequest.empty()
        updateSearchStatus(PaymentHistorySearchRequestStatus.none)
    }

    // Puts the representative item back in place of the items bundled under it.
    fun restorePaymentHistoryBundleRepresentative(
        representativeId: String
    ): Job {
        return viewModelScope.launch {
            val currentItemList = mutableItemsState.value.currentData
            runCatching {
                val newItemList = PaymentHistoryList.bundleItems(
                    itemList = currentItemList,
                    representativePaymentHistoryId = representativeId,
                )

                // The index comes from the list before the bundled items are removed, so the
                // representative is inserted at that position in the shortened list. If the id is
                // absent, the index is -1 and add throws, which goes to onFailure.
                val representativeItemIndex = currentItemList.itemList
                    .indexOfFirst { it.itemId == representativeId }

                // Removing from the map means a representative can be restored only once; a second
                // call for the same id throws and ends in onFailure.
                val representativePaymentHistory = representativeItemMap.remove(representativeId)
                    ?: throw RuntimeException("Cannot find representative item : representativeId=$representativeId")

                val newList = buildList<PaymentHistoryItem> {
                    addAll(currentItemList.itemList)
                    removeAll(newItemList)
                    add(representativeItemIndex, representativePaymentHistory)
                }

                newList
            }.onSuccess { result ->
                emitData(
                    mutableItemsState,
                    currentItemList.copy(itemList = result)
                )
            }.onFailure { throwable ->
                Logger.logger.error(
                    "Failed to get payment history bundled item : representativeId=$representativeId, throwable=$throwable"
                )
                // On any failure the items fall back to Idle rather than keeping the old list, and
                // a temporary error toast is raised.
                emitIdle(mutableItemsState)
                paymentHistoryUiEventHandler.produceEvent(
                    this,
                    PaymentHistoryUiEvent.ToastEvent.TemporaryErrorToast
                )
            }
        }
    }

    fun saveRecentSearchKeyword(keyword: String): Job {
        return viewModelScope.launch {
            runCatching {
                saveRecentSearchKeywordUseCase.execute(keyword)
            }.onSuccess {
                Logger.logger.debug("Saved recent search keyword: $keyword")
            }.onFailure {
                Logger.logger.error("Failed to save recent search keyword: $keyword, throwable=$it")
            }
        }
    }

    // Applies the sync state to every item of type T that matches the predicate.
    private inline fun <reified T> PaymentHistoryList.mapItems(
        uiSyncState: SyncState,
        predicate: (T) -> Boolean,
    ): PaymentHistoryList where T : PaymentHistoryItem, T : PaymentHistoryItemWithSyncState<T> = copy(
        itemList = itemList.map { item ->
            if (item is T && predicate(item)) {
                item.withPaidResultUiSyncState(uiSyncState)
            } else {
                item
            }
        }
    )

    fun cancelActiveJob() {
        activeJob?.cancel()
    }

    fun searchPaymentHistory(searchRequest: PaymentHistorySearchRequest): Job = viewModelScope.launch {
        searchPaymentHistoryLoad(
            searchRequest = searchRequest,
        )
    }

    fun changePaymentHistoryQuery(
        page: Int,
        filterType: PaymentHistoryFilterType,
        lastRefreshedTime: Long = 0,
        silentRefresh: Boolean = false,
    ) = viewModelScope.launch {
        mutableQueries.emit(
            PaymentHistoryQuery(
                page = page,
                filterType = filterType,
                lastRefreshedTime = lastRefreshedTime,
                isSilent = silentRefresh,
            ),
        )
    }

    fun submitSearchRequest(searchRequest: PaymentHistorySearchRequest) {
        // Loading is set before the new request is published. Anything reacting to the request
        // then already sees the loading state, not the previous list.
        mutableCashFlowModuleState.value = PaymentHistoryState.Loading
        mutableSearchFilters.value = searchRequest
    }

    fun changeFilterType(filterType: PaymentHistoryFilterType) {
        // A new filter always restarts at the first page, because a page index from the old filter
        // does not carry over. Refresh time resets to 0 and the refresh is not silent.
        changePaymentHistoryQuery(page = DEFAULT_PAGE, filterType = filterType)
    }

    /**
     * search status 와 isSearchFilterActive 를 (status, active) 동시 set 으로 갱신.
     */
    fun updateSearchStatus(status: PaymentHistorySearchRequestStatus) {
        mutableSearchState.value = status
        isSearchFilterActive.value = status != PaymentHistorySearchRequestStatus.none
    }

    fun setListType(listType: PaymentHistoryState) {
        mutableCashFlowModuleState.value = listType
    }

    fun clearRecentSearchKeywords() =
        viewModelScope.launch {
            // On failure the error is only logged and the keyword list is left as it was. The UI
            // keeps showing the old keywords.
            runCatching { clearRecentSearchKeywordsUseCase.execute() }
                .onSuccess {
                    mutableSearchKeywords
                        .value = emptyList()
                }
                .onFailure {
                    Logger.error(
                        "Failed to clear recent search keywords: throwable=$it",
                    )
                }
        }

    fun setCurrentTargetId(targetId: String?) {
        currentRepresentativeId = targetId
    }

    fun clearRecentSearchKeywordsIfDifferentUser(isDifferentUser: Boolean) =
        viewModelScope.launch {
            // Same handling as clearRecentSearchKeywords. The list is emptied only when the use
            // case returns without throwing.
            runCatching { clearRecentSearchKeywordsIfDifferentUserUseCase(isDifferentUser) }
                .onSuccess {
                    mutableSearchKeywords
                        .value = emptyList()
                }
                .onFailure {
                    Logger.error(
                        "Failed to clear recent search keywords for different user: throwable=$it",
                    )
                }
        }

    fun setHeaderExpanded(isClicked: Boolean) {
        isHeaderExpanded.value = isClicked
    }

    /**
     * The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun connectCashFlowModuleSession(webSocketUrl: String, updatesTransactionHistory: Boolean) = viewModelScope.launch { connectCashFlowModuleSessionWork(webSocketUrl, updatesTransactionHistory) }

    private val _isRefreshing = MutableStateFlow(false)

    fun subscribeCashFlowModuleSessionEvent(myDataUpdateInfo: MyDataUpdateInfo, updatesTransactionHistory: Boolean) {
        // Only the latest launch is kept here. Each call reassigns this reference.
        activeJob = viewModelScope.launch {
            runCatching {
                val cashFlowModule = PaymentHistoryList.findCashFlowModule(mutableItemsState.value.require())
                // The coroutine waits only while the module is still Loading. In any other state
                // it ends without subscribing.
                if (cashFlowModule?.currentState is PayResultState.Loading) {
                    // Gives up waiting for the session after 30 seconds
                    withTimeout(30000L) {
                        cashFlowModuleSessionManager.collectCashFlowModuleSession(
                            deferred = cashFlowModule.currentState as PayResultState.Loading,
                            myDataUpdateInfo = myDataUpdateInfo,
                            viewModel = this@PaymentHistoryViewModel
                        )
                    }
                }
            }.onFailure { throwable ->
                val isCashFlowModuleLoading = historyState.value.require().let { paymentHistoryList ->
                    PaymentHistoryList.findCashFlowModule(paymentHistoryList)
                        ?.let { PaymentHistoryItem.CashFlowModule.isLoading(it) } == true
                }
                // runCatching also catches cancellation, including the timeout. Failure is shown
                // only when the wait timed out and the module still looks loading. Other failures,
                // such as scope cancellation, just clear the session.
                if (throwable is TimeoutCancellationException && isCashFlowModuleLoading) {
                    Logger.error("[CashFlowModule] Failed to subscribe cash flow module session event : throwable=$throwable")
                    updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
                }
                // This runs for every failure, timeouts included, so the session is always cleared
                // once a failure reaches here.
                clearCashFlowModuleSession()
            }
        }
    }

    override fun onCleared() {
        // The session is cleared when this ViewModel is cleared, so it does not outlive the
        // screen.
        clearCashFlowModuleSession()
        super.onCleared()
    }

    /**
     * Reading the event resets it to empty, so one event is handed out once. A second call returns
     * empty until a new event arrives.
     */
    fun consumePendingEvent(): ContactData {
        val value = mutablePendingEvent.value
        mutablePendingEvent.value = ContactData.empty()
        return value
    }

    fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): Job = viewModelScope.launch {
        runCatching {
            updateCashFlowModuleMyDataUseCase.updateMyData(updatesTransactionHistory)
        }.onSuccess { result ->
            applyMyDataUpdateInfo(result, updatesTransactionHistory)
        }.onFailure { throwable ->
            updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
            // The state is set to Failure before the session is cleared, so the module does not
            // stay in Loading after an update error.
            clearCashFlowModuleSession()
            Logger.error("[CashFlowModule] Failed to update cash flow module my data : throwable=$throwable")
        }
    }

    fun handlePaymentHistory(paymentHistory: PaymentHistoryItem.Shopping) {
        if (PaymentHistoryDisplayMode.isTimeline(displayMode.value)) {
            deletePaymentHistoryInTimeline(paymentHistory)
            return
        }
        deletePaymentHistoryInSearch(paymentHistory)
    }

    fun updateContextualAdsModuleExpanded(moduleId: String, isExpanded: Boolean): Job = viewModelScope.launch {
        val pavList = mutableItemsState.value.require()
        // The items are copied so the list that was emitted earlier is never mutated. Only the
        // copy is changed and then emitted.
        val mutableItems = pavList.itemList.toMutableList()
        val index = mutableItems.indexOfFirst { it.itemId == moduleId }
        if (index == -1) return@launch

        // An unknown id or an item that is not a ContextualAdsModule leaves the list unchanged and
        // emits nothing.
        val submitModule = mutableItems[index] as? PaymentHistoryItem.ContextualAdsModule ?: return@launch
        val expandedSubmitModule = submitModule.copy(expandedFlag = isExpanded)
        mutableItems[index] = expandedSubmitModule

        val shoppingList = pavList.copy(itemList = mutableItems)
        mutableItemsState.emitData(shoppingList)
    }

    private val _expandedModuleIds = MutableStateFlow<List<String>>(emptyList())

    private val _paymentHistoryState = MutableStateFlow(PaymentHistoryState())
    val paymentHistoryState = _paymentHistoryState.asStateFlow()

    val searchRequest: StateFlow<PaymentHistorySearchRequest> =
        MutableStateFlow(PaymentHistorySearchRequest()).asStateFlow()

    /**
     * Holds the payment history timeline, the search filter request and the cash flow module state.
     * Deletions change local state only after the delete use case returns.
     */
    private fun deletePaymentHistoryInSearch(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                deletePaymentHistoryUseCase.execute(paymentHistory.itemId)
                // return@launch ends the coroutine from inside runCatching. When the state is not
                // Success, neither onSuccess nor onFailure runs, even though the delete call has
                // already completed.
                val currentData = mutableCashFlowModuleState.value as? PaymentHistoryState.Success
                    ?: return@launch
                // Removal is by equality, so only an entry equal to paymentHistory is dropped.
                currentData.copy(
                    items = currentData.items - paymentHistory
                )
            }.onSuccess {
                mutableCashFlowModuleState.value = it
            }.onFailure {
                paymentHistoryUiEventHandler.sendEvent(
                    this,
                    PaymentHistoryUiEvent.ToastEvent.DeleteFailureToast
                )
                Logger.warn("Failed to delete payment history in search : paymentId=${paymentHistory.itemId}, throwable=$it")
            }
        }

    fun updatePaymentHistoryWith(
        paymentHistoryList: PaymentHistoryList,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>
    ) = viewModelScope.launch {
        mutableItemsState.emitData { prevData ->
            val items = paymentHistoryList.items
            // If either list is empty there is nothing to merge, so the incoming list replaces the
            // old one. For example, on a first load prev items are empty. Otherwise the list keeps
            // the new metadata, with items merged onto the old ones.
            val needToReplaceItems = items.isEmpty() || prevData.items.isEmpty()
            if (needToReplaceItems) {
                paymentHistoryList
            } else {
                paymentHistoryList.copy(
                    items = replaceItemsWithNew(
                        oldItems = prevData.items,
                        newItems = items,
                        viewModel = this@PaymentHistoryViewModel,
                        supportedCountriesDataMap = supportedAllCountriesMap
                    )
                )
            }
        }
    }

    private fun replaceItemsWithNew(
        oldItems: List<PaymentHistoryItem>,
        newItems: List<PaymentHistoryItem>,
        viewModel: PaymentHistoryViewModel,
        supportedCountriesDataMap: Map<String, OverseasSupportedCountry>
    ): List<PaymentHistoryItem> {
        // The result always has the same length and order as oldItems. An entry only in newItems
        // is never added; an old entry with no match is kept as it was.
        return oldItems
            .mapIndexed { index, paymentHistoryItem ->
                when (paymentHistoryItem) {
                    is PaymentHistoryItem.Shopping -> {
                        // This index is the position in newItems and shadows the mapIndexed index.
                        // The onDeleteClick lambda below captures this one.
                        val index =
                            newItems.indexOfFirst { paymentHistoryItem.itemId == it.itemId }
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            // The item is rebuilt only when the payment content differs, so an
                            // unchanged entry keeps its existing instance and callbacks.
                            if (newItem is PaymentHistoryItem.Shopping &&
                                !newItem.paymentIsEqual(paymentHistoryItem)
                            ) {
                                val supportedCountry =
                                    supportedCountriesDataMap[paymentHistoryItem.baseiso]
                                // Falls back to an empty name when baseiso has no supported
                                // country or the country has no display string id.
                                val countryDisplayName =
                                    supportedCountry?.displayNameStringId?.let {
                                        viewModel.resourceProvider.getString(it)
                                    } ?: ""
                                newItem.toPaymentHistoryShoppingCardModel(
                                    isSkeleton = false,
                                    paymentHistorySourceType = paymentHistoryItem.paymentHistorySourceType,
                                    contextualAdsHashCode = paymentHistoryItem.contextualAdsModule?.hashCode(),
                                    onDeleteClick = {
                                        val oldItem =
                                            viewModel.mutablePaymentHistoryList.value.currentData?.items?.get(
                                                index
                                            )
                                        val newOldItem = newItem.copy(
                                            bundledNotExpandedChildCount = (oldItem as? PaymentHistoryItem.Shopping)?.bundledNotExpandedChildCount
                                                ?: 0,
                                            contextualAdsModule = (oldItem as? PaymentHistoryItem.Shopping)?.contextualAdsModule,
                                            countryDisplayName = countryDisplayName
                                        ).copy(
                                            onDeleteClick = viewModel::deletePaymentHistoryInTimeline
                                        )
                                        viewModel.paymentHistoryInteractionRouter.routePaymentHistoryItemDeleteButtonClick(
                                            paymentHistory = newOldItem
                                        )
                                        viewModel.deletePaymentHistoryInTimeline(newOldItem)
                                    },
                                    showDivider = false,
                                    countryDisplayName = countryDisplayName
                                ).copy(
                                    isClickable = paymentHistoryItem.isClickable,
                                    showContextualAds = paymentHistoryItem.showContextualAds,
                                    onContextualAdsFaqClick = paymentHistoryItem.onContextualAdsFaqClick,
                                    onExpandClick = paymentHistoryItem.onExpandClick,
                                    onNavigateToDetail = viewModel::navigateToPaymentHistoryDetail,
                                    showBundledChild = (paymentHistoryItem.itemId in viewModel.paymentHistoryBundleManager.expandedRepresentativeIds)

                                )
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    is PaymentHistoryItem.ContextualAdsModule -> {
                        val index =
                            newItems.indexOfFirst {
                                // An ads module matches only when both itemId and styleType are
                                // equal.
                                paymentHistoryItem.itemId == it.itemId &&
                                        paymentHistoryItem.styleType == it.styleType
                            }
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            if (!newItem.moduleIsEqual(paymentHistoryItem)) {
                                (newItem as PaymentHistoryItem.ContextualAdsModule).copy(
                                    onCloseClick = paymentHistoryItem.onCloseClick,
                                    onOptOutClick = paymentHistoryItem.onOptOutClick,
                                    onModuleClick = paymentHistoryItem.onModuleClick,
                                    onModuleLabelClick = paymentHistoryItem.onModuleLabelClick,
                                    onItemImpressionLogged = paymentHistoryItem.onItemImpressionLogged,
                                    onContextualAdsFaqClick = paymentHistoryItem.onContextualAdsFaqClick
                                )
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    else -> {
                        paymentHistoryItem
                    }
                }
            }
    }

    private fun deletePaymentHistoryInTimeline(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                // The delete call comes first, so a thrown failure skips the local removal and
                // shows the toast instead.
                deletePaymentHistoryUseCase.execute(paymentHistory.itemId)
                val currentData = mutableItemsState.value.currentData
                // Deleting a bundled child removes every item of its representative's bundle. Any
                // other item removes only itself.
                val bundledChildren = when (paymentHistory.bundledType) {
                    is BundledType.BundledChild -> {
                        PaymentHistoryList.bundledItemsOf(
                            paymentHistoryList = currentData,
                            representativeId = paymentHistory.bundledType.representativeId
                        )
                    }

                    else -> listOf(paymentHistory)
                }
                val index = currentData.items.indexOf(paymentHistory)
                // A collapsed contextual ads module right after the deleted item is removed with it
                val contextualAdsModule =
                    if (index + 1 < currentData.items.size) {
                        (currentData.items[index + 1] as? PaymentHistoryItem.ContextualAdsModule)
                            ?.takeUnless { it.isExpanded }
                    } else {
                        null
                    }
                // List minus removes every element equal to one in the removed collection.
                currentData.copy(
                    items = currentData.items - bundledChildren.let {
                        if (contextualAdsModule == null) {
                            it
                        } else {
                            it + contextualAdsModule
                        }
                    }
                )
            }.onSuccess {
                mutableItemsState.emitData(it)
            }.onFailure {
                paymentHistoryUiEventHandler.sendEvent(this, PaymentHistoryUiEvent.ToastEvent.DeleteFailureToast)
                Logger.warn("Failed to delete payment history in timeline : paymentId=${paymentHistory.itemId}, throwable=$it")
            }
        }

    fun deleteRecentSearchKeyword(keyword: String) = viewModelScope.launch {
        runCatching {
            deleteRecentSearchKeywordUseCase.execute(keyword)
        }.onSuccess {
            // On success the use case's return value replaces the current keyword list.
            mutableSearchKeywords.value = it
        }.onFailure {
            Logger.warn("Failed to delete recent search keyword: throwable=$it")
        }
    }

    fun clearCashFlowModuleSession() {
        PaymentCashFlowModuleSessionManager.disconnect()
    }

    var currentJob: Job? = null

    fun getAccumulatedPayments(nextPageKey: String?, accumulatedPaymentTextInfo: AccumulatedPaymentTextInfo): Job =
        viewModelScope.launch {
            runCatching {
                // Stores the mode in effect before this call, so it has to run before the next
                // line overwrites displayMode.
                mutableSearchDisplayMode.value = displayMode.value
                mutableSearchDisplayMode.value = PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT
                clearCashFlowModuleSession()
                // A first page starts a new list.
                if (nextPageKey == null) {
                    mutableCashFlowModuleState.value = PaymentHistoryState.InProgress
                }
                getAccumulatedPaymentsUseCase
                    .execute(nextPageKey)
                    .let { result ->
                        check(result is PaymentHistoryState.Success) { "result is not PaymentHistorySearchResultList.Success" }
                        result
                    }
            }.onSuccess { result ->
                mutableSearchFilters.value = mutableSearchFilters.value.copy(
                    nextPageKey = nextPageKey,
                    accumulatedPaymentTextInfo = accumulatedPaymentTextInfo,
                    sequence = mutableSearchFilters.value.sequence + 1,
                )
                // Filters, including nextPageKey and a sequence raised by one per page, change
                // only on success; a failed page keeps the previous values. For a first page the
                // state being merged into is the InProgress set above.
                mutableCashFlowModuleState.value = PaymentHistorySearchResultListMapper.mergeList(
                    mutableCashFlowModuleState.value,
                    result
                )
            }.onFailure { throwable ->
                mutableCashFlowModuleState.value = PaymentHistorySearchResultListMapper.withError(
                    mutableCashFlowModuleState.value,
                    throwable
                )
            }
        }

    private fun getCashFlowModule(): Job =
        viewModelScope.launch {
            runCatching {
                getCashFlowModuleUseCase.execute()
            }.onSuccess { module ->
                updateCashFlowModuleState(module.currentState)
                // The session is cleared on both success and failure, so no session survives a
                // module fetch.
                clearCashFlowModuleSession()
            }.onFailure { throwable ->
                updateCashFlowModuleState(PaymentAccountResultState.Failure())
                clearCashFlowModuleSession()
                Logger.error("[CashFlowModule] Failed to get cash flow module : throwable=$throwable")
            }
        }

    fun getCashFlowModuleSessionInfo(updatesTransactionHistory: Boolean): Job =
        viewModelScope.launch {
            runCatching {
                // A successful session fetch is wrapped in Loading, not a finished state, carrying
                // only webSocketUrl and event.
                getCashFlowModuleSessionInfoUseCase.execute()
            }.onSuccess { module ->
                updateCashFlowModuleState(
                    PaymentAccountResultState.Loading(
                        PaymentCashFlowModuleSessionInfo(
                            webSocketUrl = module.webSocketUrl,
                            event = module.event,
                        )
                    )
                )
                // Rebuilds the list from its current data, and passes the caller's
                // updatesTransactionHistory on unchanged.
                updatePaymentHistoryList(
                    mutableItemsState.value.currentData,
                    updatesTransactionHistory,
                )
            }.onFailure { throwable ->
                updateCashFlowModuleState(PaymentAccountResultState.Failure(processHistory = updatesTransactionHistory))
                Logger.error("[CashFlowModule] Failed to get cash flow module session info : throwable=$throwable")
            }
        }
}

/**
 * First page, used for the starting query and after every filter change.
 */
private const val DEFAULT_PAGE = 1
