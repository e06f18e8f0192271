/*
 * Suspends on the injected IO dispatcher to read the wallet token through getWalletToken, and
 * hands that string back unchanged as the result.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetWalletBalanceCardTemplateImageUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<String> {

    override suspend fun execute(): String {
        // This class caches nothing, so every call goes to the data source again.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getWalletToken()
        }
    }
}
