/*
 * Loads the full list of bank accounts through the pay remote data source as a no-argument use
 * case that runs on the injected IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import welritec.payments.model.WelriTecPaymentsBankAccountList
import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.pay.remote.PayRemoteDataSource2

class GetAllBankAccountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): UseCase<WelriTecPaymentsBankAccountList> {

    /**
     * The declared return type is non-null, so callers need no null check, unlike
     * GetAllPayMethodUseCase and the two cash flow use cases.
     */
    override suspend fun execute(): WelriTecPaymentsBankAccountList {
        // The fetch runs on the IO dispatcher, keeping the caller's thread free.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchAllBankAccounts()
        }
    }
}
