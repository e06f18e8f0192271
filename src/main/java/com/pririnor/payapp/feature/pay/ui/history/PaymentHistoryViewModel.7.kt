package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.model.PaymentHistoryList
import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.PaymentHistoryState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleSessionInfoUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase
import com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryFilterType
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val getPaymentHistorySearchFiltersUseCase: GetPaymentHistorySearchFiltersUseCase,
    private val cashFlowModuleSessionInfoUseCase: GetCashFlowModuleSessionInfoUseCase,
) : ViewModel() {
    /**
     * The starting query is page 1 with no filter and a refresh time of 0. The defaults in
     * changePaymentHistoryQuery give the same time value.
     */
    private val mutableQueries: MutableStateFlow<PaymentHistoryQuery> =
        MutableStateFlow(
            PaymentHistoryQuery(
                page = DEFAULT_PAGE,
                filterType = null,
                lastRefreshedTime = 0,
            ),
        )
    /**
     * Lazily starts collecting at the first subscriber and then stays active until viewModelScope
     * is cancelled. Seeding with the current value means readers see a query before any change is
     * made.
     */
    private val filterState =
        mutableQueries
            .stateIn(viewModelScope, SharingStarted.Lazily, mutableQueries.value)

    private val mutableItemsState: MutableStateFlow<UiDataState<PaymentHistoryList>> =
        MutableStateFlow(UiDataState.initialized())
    private val historyState =
        mutableItemsState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            mutableItemsState.value,
        )

    private val mutableDetailState: MutableStateFlow<UiDataState<PaymentHistorySearchFilters>> =
        MutableStateFlow(UiDataState.initialized())
    private val detail =
        mutableDetailState.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            mutableDetailState.value,
        )
    private var currentRepresentativeId: String? = null
    private val mutableCashFlowModuleState =
        kotlinx.coroutines.flow.MutableStateFlow<app.payment.model.PaymentHistoryState>(
            PaymentHistoryState.Loading
        )
    private val mutableSearchFilters =
        kotlinx.coroutines.flow.MutableStateFlow<com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest>(
            com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest.empty()
        )
    private val mutableSearchState =
        kotlinx.coroutines.flow.MutableStateFlow<com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus>(
            com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus.none
        )
    private val isSearchFilterActive =
        kotlinx.coroutines.flow.MutableStateFlow<Boolean>(false)
    private val isHeaderExpanded =
        kotlinx.coroutines.flow.MutableStateFlow<Boolean>(false)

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


}

/**
 * First page, used for the starting query and after every filter change.
 */
private const val DEFAULT_PAGE = 1
