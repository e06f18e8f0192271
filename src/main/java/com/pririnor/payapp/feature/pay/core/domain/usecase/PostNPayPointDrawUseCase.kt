/*
 * Sends a string parameter to the remote data source's postPointDraw on the IO dispatcher and
 * returns its NPayPointDrawResult.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayPointDrawResult
import app.pay.remote.PayRemoteDataSource2

class PostNPayPointDrawUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, NPayPointDrawResult> {
    override suspend fun execute(param: String): NPayPointDrawResult {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The caller stays suspended until this returns; exceptions are not caught and pass
            // through to the caller.
            payRepository.postPointDraw(param)
        }
    }
}
