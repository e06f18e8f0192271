/*
 * Passes a banner ID and its exposure start time to the wallet data source's recordBannerExposure,
 * running the call on the I/O dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SetWalletBannerExposureStartTimeUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UnitUseCase<SetWalletBannerExposureStartTimeUseCase.Param> {

    data class Param(val bannerId: String, val exposureStartTime: Long)

    /**
     * withContext really moves the write onto the I/O dispatcher and suspends the caller until
     * recordBannerExposure returns.
     */
    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        walletRepository.recordBannerExposure(param.bannerId, param.exposureStartTime)
    }
}
