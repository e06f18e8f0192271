/*
 * Reads the balance card's DecorationWalletColorSet through getWalletColorSet on the IO
 * dispatcher, so the caller suspends rather than blocking its own thread.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetWalletBalanceCardColorUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<DecorationWalletColorSet> {

    override suspend fun execute(): DecorationWalletColorSet {
        // This class caches nothing, so each execute call reaches the data source again.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getWalletColorSet()
        }
    }
}
