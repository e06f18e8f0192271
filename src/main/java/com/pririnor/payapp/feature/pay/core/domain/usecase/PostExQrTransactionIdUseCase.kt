/*
 * Fetches an NPayExQrTransactionId from the remote pay data source for an NPayExQrTxIdRequest,
 * running the call on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.NPayExQrTransactionId
import app.payment.model.NPayExQrTxIdRequest
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostExQrTransactionIdUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayExQrTxIdRequest, NPayExQrTransactionId> {

    override suspend fun execute(param: NPayExQrTxIdRequest): NPayExQrTransactionId =
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchExQrTransactionId(param)
        }
}
