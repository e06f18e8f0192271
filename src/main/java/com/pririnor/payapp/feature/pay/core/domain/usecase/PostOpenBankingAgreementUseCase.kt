/*
 * Loads an OpenBankingAgreement from PayRemoteDataSource2 as a no-argument use case. The remote
 * call runs on the I/O dispatcher supplied by DispatcherProvider, so callers can invoke it from
 * the main thread.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.OpenBankingAgreement
import app.pay.remote.PayRemoteDataSource2

class PostOpenBankingAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<OpenBankingAgreement> {

    override suspend fun execute(): OpenBankingAgreement =
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchOpenBankingAgreement()
        }
}
