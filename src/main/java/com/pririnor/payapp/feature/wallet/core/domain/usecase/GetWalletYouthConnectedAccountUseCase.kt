/*
 * Obtains the youth connected bank account for the wallet, with execute getting it through
 * postYouthConnectedAccount on the data source, run on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import velsatro.BankAccount2
import kotlinx.coroutines.withContext

class GetWalletYouthConnectedAccountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<BankAccount2> {
    override suspend fun execute(): BankAccount2 {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Nothing is cached, so every call to execute issues this request again and returns
            // its BankAccount2 unchanged.
            walletRepository.postYouthConnectedAccount()
        }
    }
}
