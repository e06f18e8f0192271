/*
 * Loads message cards of one of two types. The type string is chosen from the allowance-mode flag
 * before the wallet data source is queried on the IO dispatcher.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import app.di.factory.DispatcherProvider
import velsatro.VelsaTroMessageCard
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetVelsaTroMessageCardListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2,
) : SuspendExecutor<GetVelsaTroMessageCardListUseCase.Param, List<VelsaTroMessageCard>> {

    data class Param(val isAllowanceMode: Boolean)

    override suspend fun execute(param: Param): List<VelsaTroMessageCard> {
        /**
         * A false flag selects the velsatro type. Only allowance mode selects the allowance type.
         */
        val type = if (param.isAllowanceMode) ALLOWANCE_TYPE else VELSATRO_TYPE
        /**
         * Only the repository call moves to the IO dispatcher; the type choice is a plain branch
         * on the caller's context.
         */
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.getMessageCards(type)
        }
    }

    /**
     * getMessageCards receives exactly one of these two strings, so no other type can be requested
     * through this class.
     */
    companion object {
        const val VELSATRO_TYPE = "velsatro"
        const val ALLOWANCE_TYPE = "allowance"
    }
}
