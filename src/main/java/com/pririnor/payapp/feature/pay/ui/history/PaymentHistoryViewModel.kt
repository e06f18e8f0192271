/*
 * Backs the payment history screen. It keeps the timeline list (mutableItemsState), the search and
 * accumulated-point result list (mutableCashFlowModuleState), the published search request, the
 * filter status and the recent keywords, and exposes each as read-only StateFlows, often under
 * several names that share one underlying flow. Queries written to mutableQueries and requests
 * written to mutableSearchFilters are collected in init and start the loads. Bundle expand and
 * collapse, fragmented rows, ads-module toggles and deletions edit the timeline list in place;
 * they usually mark the touched row InProgress first and re-emit the earlier list on failure. For
 * the cash-flow module, getCashFlowModuleSessionInfo sets a Loading state and connects the
 * session, markSocketConnected requests the my-data update, and that result starts a subscription
 * that waits at most 30 seconds; failure paths set a Failure state and disconnect the session.
 */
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
import app.payment.model.PaymentHistoryList.Companion.findFirstBundleItem
import com.pririnor.payapp.common.support.emitIdle
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.drop
import app.payment.model.SyncStateMapper
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryFilterType
import kotlinx.coroutines.TimeoutCancellationException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withTimeout
import app.payment.model.MyDataUpdateInfo
import com.pririnor.payapp.feature.pay.ui.history.list.cash.PaymentCashFlowModuleSessionManager
import app.payment.model.BundledType
import app.payment.model.OverseasSupportedCountry
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import app.payment.model.AccumulatedPaymentTextInfo
import app.payment.model.PaymentCashFlowModuleSessionInfo

/**
 * Hilt supplies every constructor dependency. getPaymentHistoryUseCase and
 * searchPaymentHistoryUseCase are internal rather than private, so code in the same module outside
 * this class can call them.
 */
