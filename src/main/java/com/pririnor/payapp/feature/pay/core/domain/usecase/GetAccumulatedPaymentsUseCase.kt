/*
 * Fetches the accumulated payment history state from the pay remote data source, moving the call
 * onto the IO dispatcher that the injected DispatcherProvider supplies.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryState
import app.pay.remote.PayRemoteDataSource2

class GetAccumulatedPaymentsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): SuspendExecutor<String?, PaymentHistoryState?> {

    /**
     * The nullable param is forwarded unchanged, null included; the result may be null.
     */
    override suspend fun execute(param: String?): PaymentHistoryState? {
        // withContext suspends the caller until the fetch finishes and hands back its value, so
        // any exception thrown by the data source propagates to the caller.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchAccumulatedPayments(param)
        }
    }
}
