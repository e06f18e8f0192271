/*
 * Retrieves session info for the cash flow module from the pay remote data source on the IO
 * dispatcher and takes no input.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentCashFlowModuleSessionInfo
import app.pay.remote.PayRemoteDataSource2

class GetCashFlowModuleSessionInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): UseCase<PaymentCashFlowModuleSessionInfo?> {

    /**
     * A null from fetchCashFlowModuleSessionInfo is passed straight through, and nothing here
     * caches or retries, so each call goes to the data source again.
     */
    override suspend fun execute(): PaymentCashFlowModuleSessionInfo? {
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchCashFlowModuleSessionInfo()
        }
    }
}
