/*
 * Reloads the partner's recent payments into recentPaymentHistoryFlow. It sets Loading first, then
 * Success with the fetched payments or Error with the caught exception.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

import domain.ResourceState

internal class UpdateRecentPaymentHistoryAction(
    private val model: SelbeLorViewModel,
    private val useSkeleton: Boolean,
) {

    suspend operator fun invoke() {
        val result = runCatching {
            // Every state except Success carries an empty list, and all of them carry the same
            // useSkeleton flag.
            model.recentPaymentHistoryFlow.value = ResourceState.Loading(emptyList(), useSkeleton)
            val partner = model.partnerInfo().partner
            model.recentPaymentHistoryRepository.fetchRecentPayments(partner)
        }

        result.onSuccess { payments ->
            model.recentPaymentHistoryFlow.value = ResourceState.Success(payments, useSkeleton)
        }
        result.exceptionOrNull()?.let { e ->
            model.recentPaymentHistoryFlow.value = ResourceState.Error(e, emptyList(), useSkeleton)
        }
    }
}
