/*
 * Takes no input and returns the PaymentHistorySearchFilters from PayRemoteDataSource2 through the
 * parameterless UseCase interface, running the fetch on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistorySearchFilters
import app.pay.remote.PayRemoteDataSource2

class GetPaymentHistorySearchFiltersUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<PaymentHistorySearchFilters> {

    /**
     * withContext rethrows any exception from the fetch to the caller, and nothing here caches or
     * retries.
     */
    override suspend fun execute(): PaymentHistorySearchFilters = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchPaymentHistorySearchFilters()
    }
}
