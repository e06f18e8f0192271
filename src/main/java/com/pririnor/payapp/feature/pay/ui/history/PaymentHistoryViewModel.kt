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

}
