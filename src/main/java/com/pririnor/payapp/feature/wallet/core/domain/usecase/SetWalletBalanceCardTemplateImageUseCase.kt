/*
 * Hands an image URL to the wallet data source's cacheWalletImage, switching to the IO dispatcher
 * for the call and returning nothing.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetWalletBalanceCardTemplateImageUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UnitUseCase<SetWalletBalanceCardTemplateImageUseCase.Param> {

    data class Param(val imageUrl: String)

    override suspend fun execute(param: Param) {
        /**
         * The URL is passed through unchecked, so an empty or malformed value reaches
         * cacheWalletImage as is, and its errors propagate out of execute.
         */
        withContext(dispatcherProvider.ioDispatcher) { walletRepository.cacheWalletImage(param.imageUrl) }
    }
}
