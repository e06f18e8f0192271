/*
 * Fetches the friends selected for a session from WalletDataSource2 for one of two flows. Callers
 * build a Param, and execute turns it into a mode string and a key for a single data source call.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import velsatro.VelsaTroFriend
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetVelsaTroFriendListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
    ): SuspendExecutor<GetVelsaTroFriendListUseCase.Param, List<VelsaTroFriend>> {

    /**
     * These are the only strings passed as useCase to getSelectedFriends, and the choice rests
     * solely on Param.isAllowanceMode.
     */
    companion object {
        const val MODE_VELSATRO = "velsatro"
        const val MODE_ALLOWANCE = "allowance"
    }


    /**
     * A false isAllowanceMode always selects velsatro mode.
     */
    data class Param(
        val isAllowanceMode: Boolean,
        val sessionKey: String
    )

    /**
     * isAllowanceMode selects MODE_ALLOWANCE, otherwise MODE_VELSATRO; sessionKey travels as
     * mutualKey, all on the IO dispatcher.
     */
    override suspend fun execute(param: Param): List<VelsaTroFriend> {
        return withContext(dispatcherProvider.ioDispatcher) {
            // The list comes straight from the data source, with no filtering or mapping here.
            walletRepository.getSelectedFriends(
                useCase = if (param.isAllowanceMode) MODE_ALLOWANCE else MODE_VELSATRO,
                sessionKey = param.sessionKey)
        }
    }
}
