/*
 * Fetches favorite friends for an Int parameter by handing it to the wallet data source on the
 * injected IO dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.FavoriteFriendInfo
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetFavoriteFriendsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : SuspendExecutor<Int, FavoriteFriendInfo> {

    /**
     * The Int is forwarded unchanged with no range check, so zero or negative values also reach
     * the repository.
     */
    override suspend fun execute(param: Int): FavoriteFriendInfo =
        withContext(dispatcherProvider.ioDispatcher) { walletRepository.getFavoriteFriends(param) }
}
