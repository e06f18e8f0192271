/*
 * Fetches the wallet tab banner list by calling the wallet data source on the provider's
 * ioDispatcher and returning the list as given.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import velsatro.WalletBanner
import kotlinx.coroutines.withContext

/**
 * 지갑 탭 안내 영역 정보 조회
 */
class GetWalletBannerListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<List<WalletBanner>> {
    override suspend fun execute(): List<WalletBanner> {
        // No filtering, sorting or caching is done here, so an empty list from the data source
        // reaches the caller as is, and every call queries again.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getWalletBannerList()
        }
    }
}
