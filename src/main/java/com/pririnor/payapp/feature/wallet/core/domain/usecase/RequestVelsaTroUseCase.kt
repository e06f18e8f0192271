package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import velsatro.VelsaTroRequest
import velsatro.VelsaTroRequestFinished
import javax.inject.Inject
import kotlinx.coroutines.withContext

class RequestVelsaTroUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SuspendExecutor<RequestVelsaTroUseCase.Param, VelsaTroRequestFinished> {

    data class Param(
        val velsaTroRequest: VelsaTroRequest
    )

    override suspend fun execute(param: Param): VelsaTroRequestFinished {
        /**
         * Sends the request on the IO dispatcher and returns the repository's
         * VelsaTroRequestFinished. Nothing here catches errors, so a failed send propagates to the
         * caller.
         */
        return withContext(dispatcherProvider.ioDispatcher) {
            walletRepository.postVelsaTroRequest(param.velsaTroRequest)
        }
    }

}
