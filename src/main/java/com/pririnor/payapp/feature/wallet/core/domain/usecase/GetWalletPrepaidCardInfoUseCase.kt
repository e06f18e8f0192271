/*
 * Fetches the wallet's prepaid card information by calling getPrepaidCardStatus on the data source
 * inside withContext on the provider's ioDispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import velsatro.WalletPrepaidCardInfo
import kotlinx.coroutines.withContext

class GetWalletPrepaidCardInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<WalletPrepaidCardInfo> {
    override suspend fun execute(): WalletPrepaidCardInfo {
        // The result is returned unchanged, and failures from the data source propagate out of
        // execute to the caller.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getPrepaidCardStatus()
        }
    }
}
