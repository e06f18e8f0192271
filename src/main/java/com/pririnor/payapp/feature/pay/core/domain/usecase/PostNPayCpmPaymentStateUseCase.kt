/*
 * Gets an NPayFamilyPaymentState for a string parameter from the remote data source. The call runs
 * on the provider's IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayFamilyPaymentState
import app.pay.remote.PayRemoteDataSource2

class PostNPayCpmPaymentStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, NPayFamilyPaymentState> {
    override suspend fun execute(param: String): NPayFamilyPaymentState {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The string goes to the data source unchanged. Any exception thrown here leaves
            // withContext and reaches the caller of execute.
            payRepository.getCpmPaymentState(param)
        }
    }
}
