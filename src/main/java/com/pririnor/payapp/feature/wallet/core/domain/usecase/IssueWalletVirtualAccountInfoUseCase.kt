/*
 * Issues a virtual account through the injected WalletDataSource2 and returns the BankAccount2 it
 * produces, running that suspend call on the IO dispatcher taken from DispatcherProvider.
 */
package com.pririnor.payapp.feature.wallet.core.domain.usecase

import app.di.factory.DispatcherProvider
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource2
import velsatro.BankAccount2
import javax.inject.Inject
import kotlinx.coroutines.withContext

class IssueWalletVirtualAccountInfoUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val walletRepository: WalletDataSource2
) : SuspendExecutor<IssueWalletVirtualAccountInfoUseCase.Param, BankAccount2> {

    /**
     * Both values go unchanged, by name, to issueVirtualAccount's sessionKey and fdsUuid
     * arguments.
     */
    data class Param(
        val sessionKey: String,
        val fdsUuid: String
    )

    override suspend fun execute(param: Param): BankAccount2 {
        /**
         * withContext suspends the caller until issueVirtualAccount returns and hands its result
         * back; an exception from that call reaches the caller as is.
         */
        return withContext(dispatcherProvider.ioDispatcher) {
            this@IssueWalletVirtualAccountInfoUseCase.walletRepository.issueVirtualAccount(
                sessionKey = param.sessionKey,
                fdsUuid = param.fdsUuid
            )
        }
    }
}
