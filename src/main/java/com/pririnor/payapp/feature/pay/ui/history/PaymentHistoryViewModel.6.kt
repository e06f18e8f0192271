package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.common.support.emitIdle
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAccumulatedPaymentsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEventHandler
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import paymentmodel.PayInstantAuthResult
import app.payment.model.PaymentHistoryItem
import paymentmodel.PaymentHistoryItemWithSyncState
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistoryState

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val getAccumulatedPaymentsUseCase: GetAccumulatedPaymentsUseCase,
    private val paymentHistoryUiEventHandler: PaymentHistoryUiEventHandler,
) : ViewModel() {

    private var activeJob: Job? = null
    private val mutableItemsState = MutableStateFlow<UiDataState<PaymentHistoryList>>(UiDataState.Idle)
    private val filterState: StateFlow<PaymentHistoryQuery> = MutableStateFlow(PaymentHistoryQuery.default)
    private val mutableCashFlowModuleState = MutableStateFlow<PaymentHistoryState>(PaymentHistoryState.Init)
    private val mutableSearchFilters = MutableStateFlow(PaymentHistorySearchRequest.empty())
    private val searchState: StateFlow<PaymentHistorySearchRequest> = mutableSearchFilters.asStateFlow()
    private val mutableSearchState = MutableStateFlow(PaymentHistorySearchRequestStatus.none)
    val searchStatus: StateFlow<PaymentHistorySearchRequestStatus> = mutableSearchState.asStateFlow()
    private val pendingEvent = MutableStateFlow<PaymentHistoryRefreshTask?>(null)
    /**
     * Eagerly keeps the value current even before anyone collects; it stays true until the pending
     * task is set back to null.
     */
    private val isRefreshing = pendingEvent.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * More pages exist while the current data carries a next key; for example, a null nextKey
     * gives false.
     */
    private val hasNextPage = mutableItemsState.map { it.currentData.nextKey != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * With no replay, a refresh signal sent while nothing collects is lost; the one-slot buffer
     * with DROP_OLDEST keeps only the latest of a burst for a slow collector.
     */
    private val mutableRefreshEvent = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val refreshEvent: SharedFlow<Boolean> = mutableRefreshEvent.asSharedFlow()
    private val displayModeFlow = MutableStateFlow(PaymentHistoryDisplayMode.TIMELINE)
    private val currentDisplayMode: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()
    /**
     * This is the same flow as currentDisplayMode, exposed for outside readers.
     */
    val displayMode: StateFlow<PaymentHistoryDisplayMode> = displayModeFlow.asStateFlow()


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
}
