/*
 * Fetches recent payments and publishes the outcome on statusFlow: Success wrapping the result, or
 * Failed after logging the stack trace.
 */
package com.pririnor.payapp.feature.wallet.ui.velsatro

import com.pririnor.payapp.common.support.emitData
import com.pririnor.payapp.core.util.withLazySkeleton
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import model.DutchPayState

private suspend fun VelsaTroViewModel.updateRecentlyPaymentListJob(scope: CoroutineScope, isRetry: Boolean) {
    runCatching {
        if (isRetry) {
            // A retry resets the state to Empty and fetches directly, with no Loading emission.
            statusFlow.emitData(DutchPayState.Empty)
            fetchRecentPayments()
        } else {
            // The first load hands the Loading emission to withLazySkeleton with 500 ms instead of
            // emitting it up front.
            scope.withLazySkeleton(
                500L,
                {
                    fetchRecentPayments()
                },
                {
                    statusFlow.emitData(DutchPayState.Loading)
                },
            )
        }
    }.onSuccess {
        statusFlow.emitData(DutchPayState.Success(it))
    }.onFailure { throwable ->
        Logger.d("Failed to recentlyPaymentList: ${throwable.stackTraceToString()}")

        statusFlow.emitData(DutchPayState.Failed)
    }
}
