/*
 * Posts a domestic payment state request for a caller-given string and returns the
 * PaymentSessionState the remote data source produces, switching to the provider's io dispatcher
 * for the call.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.welritec.payments.core.session.PaymentSessionState
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostDomesticCpmPaymentStateUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, PaymentSessionState> {
    override suspend fun execute(param: String): PaymentSessionState {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Any exception from the post reaches the caller unchanged through withContext.
            payRepository.postDomesticCpmPaymentState(param)
        }
    }
}
