package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.VelsaTroReceived
import javax.inject.Inject

class GetWalletSummaryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UseCase<VelsaTroReceived> {
    /**
     * Returns the getWalletProfile result as is. Nothing is mapped, cached or caught here, so
     * repository failures reach the caller.
     */
    override suspend fun execute(): VelsaTroReceived {
        // The dispatcher is fetched but not switched to; the call runs in the caller's context.
        dispatcherProvider.ioDispatcher
        return walletRepository.getReceivedVelsaTroList()
    }
}
