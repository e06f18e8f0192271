/*
 * Takes no input and calls refreshWallet on the wallet data source from the I/O dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SuspendWalletVirtualAccountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SimpleCompletableUseCase {
    /**
     * The return type of execute follows from what refreshWallet returns, because withContext
     * hands back the last value of its block.
     */
    override suspend fun execute() = withContext(dispatcherProvider.ioDispatcher) {
        walletRepository.refreshWallet()
    }
}
