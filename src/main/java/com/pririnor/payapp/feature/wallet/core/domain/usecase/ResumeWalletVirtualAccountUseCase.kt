package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ResumeWalletVirtualAccountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : UnitUseCase<ResumeWalletVirtualAccountUseCase.Param> {

    data class Param(
        val sessionKey: String,
        val authMethod: String
    )

    override suspend fun execute(param: Param) {
        withContext(dispatcherProvider.ioDispatcher) {
            // The session key is passed as the repository's sessionKey argument. The call runs on
            // the IO dispatcher, and the use case returns nothing beyond completing.
            this@ResumeWalletVirtualAccountUseCase.walletRepository.saveAuthMethod(
                sessionKey = param.sessionKey,
                authMethod = param.authMethod
            )
        }
    }
}
