/*
 * Loads the pay pet character from the wallet data source on the injected IO dispatcher, so a
 * caller on the main thread suspends instead of blocking.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.PayPetCharacter
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPayPetCharacterUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<PayPetCharacter> {

    override suspend fun execute(): PayPetCharacter {
        // Any exception thrown by the data source call is rethrown to the caller of execute.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getPayPetCharacter()
        }
    }
}
