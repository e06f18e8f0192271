/*
 * Returns the data source's hasWallet answer as its Boolean, so the result depends only on whether
 * a wallet exists. The read runs on the injected IO dispatcher, keeping the caller's thread
 * unblocked.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetWalletBalanceDisplayableUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<Boolean> {

    override suspend fun execute(): Boolean {
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.hasWallet()
        }
    }
}
