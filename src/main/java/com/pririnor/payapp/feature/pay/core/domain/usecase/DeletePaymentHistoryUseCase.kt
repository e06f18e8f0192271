/*
 * Deletes payment history by passing the caller's String unchanged to the remote data source, and
 * runs the call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeletePaymentHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): UnitUseCase<String> {
    override suspend fun execute(param: String) {
        // Returns Unit, so no result from the delete reaches the caller.
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.deletePaymentHistory(param)
        }
    }
}
