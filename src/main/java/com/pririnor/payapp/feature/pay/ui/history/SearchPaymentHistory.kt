/*
 * Runs a payment history search one page at a time. It switches to search mode and builds the use
 * case parameter from the request. Each successful page is merged into the existing search
 * results; a failure marks those results with the error.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import com.pririnor.payapp.feature.pay.core.domain.usecase.SearchPaymentHistoryUseCase
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequest
import logging.Logger
import app.payment.model.PaymentHistoryState
import app.util.DateFormatUtil
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PaymentHistoryViewModel.searchPaymentHistoryLoad(
    searchRequest: PaymentHistorySearchRequest,
) {
    // A null next page key means a new search, so only then are the results reset to in-progress
    // before the request.
    val isFirstPage = searchRequest.nextPageKeyValue == null
    runCatching {
        historyListState.value = currentHistoryList.value
        displayModeState.value = PaymentHistoryDisplayMode.SEARCH
        if (isFirstPage) {
            searchResultState.value = PaymentHistoryState.InProgress
        }
        resetPageState()
        // An empty keyword is sent as null, and both dates are sent in ISO format.
        val param = SearchPaymentHistoryUseCase.Param(
            keyword = searchRequest.keywordValue.ifEmpty { null },
            startDate = DateFormatUtil.formatIsoDate(searchRequest.startDateValue.time),
            endDate = DateFormatUtil.formatIsoDate(searchRequest.endDateValue.time),
            serviceCategory = searchRequest.serviceCategoryValue?.code,
            status = searchRequest.orderStatusValue?.code,
            nextPageKey = searchRequest.nextPageKeyValue,
        )
        // Any state other than Success fails the check and ends in the failure branch.
        searchPaymentHistoryUseCase.execute(param).let { result ->
            check(result is PaymentHistoryState.Success) { "result is not PaymentHistorySearchResultList.Success" }
            result
        }
    }.onSuccess { result ->
        searchResultState.value = PaymentHistorySearchResultListMapper.mergeList(
            prevList = searchResultState.value,
            newList = result,
        )
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        // Cancellation is rethrown just above, so a cancelled search is never recorded as an
        // error.
        Logger.error("Failed to search payment history : searchRequest=$searchRequest, throwable=$throwable")
        searchResultState.value = PaymentHistorySearchResultListMapper.withError(
            from = searchResultState.value,
            throwable = throwable,
        )
    }
}
