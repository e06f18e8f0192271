/*
 * Saves the wallet balance card color through WalletDataSource2 on the IO dispatcher; execute
 * returns once saveWalletColor has completed.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetWalletBalanceCardColorUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UnitUseCase<SetWalletBalanceCardColorUseCase.Param> {

    /**
     * The color string is forwarded to saveWalletColor exactly as given, and this class performs
     * no format or value check on it.
     */
    data class Param(
        val color: String
    )

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            this@SetWalletBalanceCardColorUseCase.walletRepository.saveWalletColor(param.color)
        }
    }

}
