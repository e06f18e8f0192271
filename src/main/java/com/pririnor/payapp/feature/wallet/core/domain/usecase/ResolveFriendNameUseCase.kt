package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject

class ResolveFriendNameUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SuspendExecutor<ResolveFriendNameUseCase.Param, String> {

    /**
     * Both fields go straight to postFavoriteFriendRemit. Neither is trimmed or checked for blank
     * here.
     */
    data class Param(
        val friendNo: String,
        val name: String
    )

    /**
     * The string from postFavoriteFriendRemit is returned unchanged, and any repository exception
     * propagates.
     */
    override suspend fun execute(param: Param): String {
        // The dispatcher is fetched but not switched to; the call runs in the caller's context.
        dispatcherProvider.ioDispatcher
        return walletRepository.postFavoriteFriendRemit(param.friendNo, param.name)
    }
}
