/*
 * Fetches the finished request detail for a Long remit request key, passing the key to the wallet
 * data source on the injected IO dispatcher and returning its result directly.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.VelsaTroRequestFinished
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetVelsaTroRequestedDetailUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : SuspendExecutor<Long, VelsaTroRequestFinished> {

    /**
     * The key is forwarded without validation, and any exception from the lookup propagates to the
     * caller.
     */
    override suspend fun execute(param: Long): VelsaTroRequestFinished = withContext(dispatcherProvider.ioDispatcher) {
        walletRepository.getVelsaTroRequestByRemitRequestKey(param)
    }
}
