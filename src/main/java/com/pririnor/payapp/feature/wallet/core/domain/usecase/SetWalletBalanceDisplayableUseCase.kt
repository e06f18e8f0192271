/*
 * Forwards a Boolean flag to the wallet data source's setWalletDisplayable on the IO dispatcher,
 * adding no logic of its own.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetWalletBalanceDisplayableUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UnitUseCase<Boolean> {

    override suspend fun execute(param: Boolean) {
        // execute returns only after setWalletDisplayable completes, since withContext suspends
        // until its block ends.
        withContext(dispatcherProvider.ioDispatcher) { walletRepository.setWalletDisplayable(param) }
    }
}
