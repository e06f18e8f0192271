/*
 * Asks the wallet data source whether a sole proprietor wallet account is held, running the call
 * on the provider's ioDispatcher and returning its BizWalletHasWallet result as is.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import velsatro.BizWalletHasWallet
import kotlinx.coroutines.withContext

/**
 * 개인사업자 지갑 계좌 보유 여부
 */
class HasBizWalletUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<BizWalletHasWallet> {
    override suspend fun execute(): BizWalletHasWallet {
        // No result is cached, so each execute call queries the data source again.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.hasBizWallet()
        }
    }
}
