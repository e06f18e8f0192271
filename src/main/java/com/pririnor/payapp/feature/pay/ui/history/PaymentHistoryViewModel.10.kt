package com.pririnor.payapp.feature.pay.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsIfDifferentUserUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.ClearRecentSearchKeywordsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.DeleteRecentSearchKeywordUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetCashFlowModuleUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetRecentSearchKeywordsUseCase
import com.pririnor.payapp.feature.pay.core.domain.usecase.UpdateCashFlowModuleMyDataUseCase
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.model.AccumulatedPaymentTextInfo
import paymentmodel.PaymentAccountResultState
import app.payment.model.PaymentCashFlowModuleSessionInfo
import app.payment.model.PaymentHistoryState

@HiltViewModel
internal class PaymentHistoryViewModel @Inject constructor(
    private val cashFlowModuleUseCase: GetCashFlowModuleUseCase,
    private val updateCashFlowModuleMyDataUseCase: UpdateCashFlowModuleMyDataUseCase,
    private val getRecentSearchKeywordsUseCase: GetRecentSearchKeywordsUseCase,
    private val clearRecentSearchKeywordsUseCase: ClearRecentSearchKeywordsUseCase,
    private val clearRecentSearchKeywordsIfDifferentUserUseCase: ClearRecentSearchKeywordsIfDifferentUserUseCase,
    private val deleteRecentSearchKeywordUseCase: DeleteRecentSearchKeywordUseCase,
    private val paymentEventBus: PaymentEventBus
) : ViewModel() {

    var currentJob: Job? = null

    val searchFilters: StateFlow<PaymentHistorySearchRequest>

    val mutableSearchRequestStatus: MutableStateFlow<PaymentHistorySearchRequestStatus>

    val mutableFlag: MutableStateFlow<Boolean>

    val flag: StateFlow<Boolean>

    fun getAccumulatedPayments(nextPageKey: String?, accumulatedPaymentTextInfo: AccumulatedPaymentTextInfo): Job =
        viewModelScope.launch {
            runCatching {
                // Stores the mode in effect before this call, so it has to run before the next
                // line overwrites displayMode.
                mutableSearchDisplayMode.value = displayMode.value
                mutableDisplayMode.value = PaymentHistoryDisplayMode.SEARCH_ACCUMULATED_POINT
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
                cashFlowModuleUseCase.execute()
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
                    mutablePaymentHistoryList.value.currentData,
                    updatesTransactionHistory,
                )
            }.onFailure { throwable ->
                updateCashFlowModuleState(PaymentAccountResultState.Failure(processHistory = updatesTransactionHistory))
                Logger.error("[CashFlowModule] Failed to get cash flow module session info : throwable=$throwable")
            }
        }

}
