/*
 * Fetches the BizWalletEventBanner from WalletDataSource2 and runs the call on the IO dispatcher,
 * so callers on any coroutine context can await it.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import velsatro.BizWalletEventBanner
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetBizWalletEventBannerUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<BizWalletEventBanner> {


    /**
     * withContext suspends the caller until getBizWalletEvent returns and hands back its result;
     * exceptions propagate unchanged.
     */
    override suspend fun execute(): BizWalletEventBanner {
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getBizWalletEvent()
        }
    }


}
