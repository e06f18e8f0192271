/*
 * Fetches the exposure start time for one wallet banner, running the data source lookup on the
 * provider's ioDispatcher and returning its Long unchanged.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * 지갑 탭 안내 영역 노출 시작시간 조회
 */
class GetWalletBannerExposureStartTimeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SuspendExecutor<String, Long> {
    override suspend fun execute(param: String): Long {
        // withContext suspends the caller until the lookup finishes, so any exception it throws
        // reaches the caller of execute.
        return withContext(dispatcherProvider.ioDispatcher) {
            // The String parameter is passed straight through as bannerId, with no check here for
            // empty or unknown ids.
            walletRepository.getBannerImpressionTime(bannerId = param)
        }
    }
}