@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    internal val getPaymentHistoryUseCase: GetPaymentHistoryUseCase,
    private val getPaymentBundledHistoryUseCase: GetPaymentBundledHistoryUseCase,
    private val getPaymentFragmentedHistoryUseCase: GetPaymentFragmentedHistoryUseCase,
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    internal val searchPaymentHistoryUseCase: SearchPaymentHistoryUseCase,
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

    // Written by setCurrentTargetId and read by consumePendingScrollIndex, which nulls it, so each
    // target is consumed once.
    private var currentRepresentativeId: String? = null

    private var ongoingJob: Job? = null

    // Starts as TIMELINE. getAccumulatedPayments switches it to SEARCH_ACCUMULATED_POINT.
    // displayMode, displayModeState, currentDisplayMode and _displayMode all point at this same
    // flow.
    private val displayModeFlow = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)
    val displayModeHistory: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()

    // getAccumulatedPayments copies the mode that was in effect here just before it switches
    // modes, so the previous mode can be read back later.
    private val mutableSearchDisplayMode = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)
    val searchDisplayMode: StateFlow<PaymentHistoryDisplayMode> = mutableSearchDisplayMode.asStateFlow()

    // Every value is collected in init and loads history. A StateFlow skips a value equal to the
    // current one, so re-emitting an identical query does not reload; clearSearchCondition passes
    // the current time as lastRefreshedTime so its query differs.
    private val mutableQueries =
        MutableStateFlow(PaymentHistoryQuery.DEFAULT)
    val filterState: StateFlow<PaymentHistoryQuery> = mutableQueries.asStateFlow()

    // Starts with an empty list and InProgress, so the screen shows loading until the first result
    // arrives. _historyState, _paymentHistoryState, syncStateFlow and mutablePaymentHistoryList
    // all refer to this same flow.
    private val mutableItemsState =
        MutableStateFlow(UiDataState(data = PaymentHistoryList.empty, syncState = SyncState.InProgress))
    val historyState: StateFlow<UiDataState<PaymentHistoryList>> =
        mutableItemsState.asStateFlow()

    // Search filters start as EMPTY with InProgress. getPaymentHistory and
    // getPaymentHistorySearchFilters replace them, and summaryState is a second read-only view of
    // this flow.
    private val mutableDetailState =
        MutableStateFlow(
            UiDataState(
                data = PaymentHistorySearchFilters.EMPTY,
                syncState = SyncState.InProgress
            )
        )
    val detail: StateFlow<UiDataState<PaymentHistorySearchFilters>> =
        mutableDetailState.asStateFlow()

    private val mutableExpandedModuleIds = MutableStateFlow<List<String>>(emptyList())
    val expandedModuleIds: StateFlow<List<String>> = mutableExpandedModuleIds.asStateFlow()

    // Holds the search and accumulated-point result list, which starts at Init. searchResultState,
    // historyList and _cashFlowModuleState all refer to this flow.
    private val mutableCashFlowModuleState =
        MutableStateFlow<PaymentHistoryState>(PaymentHistoryState.Init)
    val cashFlowModuleState: StateFlow<PaymentHistoryState> =
        mutableCashFlowModuleState.asStateFlow()

    private val mutableSearchState = MutableStateFlow(PaymentHistorySearchRequest.createDefault())
    val searchState: StateFlow<PaymentHistorySearchRequest> = mutableSearchState.asStateFlow()

    // Records which search conditions differ from their defaults. It is written only through
    // updateSearchStatus(status), which updates isSearchFilterActive in the same step.
    // searchRequestStatus, searchButtonStatusState and searchStatus expose it.
    private val searchButtonState =
        MutableStateFlow(PaymentHistorySearchRequestStatus.NONE_CHECKED)
    val searchRequestStatus: StateFlow<PaymentHistorySearchRequestStatus> = searchButtonState.asStateFlow()

    // True exactly when the last status passed to updateSearchStatus(status) is not NONE_CHECKED.
    internal val isSearchFilterActive = MutableStateFlow(false)

    // True while the loaded history data says it has a next page.
    val hasNextPageFlow = mutableItemsState.map { it.data.hasNext }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // triggerRefresh writes to this with tryEmit, so a refresh can be signalled from
    // non-suspending code. pageLoading and refreshEventFlow() expose the same stream.
    private val mutableRefreshEvent: MutableSharedFlow<Boolean> = createDropOldestFlow()

    val pageLoading: SharedFlow<Boolean> = mutableRefreshEvent.asSharedFlow()

    // Holds the page/point refresh flags used as defaults when refreshing.
    private val mutablePendingEvent =
        MutableStateFlow(PaymentHistoryRefreshTask.DEFAULT)

    // Representative items by id, kept while their bundle is expanded. A LinkedHashMap iterates in
    // insertion order.
    private val representativeItemMap: MutableMap<String, PaymentHistoryItem> = LinkedHashMap()

    // Set only by setHeaderExpanded. isRefreshing and isRefreshingFlow() read this same flow.
    internal val isHeaderExpanded = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean> = isHeaderExpanded.asStateFlow()

    // The returned Job is the parent of the inner filter fetch, so cancelling it cancels both
    // calls, and it completes only after both have finished. Only page and filterType.name reach
    // the history use case; silentRefresh and lastRefreshedTime have no effect on this call.
    fun getPaymentHistory(query: PaymentHistoryQuery): Job = viewModelScope.launch {
        // The inner launch fetches the search filters beside the history instead of delaying it.
        launch {
            getPaymentHistorySearchFiltersUseCase.execute().let { response ->
                val data = UiDataState(response, syncState = SyncState.Idle)
                // Every filter result replaces the whole detail state and marks it as Idle.
                mutableDetailState.emit(data)
            }
        }

        // Every result replaces the whole items state. Nothing here merges it with earlier values
        // or resets it to InProgress.
        getPaymentHistoryUseCase.execute(GetPaymentHistoryUseCase.Param(query.page, query.filterType.name)).let { response ->
            val data = UiDataState(response, syncState = SyncState.Idle)
            mutableItemsState.emit(data)
        }
    }

    /** 대표 건이 선택되었을 때, 관련 내역을 받아와 목록의 대표 건 자리에 병합한다. */
    fun getPaymentHistoryBundledItem(representativeId: String) = viewModelScope.launch {
        // The list is read once here. Both the merged result and the failure restore are built
        // from this snapshot, not from the row marked InProgress.
        val currentData = mutableItemsState.value.data
        val currentList = currentData.items
        runCatching {
            // An unknown id gives index -1, so getOrNull returns null and the throw sends control
            // to onFailure, which restores the list and shows a toast.
            val index = currentList.indexOfFirst { it.id == representativeId }
            val currentItem = currentList.getOrNull(index)
                ?: throw RuntimeException("Cannot find representative item : representativeId=$representativeId")

            // 대표 건을 동기화 중 상태로 표시한다.
            val syncInProgressList = currentData.copy(
                items = currentData.items.map { item ->
                    if (item is PaymentHistoryItem.Shopping && item.id == representativeId) {
                        // Only a Shopping row with this id is marked. Rows of any other type keep
                        // their state even if their id matches.
                        item.mapSyncState(SyncState.InProgress)
                    } else {
                        item
                    }
                }
            )

            // 광고 모듈이 이어진다면 해당 광고 모듈을 펼치기 위해, 표시 여부를 체크한다.
            val hasContextualAdsModule =
                currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule != null

            // Emitted before the network call so the representative row shows progress while the
            // bundle loads.
            mutableItemsState.emitData(syncInProgressList)

            // A null nextPageKey asks for the first page of the bundle. The two-argument overload
            // passes a key for later pages.
            val newItems = getPaymentBundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.Param(
                    representativeId = representativeId,
                    nextPageKey = null,
                    hasFollowingContextualAdsModule = hasContextualAdsModule,
                )
            )

            val newList = buildList {
                addAll(currentList)

                // Recorded only after the fetch has returned, because a failing fetch throws
                // first. restorePaymentHistoryBundleRepresentative later takes the entry from here
                // to put the row back.
                representativeItemMap[representativeId] = currentItem

                // The ads module is expanded at index+1 before removeAt(index), while indices
                // still match currentList.
                if (hasContextualAdsModule) {
                    val moduleItem =
                        currentList.getOrNull(index + 1) as? PaymentHistoryItem.ContextualAdsModule
                    if (moduleItem != null && !moduleItem.isExpanded) {
                        this[index + 1] = moduleItem.copy(isExpanded = true)
                    }
                }

                // Example: [A, R, M] with R at 1 and fetched items [c1, c2] gives [A, c1, c2, M],
                // where M is now expanded if it was collapsed.
                removeAt(index)
                addAll(index, newItems)
            }

            newList
        }
            .onSuccess { newList ->
                mutableItemsState.emitData(currentData.copy(items = newList))
            }
            .onFailure {
                Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$it")
                // Re-emits the snapshot read before the row was marked, which clears the
                // InProgress mark on the representative row.
                mutableItemsState.emitData(currentData)
                paymentHistoryUiEventHandler.produceEvent(this, PaymentHistoryUiEvent.ToastEvent.TemporaryError)
            }
    }

    // Assigned by subscribeCashFlowModuleSessionEvent and cancelled by cancelActiveJob. Each
    // subscription replaces the stored Job.
    private var activeJob: Job? = null

    // Marks the bundled footer as syncing, then replaces it with the fetched items.
    // On failure the old list is restored and an error toast is shown.
    fun getPaymentHistoryBundledItem(representativeId: String, nextPageKey: String?) = viewModelScope.launch {
        val historyList = mutableItemsState.value.data
        val items = historyList.items

        runCatching {
            // If no footer matches, this is -1. The fetch still runs, then removeAt(-1) throws, so
            // the failure path restores the list and shows a toast.
            val targetIndex = items.indexOfFirst { it is PaymentHistoryItem.BundledChildFooter && it.id == representativeId }

            val newItems = items.map {
                if (it is PaymentHistoryItem.BundledChildFooter && it.id == representativeId) {
                    // Only the BundledChildFooter with this id is marked. Child rows that share
                    // the id are left as they are.
                    it.mapSyncState(SyncState.InProgress)
                } else {
                    it
                }
            }

            val newPaymentHistoryList = historyList.copy(items = newItems)

            // Here the following ads module only informs the use case. Unlike the one-argument
            // overload, this overload does not expand the module and does not write
            // representativeItemMap.
            val followedByAdsModule = items.getOrNull(targetIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            // The footer shows progress while the next bundle page is fetched.
            mutableItemsState.emitData(newPaymentHistoryList)

            return@runCatching getPaymentBundledHistoryUseCase.execute(
                GetPaymentBundledHistoryUseCase.Param(
                    representativeId = representativeId,
                    nextPageKey = nextPageKey,
                    hasFollowingContextualAdsModule = followedByAdsModule,
                )
            ).let { fetchedList ->
                buildList {
                    addAll(items)
                    removeAt(targetIndex)
                    // Example: [R-child1, R-child2, F] with F at 2 and fetched [c3, c4] gives
                    // [R-child1, R-child2, c3, c4]; the footer is dropped and only rows in the
                    // fetched list take its place.
                    addAll(targetIndex, fetchedList)
                }
            }
        }.onSuccess { fetchedItems ->
            mutableItemsState.emitData(
                historyList.copy(items = fetchedItems),
            )
        }.onFailure { cause ->
            Logger.log("Failed to get payment history bundled item : representativeId=$representativeId, throwable=$cause")

            // Restores the list as read before the footer was marked InProgress.
            mutableItemsState.emitData(historyList)

            paymentHistoryUiEventHandler.produceEvent(
                coroutineScope = this,
                event = PaymentHistoryUiEvent.ToastEvent.TemporaryError,
            )
        }
    }

    private val _displayMode = displayModeFlow
    val displayMode = _displayMode.asStateFlow()
    private val _historyState = mutableItemsState
    // A separate flow that starts from a default PaymentHistoryViewState and is exposed read-only.
    val viewState: StateFlow<PaymentHistoryViewState> = MutableStateFlow(PaymentHistoryViewState())
    // Replaced as a whole by getRecentSearchKeywords and deleteRecentSearchKeyword, and emptied by
    // the two clear methods.
    private val mutableRecentSearchKeywords = MutableStateFlow<List<String>>(emptyList())
    val recentSearchKeywords: StateFlow<List<String>> = mutableRecentSearchKeywords.asStateFlow()
    private val _cashFlowModuleState: StateFlow<PaymentHistoryState> = mutableCashFlowModuleState
    private val mutableIsHeaderExpanded = MutableStateFlow(false)

    fun getPaymentHistoryFragmentedItem(
        representativeId: String,
        fragmentedItemId: String,
        productOrderNo: String,
    ): Job = viewModelScope.launch {
        // The snapshot is used both to build the result and to restore the list on failure.
        val oldStatus = _historyState.value.data
        val oldPaymentHistoryItems = oldStatus.items
        runCatching {
            // A missing id gives -1. The fetch still runs, then removeAt(-1) throws into
            // onFailure.
            val fragmentedItemIndex = oldPaymentHistoryItems.indexOfFirst { it.id == fragmentedItemId }
            val syncInProgressList = oldPaymentHistoryItems.map {
                if (it is PaymentHistoryItem.Shopping && it.id == fragmentedItemId) {
                    // Only a Shopping row with the fragmented id is marked InProgress.
                    it.mapSyncState(SyncState.InProgress)
                } else it
            }
            val hasFollowingContextualAdsModule = oldPaymentHistoryItems
                .getOrNull(fragmentedItemIndex + 1) is PaymentHistoryItem.ContextualAdsModule

            // Emitted before the fetch so the row shows progress while it loads.
            _historyState.emitData(oldStatus.copy(items = syncInProgressList))

            // representativeId and productOrderNo are passed only to the use case and are not used
            // to locate rows here.
            val fragmentedItems = getPaymentFragmentedHistoryUseCase.execute(
                GetPaymentFragmentedHistoryUseCase.Param(
                    representativeId = representativeId,
                    productOrderNo = productOrderNo,
                    hasFollowingContextualAdsModule = hasFollowingContextualAdsModule,
                ),
            )
            // A copy is edited so oldPaymentHistoryItems stays intact for the failure restore.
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
            _historyState.emitData(oldStatus)
            paymentHistoryUiEventHandler.produceEvent(this, PaymentHistoryUiEvent.ToastEvent.TemporaryError)
        }
    }

    // Returns the index of the pending scroll target once; outside the timeline it falls back to the last item.
    fun consumePendingScrollIndex(): Int? {
        // A second call returns null until setCurrentTargetId sets a new target.
        val representativeId = currentRepresentativeId ?: return null
        currentRepresentativeId = null
        val isTimeline = _displayMode.value == PaymentHistoryDisplayMode.TIMELINE
        val items = if (isTimeline) {
            historyState.value.data.items
        } else {
            // Outside TIMELINE the search or accumulated-point result list is searched instead of
            // the timeline.
            _cashFlowModuleState.value.items
        }
        // Example: timeline with no match gives -1, then fallback -1, so null. Search mode with 5
        // rows and no match gives 4. Search mode with no rows has lastIndex -1, so null.
        val fallbackIndex = if (isTimeline) -1 else items.lastIndex
        return items.indexOfFirst { it.scrollTarget == representativeId }
            .takeIf { it != -1 } ?: fallbackIndex.takeIf { it != -1 }
    }

    fun invokePaymentHistoryAction(
        url: String,
        payload: String,
        onSuccess: () -> Unit,
    ): Job {
        // The Job is returned so the caller can cancel or join it.
        return viewModelScope.launch {
            runCatching {
                // Any exception from the post, PayApiException or otherwise, is caught here and
                // turned into a toast.
                postPaymentHistoryActionUseCase.execute(
                    param = PostPaymentHistoryActionUseCase.Param(
                        url = url,
                        payload = payload
                    )
                )
            }.onSuccess { result ->
                onSuccess()

                // onSuccess() runs first. A server message toast is shown only when the returned
                // message is non-empty.
                result.message.takeIf(String::isNotEmpty)?.let { message ->
                    paymentHistoryUiEventHandler.produceEvent(
                        coroutineScope = this,
                        event = PaymentHistoryUiEvent.ToastEvent.ServerMessage(
                            serverMessage = message
                        ),
                    )
                }
            }.onFailure { throwable ->
                val toastEvent =
                    if (throwable is PayApiException && throwable.failExtra.isNotEmpty()) {
                        // A PayApiException with a non-empty failExtra shows that text. Every
                        // other failure, including one with an empty failExtra, shows the generic
                        // TemporaryError toast.
                        PaymentHistoryUiEvent.ToastEvent.ServerMessage(
                            serverMessage = throwable.failExtra
                        )
                    } else {
                        PaymentHistoryUiEvent.ToastEvent.TemporaryError
                    }

                paymentHistoryUiEventHandler.produceEvent(
                    coroutineScope = this,
                    event = toastEvent,
                )

                // Logged after the toast is produced. The url and payload are included in the
                // line.
                Logger.w("Failed to invoke payment history action : url=$url, payload=$payload, throwable=$throwable")
            }
        }
    }

    // This runs inside runCatching, so a failure in emitInProgress or in the disconnect also ends
    // in emitError.
    fun getPaymentHistorySearchFilters() = viewModelScope.launch {
        runCatching {
            mutableDetailState.emitInProgress()
            // Disconnects any open cash-flow session before filters are loaded.
            clearCashFlowModuleSession()

            getPaymentHistorySearchFiltersUseCase.execute()
        }
            .onSuccess { result ->
                mutableDetailState.emitDataWithSyncState(
                    data = result,
                    syncState = SyncState.Idle,
                )
            }
            .onFailure { throwable ->
                Logger.w("Failed to get payment history search filters : throwable=$throwable")
                // The detail state carries the error, so the UI can leave its InProgress display.
                mutableDetailState.emitError(throwable)
            }
    }

    val summaryState: StateFlow<UiDataState<PaymentHistorySearchFilters>> =
        mutableDetailState.asStateFlow()

    val searchFilterState: StateFlow<PaymentHistorySearchRequest> =
        mutableSearchState.asStateFlow()

    /**
     * Starts from the default status; consecutive equal statuses are dropped.
     */
    val searchButtonStatusState: StateFlow<PaymentHistorySearchRequestStatus> =
        searchButtonState.asStateFlow()

    // Derives every checkbox from the published request and delegates to the overload, which also
    // updates isSearchFilterActive.
    fun updateSearchStatus() {
        val searchRequest = mutableSearchFilters.value
        val hasKeyword = searchRequest.keyword.isNotEmpty()
        // The date counts as checked when either end moves. Example: start equal to startOfRange()
        // and end set to yesterday makes the second isSameDay false, so hasDateRange is true.
        val hasDateRange = !PaymentHistorySearchRequest.isSameDay(
            newCalendar = searchRequest.startDate,
            originCalendar = PaymentHistoryDateRange.startOfRange()
        ) || !PaymentHistorySearchRequest.isSameDay(
            newCalendar = searchRequest.endDate,
            originCalendar = PaymentHistoryDateRange.endOfToday()
        )
        // Category and order status count as checked whenever they are non-null.
        val hasServiceCategory = searchRequest.serviceCategory != null
        val hasOrderStatus = searchRequest.orderStatus != null

        updateSearchStatus(
            PaymentHistorySearchRequestStatus(
                isKeywordChecked = hasKeyword,
                isDateChecked = hasDateRange,
                isServiceCategoryChecked = hasServiceCategory,
                isOrderStatusChecked = hasOrderStatus,
            )
        )
    }

    val historyList: StateFlow<PaymentHistoryState> = mutableCashFlowModuleState.asStateFlow()

    // Exposes the display mode flow as mutable, so callers can switch the mode directly.
    val displayModeState: MutableStateFlow<PaymentHistoryDisplayMode> =
        displayModeFlow

    // On failure the previous keyword list stays as it was.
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
        paymentHistoryList: PaymentHistoryList,
        updatesTransactionHistory: Boolean,
    ) {
        (paymentHistoryList
            .findFirstBundleItem()
            ?.state as? PayResultState.Loading)
            ?.let { state ->
                connectCashFlowModuleSession(
                    webSocketUrl = state.sessionInfo.webSocketUrl,
                    updatesTransactionHistory = updatesTransactionHistory,
                )
            }
    }
    // The published search request. init hands every value after the initial default to
    // searchPaymentHistoryLoad, skipping values equal to the current one. That includes the
    // default written by resetState and requests written by setSearchRequest, submitSearchRequest
    // and getAccumulatedPayments.
    private val mutableSearchFilters =
        kotlinx.coroutines.flow.MutableStateFlow<com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest>(
            com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest.createDefault()
        )
    val searchStatus: StateFlow<PaymentHistorySearchRequestStatus> = searchButtonState.asStateFlow()
    private val pendingEvent = MutableStateFlow<PaymentHistoryRefreshTask?>(null)

    /**
     * More pages exist while the current data says it has a next page.
     */
    private val hasNextPage = mutableItemsState.map { it.data.hasNext }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val refreshEvent: SharedFlow<Boolean> = mutableRefreshEvent.asSharedFlow()
    private val currentDisplayMode: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()


    // True when the published request differs from its default according to
    // PaymentHistorySearchRequest.isDefault().
    fun hasSearchRequest(): Boolean = with(PaymentHistorySearchRequest) { !mutableSearchFilters.value.isDefault() }

    fun refreshEventFlow(): SharedFlow<Boolean> = refreshEvent

    fun isRefreshingFlow(): StateFlow<Boolean> = isRefreshing

    private fun isSearchInProgress(): Boolean =
        with(PaymentHistorySearchRequest) { mutableSearchFilters.value.isDefault() } &&
            searchButtonState.value != PaymentHistorySearchRequestStatus.KEYWORD_ONLY_CHECKED

    fun hasNextPageFlow(): StateFlow<Boolean> = hasNextPage

    fun triggerRefresh() {
        // tryEmit does not suspend. Its Boolean result is ignored here.
        mutableRefreshEvent.tryEmit(true)
    }

    // Every CashFlowModule row in the timeline gets the new state, not just the first. With no
    // such row, the same list is emitted again.
    suspend fun updateCashFlowModuleState(
        newCashFlowModuleState: PayResultState,
    ) {
        val current = mutableItemsState.value.data
        val updatedItems = current.items.map { item ->
            if (item is PaymentHistoryItem.CashFlowModule) {
                item.copy(state = newCashFlowModuleState)
            } else {
                item
            }
        }
        mutableItemsState.emitData(current.copy(items = updatedItems))
    }

    // reset picks DEFAULT, timeline reuses the current query with the given silentRefresh, SEARCH
    // reruns the published request, SEARCH_ACCUMULATED_POINT reloads its first page, and any other
    // mode does nothing.
    fun refreshPaymentHistory(
        resetToTimeline: Boolean,
        silentRefresh: Boolean,
    ) {
        val currentQuery = filterState.value
        val displayMode = currentDisplayMode.value

        val shouldResetQuery = resetToTimeline
        val query = if (shouldResetQuery) PaymentHistoryQuery.DEFAULT else currentQuery

        if (resetToTimeline || displayMode == PaymentHistoryDisplayMode.TIMELINE) {
            // getPaymentHistory is called directly, not through mutableQueries, so filterState
            // keeps its old query even when resetToTimeline is true. The display mode is not
            // changed here either.
            getPaymentHistory(query.copy(silentRefresh = silentRefresh))
        } else {
            when (displayMode) {
                PaymentHistoryDisplayMode.SEARCH -> searchPaymentHistory(mutableSearchFilters.value)
                PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT -> {
                    // Without stored accumulatedPaymentTextInfo there is nothing to reload, so the
                    // method returns without a request.
                    val info = mutableSearchFilters.value.accumulatedPaymentTextInfo
                        ?: return
                    getAccumulatedPayments(nextPageKey = null, accumulatedPaymentTextInfo = info)
                }
                else -> Unit
            }
        }
    }

    // A later call replaces an unconsumed earlier one. consumePendingEvent reads it and resets it
    // to DEFAULT.
    fun requestRefresh(
        refreshPage: Boolean,
        refreshPoint: Boolean,
        silentRefresh: Boolean
    ) {
        val newEvent = PaymentHistoryRefreshTask(refreshPage, refreshPoint, silentRefresh)
        mutablePendingEvent.value = newEvent
    }

    fun resetState() {
        // The order is result list to Init, request to default, then status. The default request
        // reaches the init collector only if the current request differs from it.
        mutableCashFlowModuleState.value = PaymentHistoryState.Init
        mutableSearchFilters.value = PaymentHistorySearchRequest.createDefault()
        // Also clears isSearchFilterActive, since the status is NONE_CHECKED. Display mode and
        // keyword mode are left unchanged.
        updateSearchStatus(PaymentHistorySearchRequestStatus.NONE_CHECKED)
    }

    // Puts the representative item back in place of the items bundled under it.
    fun restorePaymentHistoryBundleRepresentative(
        representativeId: String
    ): Job {
        return viewModelScope.launch {
            val currentItemList = mutableItemsState.value.data
            runCatching {
                val newItemList = with(PaymentHistoryList) {
                    // Every row returned for this representative id is removed below.
                    currentItemList.filterByRepresentativeId(representativeId)
                }

                // Taken from the current list before removal. The representative is inserted at
                // this position of the shortened list, so a match at 2 whose bundle also starts at
                // 2 puts the representative back at 2.
                val representativeItemIndex = currentItemList.items
                    .indexOfFirst { it.id == representativeId }

                // Removing the entry means a second restore for the same id fails here. A missing
                // entry sends control to onFailure.
                val representativePaymentHistory = representativeItemMap.remove(representativeId)
                    ?: throw RuntimeException("Cannot find representative item : representativeId=$representativeId")

                val newList = buildList<PaymentHistoryItem> {
                    addAll(currentItemList.items)
                    // removeAll drops every row equal to any row returned by
                    // filterByRepresentativeId.
                    removeAll(newItemList)
                    add(representativeItemIndex, representativePaymentHistory)
                }

                newList
            }.onSuccess { result ->
                mutableItemsState.emitData(
                    currentItemList.copy(items = result)
                )
            }.onFailure { throwable ->
                Logger.error(
                    "Failed to get payment history bundled item : representativeId=$representativeId, throwable=$throwable"
                )
                // On failure the list is not rebuilt; only emitIdle is applied to the state before
                // the toast.
                mutableItemsState.emitIdle()
                paymentHistoryUiEventHandler.produceEvent(
                    this,
                    PaymentHistoryUiEvent.ToastEvent.TemporaryError
                )
            }
        }
    }

    // The saved keyword appears in recentSearchKeywords only after getRecentSearchKeywords runs
    // again, because this method does not touch that list.
    fun saveRecentSearchKeyword(keyword: String): Job {
        return viewModelScope.launch {
            runCatching {
                saveRecentSearchKeywordUseCase.execute(keyword)
            }.onSuccess {
                Logger.debug("Saved recent search keyword: $keyword")
            }.onFailure {
                Logger.error("Failed to save recent search keyword: $keyword, throwable=$it")
            }
        }
    }

    // Applies the sync state to every item of type T that matches the predicate.
    private inline fun <reified T> PaymentHistoryList.mapItems(
        uiSyncState: SyncState,
        crossinline predicate: (T) -> Boolean,
    ): PaymentHistoryList where T : PaymentHistoryItem, T : SyncStateMapper<T> = copy(
        items = items.map { item ->
            if (item is T && predicate(item)) {
                // The is T check works at runtime because T is reified in this inline function.
                item.mapSyncState(uiSyncState)
            } else {
                item
            }
        }
    )

    fun cancelActiveJob() {
        // Does nothing if no subscription has been started.
        activeJob?.cancel()
    }

    // Runs the load directly without writing mutableSearchFilters, so the init collector does not
    // start a second search for this request.
    fun searchPaymentHistory(searchRequest: PaymentHistorySearchRequest): Job = viewModelScope.launch {
        searchPaymentHistoryLoad(
            searchRequest = searchRequest,
        )
    }

    // The emitted query reaches the init collector, which loads it. A query equal to the current
    // one is skipped.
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
                silentRefresh = silentRefresh,
            ),
        )
    }

    fun submitSearchRequest(searchRequest: PaymentHistorySearchRequest) {
        // InProgress is set before the request is published, so the list shows loading before the
        // collector's search begins.
        mutableCashFlowModuleState.value = PaymentHistoryState.InProgress
        mutableSearchFilters.value = searchRequest
    }

    fun changeFilterType(filterType: PaymentHistoryFilterType) {
        // Example: calling this with the filter already in use, while the query is still page 1
        // with lastRefreshedTime 0 and silentRefresh false, builds an equal query, so no reload
        // happens.
        changePaymentHistoryQuery(page = DEFAULT_PAGE, filterType = filterType)
    }

    /**
     * search status 와 isSearchFilterActive 를 (status, active) 동시 set 으로 갱신.
     */
    fun updateSearchStatus(status: PaymentHistorySearchRequestStatus) {
        // Written before isSearchFilterActive, and both are plain value writes with no suspension
        // between them.
        searchButtonState.value = status
        isSearchFilterActive.value = status != PaymentHistorySearchRequestStatus.NONE_CHECKED
    }

    fun setListType(listType: PaymentHistoryState) {
        // Replaces the result list state directly, bypassing any load.
        mutableCashFlowModuleState.value = listType
    }

    fun clearRecentSearchKeywords() =
        viewModelScope.launch {
            // The local list is emptied only after the use case returns. On failure it is left
            // unchanged.
            runCatching { clearRecentSearchKeywordsUseCase.execute() }
                .onSuccess {
                    mutableRecentSearchKeywords
                        .value = emptyList()
                }
                .onFailure {
                    Logger.error(
                        "Failed to clear recent search keywords: throwable=$it",
                    )
                }
        }

    fun setCurrentTargetId(targetId: String?) {
        // A null argument clears any pending scroll target.
        currentRepresentativeId = targetId
    }

    fun clearRecentSearchKeywordsIfDifferentUser(isDifferentUser: Boolean) =
        viewModelScope.launch {
            // The use case receives the flag. On success the local keyword list is set to empty.
            runCatching { clearRecentSearchKeywordsIfDifferentUserUseCase.execute(isDifferentUser) }
                .onSuccess {
                    mutableRecentSearchKeywords
                        .value = emptyList()
                }
                .onFailure {
                    Logger.error(
                        "Failed to clear recent search keywords for different user: throwable=$it",
                    )
                }
        }

    fun setHeaderExpanded(isClicked: Boolean) {
        // Also visible through isRefreshing, which reads this flow.
        isHeaderExpanded.value = isClicked
    }

    // The work runs in a new coroutine, and its Job is returned so the caller can cancel it.
    fun connectCashFlowModuleSession(webSocketUrl: String, updatesTransactionHistory: Boolean) = viewModelScope.launch { connectCashFlowModuleSessionWork(webSocketUrl, updatesTransactionHistory) }

    private val _isRefreshing = MutableStateFlow(false)

    fun subscribeCashFlowModuleSessionEvent(myDataUpdateInfo: MyDataUpdateInfo, updatesTransactionHistory: Boolean) {
        // The Job is stored so cancelActiveJob can stop waiting for the session.
        activeJob = viewModelScope.launch {
            runCatching {
                val cashFlowModule = mutableItemsState.value.data.findFirstBundleItem()
                // Only a first bundle row in Loading waits for the session. Otherwise the
                // coroutine ends at once without disconnecting.
                if (cashFlowModule?.state is PayResultState.Loading) {
                    // Gives up waiting for the session after 30 seconds
                    withTimeout(30000L) {
                        // withTimeout throws TimeoutCancellationException after 30000 ms, and
                        // runCatching turns it into the onFailure path below.
                        PaymentCashFlowModuleSessionManager.collectCashFlowModuleSession(
                            deferred = cashFlowModule.state as PayResultState.Loading,
                            myDataUpdateInfo = myDataUpdateInfo,
                            viewModel = this@PaymentHistoryViewModel
                        )
                    }
                }
            }.onFailure { throwable ->
                val isCashFlowModuleLoading = historyState.value.data.let { paymentHistoryList ->
                    paymentHistoryList.findFirstBundleItem()
                        ?.let { with(PaymentHistoryItem.CashFlowModule) { it.hasReadyState() } } == true
                }
                // Only a timeout while the module still reports hasReadyState sets Failure. Other
                // failures only disconnect.
                if (throwable is TimeoutCancellationException && isCashFlowModuleLoading) {
                    Logger.error("[CashFlowModule] Failed to subscribe cash flow module session event : throwable=$throwable")
                    updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
                }
                // Runs for every failure, whatever the cause.
                clearCashFlowModuleSession()
            }
        }
    }

    override fun onCleared() {
        // Disconnects before the superclass clears its scope.
        clearCashFlowModuleSession()
        super.onCleared()
    }

    // Example: after requestRefresh(true, false, true), this returns that task and a second call
    // returns DEFAULT.
    fun consumePendingEvent(): PaymentHistoryRefreshTask {
        val value = mutablePendingEvent.value
        mutablePendingEvent.value = PaymentHistoryRefreshTask.DEFAULT
        return value
    }

    // Success hands the returned MyDataUpdateInfo to the session subscription. Failure marks the
    // module Failed with the same flag and disconnects.
    fun updateCashFlowModuleMyData(updatesTransactionHistory: Boolean): Job = viewModelScope.launch {
        runCatching {
            updateCashFlowModuleMyDataUseCase.execute(updatesTransactionHistory)
        }.onSuccess { result ->
            subscribeCashFlowModuleSessionEvent(result, updatesTransactionHistory)
        }.onFailure { throwable ->
            updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory))
            clearCashFlowModuleSession()
            Logger.error("[CashFlowModule] Failed to update cash flow module my data : throwable=$throwable")
        }
    }

    fun handlePaymentHistory(paymentHistory: PaymentHistoryItem.Shopping) {
        // Outside the timeline the deletion is applied to the search result list instead.
        if (PaymentHistoryDisplayMode.isTimeline(displayMode.value)) {
            deletePaymentHistoryInTimeline(paymentHistory)
            return
        }
        deletePaymentHistoryInSearch(paymentHistory)
    }

    fun updateContextualAdsModuleExpanded(moduleId: String, isExpanded: Boolean): Job = viewModelScope.launch {
        val pavList = mutableItemsState.value.data
        val mutableItems = pavList.items.toMutableList()
        val index = mutableItems.indexOfFirst { it.id == moduleId }
        // An unknown id or a row that is not an ads module leaves the list unchanged and emits
        // nothing.
        if (index == -1) return@launch

        val submitModule = mutableItems[index] as? PaymentHistoryItem.ContextualAdsModule ?: return@launch
        val expandedSubmitModule = submitModule.copy(isExpanded = isExpanded)
        // Only the isExpanded flag changes. The row keeps its position and every other field.
        mutableItems[index] = expandedSubmitModule

        val shoppingList = pavList.copy(items = mutableItems)
        mutableItemsState.emitData(shoppingList)
    }

    private val _expandedModuleIds = MutableStateFlow<List<String>>(emptyList())

    private val _paymentHistoryState = mutableItemsState
    // Another read-only view of mutableItemsState.
    val paymentHistoryState = _paymentHistoryState.asStateFlow()

    // The published search request, read-only.
    val searchRequest: StateFlow<PaymentHistorySearchRequest> =
        mutableSearchFilters.asStateFlow()

    private fun deletePaymentHistoryInSearch(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                // The server delete runs first. The local list changes only after it returns.
                deletePaymentHistoryUseCase.execute(paymentHistory.id)
                // If the result state is not Success, return@launch ends the coroutine, so no
                // state is emitted and no toast is shown.
                val currentData = mutableCashFlowModuleState.value as? PaymentHistoryState.Success
                    ?: return@launch
                // The minus operator removes only the first row equal to paymentHistory.
                currentData.copy(
                    items = currentData.items - paymentHistory
                )
            }.onSuccess {
                mutableCashFlowModuleState.value = it
            }.onFailure {
                paymentHistoryUiEventHandler.produceEvent(
                    this,
                    PaymentHistoryUiEvent.ToastEvent.DeleteFailure
                )
                Logger.warn("Failed to delete payment history in search : paymentId=${paymentHistory.id}, throwable=$it")
            }
        }

    // If either list is empty, the new list is taken whole. Otherwise the new list's fields are
    // kept but its items become the old rows updated in place, so rows present only in the new
    // list are not added.
    fun updatePaymentHistoryWith(
        paymentHistoryList: PaymentHistoryList,
        supportedAllCountriesMap: Map<String, OverseasSupportedCountry>
    ) = viewModelScope.launch {
        mutableItemsState.emitData(mutableItemsState.value.data.let { prevData ->
            val items = paymentHistoryList.items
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
        })
    }

    // The result has the same length and order as oldItems. Each old row is swapped for its new
    // version only when that version differs.
    private fun replaceItemsWithNew(
        oldItems: List<PaymentHistoryItem>,
        newItems: List<PaymentHistoryItem>,
        viewModel: PaymentHistoryViewModel,
        supportedCountriesDataMap: Map<String, OverseasSupportedCountry>
    ): List<PaymentHistoryItem> {
        return oldItems
            .mapIndexed { index, paymentHistoryItem ->
                when (paymentHistoryItem) {
                    is PaymentHistoryItem.Shopping -> {
                        // This index is the position in newItems and shadows the mapIndexed index.
                        val index =
                            newItems.indexOfFirst { paymentHistoryItem.id == it.id }
                        // A Shopping row with no counterpart in newItems stays unchanged.
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            // The item is replaced only when the payment content differs, so an
                            // unchanged entry keeps its existing instance.
                            if (newItem is PaymentHistoryItem.Shopping &&
                                !newItem.isSameItem(paymentHistoryItem)
                            ) {
                                // The country is looked up with the old row's merchantCountryCode,
                                // not the new row's.
                                val supportedCountry =
                                    supportedCountriesDataMap[paymentHistoryItem.merchantCountryCode]
                                // Falls back to an empty name when the merchant country has no
                                // supported country.
                                val countryDisplayName = supportedCountry?.countryName ?: ""
                                // Example: old row with code "X" mapped to a country named "N",
                                // and a changed new row, gives the new row with its country name
                                // set to "N".
                                newItem.copy(overseasPaymentMerchantCountryName = countryDisplayName)
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    is PaymentHistoryItem.ContextualAdsModule -> {
                        // Ads modules are matched by both id and adType, and no country name is
                        // applied to them.
                        val index =
                            newItems.indexOfFirst {
                                // An ads module matches only when both id and ad type are equal.
                                it is PaymentHistoryItem.ContextualAdsModule &&
                                        paymentHistoryItem.id == it.id &&
                                        paymentHistoryItem.adType == it.adType
                            }
                        if (index == -1) {
                            paymentHistoryItem
                        } else {
                            val newItem = newItems[index]
                            if (!newItem.isSameItem(paymentHistoryItem)) {
                                newItem
                            } else {
                                paymentHistoryItem
                            }
                        }
                    }

                    else -> {
                        // Rows that are neither Shopping nor ContextualAdsModule keep their
                        // existing instance.
                        paymentHistoryItem
                    }
                }
            }
    }

    private fun deletePaymentHistoryInTimeline(paymentHistory: PaymentHistoryItem.Shopping) =
        viewModelScope.launch {
            runCatching {
                // The server delete runs first. A failure skips the local edit and shows
                // DeleteFailure.
                deletePaymentHistoryUseCase.execute(paymentHistory.id)
                val currentData = mutableItemsState.value.data
                val bundledChildren = when (paymentHistory.bundledType) {
                    is BundledType.BundledChild -> {
                        with(PaymentHistoryList) {
                            // Deleting a bundled child removes every row filterByRepresentativeId
                            // returns for its representative, not just the one row.
                            currentData.filterByRepresentativeId(paymentHistory.bundledType.representativeId)
                        }
                    }

                    else -> listOf(paymentHistory)
                }
                // indexOf locates the row by equality. The ads-module check below uses the row
                // right after it.
                val index = currentData.items.indexOf(paymentHistory)
                // A collapsed contextual ads module right after the deleted item is removed with it
                val contextualAdsModule =
                    if (index + 1 < currentData.items.size) {
                        (currentData.items[index + 1] as? PaymentHistoryItem.ContextualAdsModule)
                            ?.takeUnless { it.isExpanded }
                    } else {
                        null
                    }
                // Example: [S, M collapsed, T] with S deleted gives [T]. If M is expanded, the
                // result is [M, T].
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
                paymentHistoryUiEventHandler.produceEvent(this, PaymentHistoryUiEvent.ToastEvent.DeleteFailure)
                Logger.warn("Failed to delete payment history in timeline : paymentId=${paymentHistory.id}, throwable=$it")
            }
        }

    fun deleteRecentSearchKeyword(keyword: String) = viewModelScope.launch {
        runCatching {
            // The use case returns the remaining keywords, which replace the local list.
            deleteRecentSearchKeywordUseCase.execute(keyword)
        }.onSuccess {
            mutableRecentSearchKeywords.value = it
        }.onFailure {
            Logger.warn("Failed to delete recent search keyword: throwable=$it")
        }
    }

    fun clearCashFlowModuleSession() {
        // Called from load, failure and onCleared paths. It disconnects the session held by
        // PaymentCashFlowModuleSessionManager.
        PaymentCashFlowModuleSessionManager.disconnect()
    }

    var currentJob: Job? = null

    fun getAccumulatedPayments(nextPageKey: String?, accumulatedPaymentTextInfo: AccumulatedPaymentTextInfo): Job =
        viewModelScope.launch {
            runCatching {
                // The order is remember the old mode, switch to SEARCH_ACCUMULATED_POINT, then
                // disconnect the session.
                mutableSearchDisplayMode.value = displayMode.value
                displayModeFlow.value = PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT
                clearCashFlowModuleSession()
                // A first page starts a new list.
                if (nextPageKey == null) {
                    // A first page sets InProgress so the earlier list is replaced. A later page
                    // keeps the current list, and mergeList appends to it.
                    mutableCashFlowModuleState.value = PaymentHistoryState.InProgress
                }
                // check throws IllegalStateException for a non-Success result, which sends control
                // to withError.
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
                // Bumping the sequence makes the stored request differ from the previous one even
                // when its other fields repeat. That write reaches the init collector before the
                // merged list is stored.
                mutableCashFlowModuleState.value = PaymentHistorySearchResultListMapper.mergeList(
                    mutableCashFlowModuleState.value,
                    result
                )
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // Cancellation is rethrown above, so a cancelled load is not recorded as an error
                // in the list.
                mutableCashFlowModuleState.value = PaymentHistorySearchResultListMapper.withError(
                    mutableCashFlowModuleState.value,
                    throwable
                )
            }
        }

    private fun getCashFlowModule(): Job =
        viewModelScope.launch {
            runCatching {
                // A null result becomes a NullPointerException through !!, which leads to the
                // Failure branch.
                getCashFlowModuleUseCase.execute()!!
            }.onSuccess { module ->
                updateCashFlowModuleState(module.state)
                // The session is disconnected after the module state is applied.
                clearCashFlowModuleSession()
            }.onFailure { throwable ->
                updateCashFlowModuleState(PayResultState.Failure())
                clearCashFlowModuleSession()
                Logger.error("[CashFlowModule] Failed to get cash flow module : throwable=$throwable")
            }
        }

    fun getCashFlowModuleSessionInfo(updatesTransactionHistory: Boolean): Job =
        viewModelScope.launch {
            runCatching {
                // A null session info throws through !! and marks the module Failed.
                getCashFlowModuleSessionInfoUseCase.execute()!!
            }.onSuccess { module ->
                updateCashFlowModuleState(
                    PayResultState.Loading(
                        PaymentCashFlowModuleSessionInfo(
                            webSocketUrl = module.webSocketUrl,
                            eventName = module.eventName,
                        )
                    )
                )
                // This reads the list after the Loading state was emitted, so
                // refreshTransactionHistory finds Loading and connects. A list without a bundle
                // item does not connect.
                refreshTransactionHistory(
                    mutableItemsState.value.data,
                    updatesTransactionHistory,
                )
            }.onFailure { throwable ->
                updateCashFlowModuleState(PayResultState.Failure(updatesTransactionHistory = updatesTransactionHistory))
                // On failure the module is marked Failed with the given flag, but the session is
                // not disconnected on this path.
                Logger.error("[CashFlowModule] Failed to get cash flow module session info : throwable=$throwable")
            }
        }

    // Publishes the request as it is, keeping the result shown (a next page is merged into it).
    fun setSearchRequest(searchRequest: PaymentHistorySearchRequest) {
        // Writing a request different from the current one also reaches the init collector, which
        // runs the search.
        mutableSearchFilters.value = searchRequest
    }

    // Whether the search sheet was opened from the keyword (keyword only).
    private val mutableKeywordMode = MutableStateFlow(false)
    // Read-only view of the keyword mode, set through setKeywordMode.
    val isKeywordMode: StateFlow<Boolean> = mutableKeywordMode.asStateFlow()

    fun setKeywordMode(isKeywordMode: Boolean) {
        mutableKeywordMode.value = isKeywordMode
    }

    // Clears the search and shows the timeline again, reloaded from its first page.
    fun clearSearchCondition() {
        // Resets the search result, request and status first, then publishes the query.
        resetState()
        // Passing the current time makes the query differ from the current one even when the page
        // and filter are unchanged, so the init collector always reloads.
        changePaymentHistoryQuery(
            page = DEFAULT_PAGE,
            filterType = filterState.value.filterType,
            lastRefreshedTime = System.currentTimeMillis(),
        )
    }

    // Computed on each read from the current display mode, not stored.
    val isSearchMode: Boolean get() = !PaymentHistoryDisplayMode.isTimeline(displayMode.value)

    // Read and written under these names by the history load, search and cash-flow session bodies
    // (GetPaymentHistory.kt, SearchPaymentHistory.kt, ConnectCashFlowModuleSession.kt ...).
    internal val syncStateFlow get() = mutableItemsState
    // Same flow as mutableItemsState, under a second name.
    internal val mutablePaymentHistoryList get() = mutableItemsState
    internal val searchResultState get() = mutableCashFlowModuleState
    // Eagerly started, so it holds the latest list even with no collector, starting from the empty
    // list.
    internal val currentHistoryList: StateFlow<PaymentHistoryList> =
        mutableItemsState.map { it.data }.stateIn(viewModelScope, SharingStarted.Eagerly, PaymentHistoryList.empty)

    // The list shown before the last load or search.
    internal val historyListState = MutableStateFlow(PaymentHistoryList.empty)

    // The last page of history loaded; cleared before each load.
    private var paymentHistoryPage: PaymentHistoryList? = null

    // Stores the page so it can be read after the load; resetPageState clears it.
    internal fun setPaymentHistoryPage(page: PaymentHistoryList) {
        paymentHistoryPage = page
    }

    // Clears the stored page before a new load starts.
    internal fun resetPageState() {
        paymentHistoryPage = null
    }

    // Delegates to updateCashFlowModuleState, so every CashFlowModule row gets the state.
    internal suspend fun emitPayResultState(state: PayResultState) = updateCashFlowModuleState(state)

    // The session's socket is connected: the my-data update is requested.
    internal fun markSocketConnected(updatesTransactionHistory: Boolean) {
        // Starts the my-data update, whose successful result opens the 30-second session
        // subscription.
        updateCashFlowModuleMyData(updatesTransactionHistory)
    }

    // The session reported updated my-data: the history loads again.
    internal fun reloadHistory() {
        // Silent and without reset: the timeline reloads its current query, and search modes rerun
        // their request.
        refreshPaymentHistory(resetToTimeline = false, silentRefresh = true)
    }

    // Each history query loads its page (the first at once); a published search request runs the
    // search, the request's sequence keeping each one distinct. Last, so every state they use is set.
    init {
        // A StateFlow replays its current value, so DEFAULT loads as soon as the view model is
        // built. While one load runs, newer queries wait, and only the latest one is kept.
        viewModelScope.launch { mutableQueries.collect { getPaymentHistoryLoad(it) } }
        // drop(1) skips the default request replayed on subscription, so no search runs at
        // startup.
        viewModelScope.launch { mutableSearchFilters.drop(1).collect { searchPaymentHistoryLoad(it) } }
    }
}

/**
 * The first page number, used by changeFilterType and clearSearchCondition.
 */
private const val DEFAULT_PAGE = 1
