/*
 * Fetches the cash flow module entry of the payment history, typed as
 * PaymentHistoryItem.CashFlowModule, from the pay remote data source on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryItem
import app.pay.remote.PayRemoteDataSource2

class GetCashFlowModuleUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): UseCase<PaymentHistoryItem.CashFlowModule?> {

    /**
     * Returns whatever the data source gives, null included, once the IO-dispatcher call
     * completes; exceptions from the fetch propagate to the caller.
     */
    override suspend fun execute(): PaymentHistoryItem.CashFlowModule? {
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchCashFlowModule()
        }
    }
}
