/*
 * Sends a string parameter to postPointDrawOneMore on the IO dispatcher and returns the
 * NPayPointDrawResult it produces.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayPointDrawResult
import app.pay.remote.PayRemoteDataSource2

class PostNPayPointDrawOneMoreUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, NPayPointDrawResult> {
    override suspend fun execute(param: String): NPayPointDrawResult {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The draw endpoint called here differs from the one PostNPayPointDrawUseCase calls,
            // though both return the same result type.
            payRepository.postPointDrawOneMore(param)
        }
    }
}
