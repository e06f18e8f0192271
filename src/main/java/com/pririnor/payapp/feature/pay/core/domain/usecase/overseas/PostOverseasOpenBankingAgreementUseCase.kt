/*
 * Calls postOpenBankingAgreement on the remote data source with no arguments and returns its
 * OpenBankingAgreement; as a UseCase, execute takes no parameter.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.OpenBankingAgreement

class PostOverseasOpenBankingAgreementUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource
): UseCase<OpenBankingAgreement> {
    override suspend fun execute(): OpenBankingAgreement {
        // The remote call runs on the IO dispatcher, and any failure is rethrown to the caller.
        return withContext(dispatcherProvider.ioDispatcher) {
            payOverseasRepository.postOpenBankingAgreement()
        }
    }
}
