/*
 * Asks the wallet data source to delete the entry with the caller's id, doing that work on the IO
 * dispatcher and returning nothing.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetWalletBalanceCardImageIdUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UnitUseCase<SetWalletBalanceCardImageIdUseCase.Param> {

    data class Param(val id: String)

    override suspend fun execute(param: Param) {
        /**
         * withContext suspends the caller until deleteById finishes, so execute returns only
         * afterwards and any exception from the data source reaches its caller.
         */
        withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.deleteById(param.id)
        }
    }
}
