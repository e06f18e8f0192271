/*
 * Fetches the recent payment list from the wallet data source on the injected IO dispatcher and
 * returns it as is, with no filtering, sorting or special handling of an empty list.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.VelsaTroRecentlyPayment
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetRecentlyPaymentListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : UseCase<List<VelsaTroRecentlyPayment>> {

    override suspend fun execute(): List<VelsaTroRecentlyPayment> {
        // withContext returns the block's last value, here the list.
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getRecentlyPaymentList()
        }
    }
}
