/*
 * Refreshes the timeline payment history. It resets paging, restores the current list, switches to
 * timeline mode and fetches the requested page, then publishes either the loaded data with an idle
 * sync state or the error.
 */
package com.pririnor.payapp.feature.pay.ui.history

import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.emitDataWithSyncState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.common.support.emitInProgress
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetPaymentHistoryUseCase
import logging.Logger
import app.payment.model.PaymentHistoryList

internal suspend fun PaymentHistoryViewModel.getPaymentHistoryLoad(query: PaymentHistoryQuery) {
    runCatching {
        Logger.debug("결제내역 리프레시 : query=$query")
        resetPageState()
        historyListState.value = currentHistoryList.value
        displayModeState.value = PaymentHistoryDisplayMode.TIMELINE
        // Silent refreshes skip the in-progress state, so the UI shows no loading indicator.
        if (!query.isSilentMode) {
            syncStateFlow.emitInProgress()
        }
        // A result of any other type fails the cast and is reported through the failure branch.
        getPaymentHistoryUseCase.execute(
            GetPaymentHistoryUseCase.Param(
                query.currentPage,
                query.selectedFilter.name,
            ),
        ) as PaymentHistoryList
    }.onSuccess { result ->
        syncStateFlow.emitDataWithSyncState(
            data = result,
            syncState = SyncState.Idle,
        )
        setPaymentHistoryPage(result)
    }.onFailure { throwable ->
        Logger.error("Failed to get payment history : query=$query, throwable=$throwable")
        syncStateFlow.emitError(throwable)
    }
}
