/*
 * Cancels a remit request, identified by a Long id, on the IO dispatcher and returns nothing to
 * the caller.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteVelsaTroRequestUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UnitUseCase<Long> {
    /**
     * The id goes unchanged to cancelRemitRequest; any exception thrown there propagates out
     * through withContext.
     */
    override suspend fun execute(param: Long) {
        withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.cancelRemitRequest(param)
        }
    }

}
