/*
 * Sends a string to postSignature on the IO dispatcher and returns nothing.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.pay.remote.PayRemoteDataSource2

class PostNPaySignatureUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : UnitUseCase<String> {
    override suspend fun execute(param: String) {
        // The withContext value is not returned, so execute yields Unit. A failure inside
        // postSignature still reaches the caller.
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.postSignature(param)
        }
    }
}
