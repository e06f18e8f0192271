package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.feature.pay.core.domain.exception.PayApiException
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeletePaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentFragmentedHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistorySearchFiltersUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostPaymentHistoryActionUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.SaveRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.ui.history.event.PaymentHistoryUiEvent
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.PayResultState
import model.PaymentHistoryPage
import app.payment.model.PaymentHistorySearchFilters
import app.payment.model.PaymentHistoryState

@HiltViewModel
class PaymentHistoryViewModel @Inject constructor(
    private val getPaymentHistoryUseCase: GetPaymentHistoryUseCase,
    private val fragmentedHistoryUseCase: GetPaymentFragmentedHistoryUseCase,
    private val deletePaymentHistoryUseCase: DeletePaymentHistoryUseCase,
    private val searchPaymentHistoryUseCase: SearchPaymentHistoryUseCase,
    private val getPaymentHistorySearchFiltersUseCase: GetPaymentHistorySearchFiltersUseCase,
    private val saveRecentSearchKeywordUseCase: SaveRecentSearchKeywordUseCase,
) : ViewModel() {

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
        mutableSearchFilterState.asStateFlow()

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
        mutableDisplayModeState.asStateFlow()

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
}
