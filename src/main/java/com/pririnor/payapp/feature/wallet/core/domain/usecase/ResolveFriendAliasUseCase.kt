package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject

class ResolveFriendAliasUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SuspendExecutor<ResolveFriendAliasUseCase.Param, String> {

    /**
     * Same shape as ResolveFriendNameUseCase.Param. Here the fields go to postFavoriteFriendTalkTalk
     * rather than postFavoriteFriendRemit, unchecked.
     */
    data class Param(
        val friendNo: String,
        val name: String
    )

    /**
     * The string from postFavoriteFriendTalkTalk is returned unchanged, and any repository exception
     * propagates.
     */
    override suspend fun execute(param: Param): String {
        // The dispatcher is fetched but not switched to; the call runs in the caller's context.
        dispatcherProvider.ioDispatcher
        return walletRepository.postFavoriteFriendTalkTalk(param.friendNo, param.name)
    }
}
