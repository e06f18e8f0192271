/*
 * Asks the remote data source for one more point draw on a payment and returns its
 * NPayPointDrawResult; it takes the same request type as PostOverseasNPayPointDrawUseCase but
 * calls postNPayPointDrawOneMore.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayPointDrawResult

class PostOverseasNPayPointDrawOneMoreUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource
): SuspendExecutor<NPayPointDrawRequest, NPayPointDrawResult> {
    /**
     * Only param.paymentId is forwarded. Other fields of the request play no part in this call.
     */
    override suspend fun execute(param: NPayPointDrawRequest): NPayPointDrawResult {
        // The caller stays suspended until the remote result or its exception comes back from the
        // IO dispatcher.
        return withContext(dispatcherProvider.ioDispatcher) {
            payOverseasRepository.postNPayPointDrawOneMore(param.paymentId)
        }
    }
}
