/*
 * Asks the remote pay data source whether an ex-QR agreement exists for a business id, returning a
 * Boolean, with the call run on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.pay.remote.PayRemoteDataSource2

class GetExQrAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<String, Boolean> {

    override suspend fun execute(param: String): Boolean {
        return withContext(this@GetExQrAgreementUseCase.dispatcherProvider.ioDispatcher) {
            // The string parameter goes through unchanged as the business id. An empty value is
            // not checked here.
            payRepository.fetchExQrAgreement(businessId = param)
        }
    }
}
