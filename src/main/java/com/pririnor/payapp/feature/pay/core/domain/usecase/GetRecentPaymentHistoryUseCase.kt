/*
 * Fetches recent payment history for a caller-supplied string by delegating to the remote data
 * source on the provider's io dispatcher, so the caller only suspends while the fetch runs.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayRecentPaymentHistory
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetRecentPaymentHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<String, List<NPayRecentPaymentHistory>> {
    override suspend fun execute(param: String): List<NPayRecentPaymentHistory> {
        // Any exception from the fetch reaches the caller unchanged through withContext.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchRecentPaymentHistory(param)
        }
    }
}
