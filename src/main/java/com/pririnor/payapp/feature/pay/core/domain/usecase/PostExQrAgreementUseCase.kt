/*
 * Asks the remote pay data source whether a linkage is registered for the given string, running
 * off the caller's thread.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class PostExQrAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, Boolean> {

    override suspend fun execute(param: String): Boolean = withContext(dispatcherProvider.ioDispatcher) {
        // Nothing here catches errors, so any exception propagates out of withContext.
        payRepository.isLinkageRegistered(param)
    }
}
